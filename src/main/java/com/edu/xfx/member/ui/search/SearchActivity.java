/*
 * Search screen. On start it requests up to ten hot keywords for the user's college and shows them
 * in a wrapping list. On every resume it reloads the saved history strings from Hawk under
 * SHARED_PREFERENCES_KEY_SEARCH_KEYWORD. The keyboard search action or tvSearch runs doSearch,
 * which checks the text, appends it to history if new, and opens SearchResultActivity with it
 * under "keyWords". Tapping a hot or history entry opens the same page directly, and clearing
 * deletes the whole history key. Of the HomeView callbacks, only homeSearchKey and the loading and
 * toast hooks act here.
 */
package com.edu.xfx.member.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SearchAdapter;
import com.edu.xfx.member.api.presenter.HomePresenter;
import com.edu.xfx.member.api.views.HomeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.SearchKeyEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.toast.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 搜索页
 * 热门搜索（本校搜索热词）、历史搜索（与搜索结果页共用 SHARED_PREFERENCES_KEY_SEARCH_KEYWORD），
 * 搜索后进入 SearchResultActivity。
 */
public class SearchActivity extends BaseActivity implements HomeView {
    /**
     * Assigned by id in initViews; every listener and adapter below depends on those lookups
     * having run.
     */
    EditText etSearch;
    TextView tvSearch;
    TextView tvCancel;
    LinearLayout llHot;
    RecyclerView rvHot;
    LinearLayout llHistory;
    TextView tvClear;
    RecyclerView rvHistory;

    private HomePresenter homePresenter;
    private SearchAdapter searchAdapter;
    /**
     * History entries are plain strings rendered into R.id.tv of item_search, unlike the hot list,
     * which holds server entities.
     */
    private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        tvCancel = findViewById(R.id.tv_cancel);
        llHot = findViewById(R.id.ll_hot);
        rvHot = findViewById(R.id.rv_hot);
        llHistory = findViewById(R.id.ll_history);
        tvClear = findViewById(R.id.tv_clear);
        rvHistory = findViewById(R.id.rv_history);
        setStatusBar(getResources().getColor(R.color.white));

        //热门搜索
        searchAdapter = new SearchAdapter(new ArrayList<>());
        rvHot.setLayoutManager(new FlowLayoutManager());
        rvHot.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A hot entry's keyword is its getRemarks() value. It goes straight to the results
                // page without being added to history here.
                gotoSearchResult(searchAdapter.getData().get(position).getRemarks());
            }
        });

        //历史搜索
        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        };
        rvHistory.setLayoutManager(new FlowLayoutManager());
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // History taps reuse the stored string as is and do not reorder the history.
                gotoSearchResult(historyAdapter.getData().get(position));
            }
        });

        // Only the keyboard's search action is consumed; other actions return false so the editor
        // keeps its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the key entirely rather than storing an empty list, so showHistory then
                // reads null and hides the section.
                Hawk.delete("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD");
                showHistory();
            }
        });
    }

    @Override
    protected void initData() {
        homePresenter = new HomePresenter(this, this);
        // Page 1 with size 10 limits the hot list to at most ten entries; the result arrives in
        // homeSearchKey.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        homePresenter.getHomeSearchKeyApi(this, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //搜索结果页也会写入历史，回到本页时重新读取
        showHistory();
    }

    private void showHistory() {
        // Unchecked cast of the list doSearch stored. A missing key yields null and falls into the
        // hidden branch.
        List<String> searchList = (List<String>) Hawk.get("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD");
        if (searchList != null && searchList.size() > 0) {
            // The list is copied, so the adapter never holds the instance Hawk returned.
            historyAdapter.setList(new ArrayList<>(searchList));
            llHistory.setVisibility(View.VISIBLE);
        } else {
            historyAdapter.setList(new ArrayList<>());
            llHistory.setVisibility(View.GONE);
        }
    }

    private void doSearch() {
        String keywords = etSearch.getText().toString();
        // If checkIsNotNull rejects the text, a toast is shown and nothing is saved or opened.
        if (!checkIsNotNull(keywords)) {
            ToastUtils.show("请输入要搜索的美食或商家");
            return;
        }
        XfxPhoneUtils.hideSoftKeyBoard(SearchActivity.this, etSearch);
        //新的关键字加入历史
        List<String> searchList = (List<String>) Hawk.get("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD");
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        // Duplicates are skipped and new keywords go to the end, with no size limit. The text is
        // not trimmed, so "rice" and "rice " count as different. Example: with history [a, b],
        // searching "a" leaves it unchanged and writes nothing, while "c" makes it [a, b, c] and
        // saves it.
        if (!searchList.contains(keywords)) {
            searchList.add(keywords);
            Hawk.put("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD", searchList);
        }
        // Opens the results even when the keyword was already in history.
        gotoSearchResult(keywords);
    }

    private void gotoSearchResult(String keyWords) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWords", keyWords);
        gotoActivity(SearchResultActivity.class, false, bundle);
    }

    @Override
    public void homeSearchKey(SearchKeyEntity data) {
        // Null or empty data hides the hot section but leaves whatever list the adapter already
        // had.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            searchAdapter.setList(data.getData());
            llHot.setVisibility(View.VISIBLE);
        } else {
            llHot.setVisibility(View.GONE);
        }
    }

    @Override
    public void homeScreen(ImgBannerListEntity data) {

    }

    @Override
    public void homeDialog(ImgBannerListEntity data) {

    }

    @Override
    public void homeData(HomeEntity data) {

    }

    @Override
    public void homeShopCategory(List<HomeShopCategoryEntity> data) {

    }

    @Override
    public void homeShopData(HomeShopPageEntity data) {

    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> data) {

    }

    @Override
    public void homeCapsule(ImgBannerListEntity data) {

    }

    @Override
    public void homeNotice(HomeNoticePageEntity data) {

    }

    /**
     * The loading and toast hooks are driven by HomePresenter around its request.
     */
    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
