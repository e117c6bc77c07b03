/*
 * Lets a manager pick several shops from a paged, searchable server list and hands the picks back
 * to the caller. initViews reads the intent extras (a type flag, whether to offer an "all shops"
 * row, and earlier picks), seeds the adapter with the earlier picks, and wires the confirm button,
 * pull-to-refresh, load-more and search; initData then creates the presenter and fires the first
 * request. Every fetch goes through refresh, which reads the pageIndex and name fields, and the
 * presenter answers through showLoading, closeLoading and merchantList. Page 1 replaces the list
 * and later pages append to it, so resetting pageIndex before a refresh decides which of the two
 * happens.
 */
package com.edu.xfx.member.ui.manager.select;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SelectMultipleShopAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoListPresenter;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * des: 选择商家-多选
 */
public class SelectMultipleShopActivity  extends BaseActivity implements ApplyInfoListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_search)
    SuperTextView tvSearch;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;


    /**
     * type chooses where the agency id comes from in refresh ("1" means the stored manager
     * selection); name holds the last search text and stays set until another search replaces it,
     * so refreshes and later pages keep filtering by it.
     */
    private String type, name;
    /**
     * 1-based page number sent with each request; reset to 1 before any new search or
     * pull-to-refresh, and merchantList uses it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * When true, page 1 gets an extra first row labelled 全部商家 with an empty second value; it
     * defaults to true when the caller leaves the extra out.
     */
    private boolean isAll = true;
    private SelectMultipleShopAdapter selectMultipleShopAdapter;
    private ApplyInfoListPresenter applyInfoListPresenter;
    private View emptyView;//空布局
    /**
     * Shops chosen before this screen opened, read from the intent; it is null when the caller
     * passes none, which the seeding step checks.
     */
    private List<MerchantListEntity.DataBean> selectShopList = new ArrayList<>();
    /**
     * Backing list for page 1, cleared and rebuilt on every non-empty first page so the optional
     * all-shops row appears only once.
     */
    private List<MerchantListEntity.DataBean> firstMerchantList = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_shop_rider_product;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择店铺");
        titleBar.setRightTitle("确定");
        etContent.setHint("请输入店铺名字");
        type = getIntent().getStringExtra("type");
        isAll = getIntent().getBooleanExtra("isAll", true);
        selectShopList = (List<MerchantListEntity.DataBean>) getIntent().getSerializableExtra("selectShopList");
        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        selectMultipleShopAdapter = new SelectMultipleShopAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(selectMultipleShopAdapter);

        // Earlier picks keyed by id in their original order; a repeated id keeps its first
        // position, but the later object replaces the earlier one.
        LinkedHashMap<String, MerchantListEntity.DataBean> map = new LinkedHashMap<>();
        if (selectShopList != null && selectShopList.size() > 0) {
            for (int i = 0; i < selectShopList.size(); i++) {
                map.put(selectShopList.get(i).getId(), selectShopList.get(i));
            }
            selectMultipleShopAdapter.setMap(map);
            selectMultipleShopAdapter.notifyDataSetChanged();
        }

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Confirm returns whatever the adapter reports as selected, under the same key the
                // caller used, "selectShopList"; with nothing selected it only shows a toast and
                // the screen stays open.
                List<MerchantListEntity.DataBean> dataList = selectMultipleShopAdapter.getSelectedList();
                if (dataList == null || dataList.size() == 0) {
                    ToastUtils.show("请选择商家");
                } else {
                    Intent intent = new Intent();
                    // The cast is needed because this putExtra overload takes a Serializable, so
                    // the returned list object itself must implement it.
                    intent.putExtra("selectShopList", (Serializable) dataList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and clearing the no-more-data flag lets a pull after the last
                // page load further pages again.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so merchantList sees a page above 1 and
                // appends.
                pageIndex++;
                refresh();
            }
        });

        //输入框监听
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; returning false for
                // other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = etContent.getText().toString();
                    // name is overwritten even when checkIsNotNull rejects the text, and since
                    // refresh applies the same check, later refreshes then send no name filter.
                    if (!checkIsNotNull(name)) {
                        ToastUtils.show("请输入店铺名字");
                        return true;
                    }
                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created here and the first page is requested right after, because
        // refresh needs the presenter.
        applyInfoListPresenter = new ApplyInfoListPresenter(this, this);
        refresh();
    }

    /**
     * Builds the request from the current fields and sends it through the presenter; the result
     * arrives in merchantList.
     */
    public void refresh() {
        LinkedHashMap<String, Object> parmater = new LinkedHashMap<>();
        List<String> eduAgencyIdSet = new ArrayList<>();
        //获取当前管理员信息
        if (checkIsNotNull(type) && type.equals("1")) {
            eduAgencyIdSet.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        } else {
            UserInfoEntity userInfoEntity = Hawk.get("user_info");
            eduAgencyIdSet.add(userInfoEntity.getOther());
        }
        // Sent as an Object array holding the single id rather than as the list.
        parmater.put("eduAgencyIdSet", eduAgencyIdSet.toArray());
        parmater.put("businessStatus", "passed");
        parmater.put("isHaveOther", true);
        parmater.put("orderBy", "sort_num asc,create_date desc");
        parmater.put("isHidden", false);
        // The page size of 10 must match the threshold in merchantList that marks the last page.
        parmater.put("pageSize", 10);
        parmater.put("pageIndex", pageIndex);
        // The name filter is added only after a search has stored an accepted name; its value is
        // read from the input box when the request is built.
        if (checkIsNotNull(name)) {
            parmater.put("name", etContent.getText().toString());
        }
        applyInfoListPresenter.getMerchantListApi(this, parmater);

    }


    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The null check covers callbacks that arrive after the view binding has cleared the
        // fields; both finish calls run, whichever gesture started the request.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void eduList(List<EduListEntity> list) {

    }

    @Override
    public void merchantList(MerchantListEntity merchantListEntity) {
        // Example: on page 1 with 7 shops and isAll true, the adapter gets 8 rows (the all-shops
        // row, then the 7 shops), and because 7 is under 10, load-more is turned off.
        if (pageIndex == 1) {
            if (merchantListEntity != null && merchantListEntity.getData() != null && merchantListEntity.getData().size() != 0) {
                firstMerchantList.clear();
                if (isAll) {
                    firstMerchantList.add(new MerchantListEntity.DataBean("全部商家", ""));
                }
                firstMerchantList.addAll(merchantListEntity.getData());
                selectMultipleShopAdapter.setList(firstMerchantList);
            } else {
                // An empty or missing first page clears the rows and shows the empty view.
                selectMultipleShopAdapter.setEmptyView(emptyView);
                selectMultipleShopAdapter.setList(new ArrayList<>());
                selectMultipleShopAdapter.notifyDataSetChanged();
            }
        } else {
            // Later pages are appended to the rows the adapter already holds.
            selectMultipleShopAdapter.addData(merchantListEntity.getData());
        }
        // A page with fewer than 10 rows, or none, ends paging until a refresh or new search
        // clears the flag; a full page of exactly 10 leaves paging on, so one more request may
        // come back empty.
        if (merchantListEntity == null || merchantListEntity.getData() == null || merchantListEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void riderList(RiderListEntity riderListEntity) {

    }

    /**
     * Same check and page reset as the keyboard search action, triggered by the search button.
     */
    @OnClick({R.id.tv_search})
    public void onClick() {
        name = etContent.getText().toString();
        if (!checkIsNotNull(name)) {
            ToastUtils.show("请输入店铺名字");
            return;
        }
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }
}
