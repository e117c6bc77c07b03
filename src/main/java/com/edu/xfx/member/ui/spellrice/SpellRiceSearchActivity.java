/*
 * Lets the user search group-meal dishes by name and page through the results. A search starts
 * from the keyboard's search action or the search button. doSearch stores the text in remarks,
 * hides the keyboard, resets to page 1 and calls refresh. refresh sends the college id, page size
 * 10, page index and remarks to the presenter created in initData. Replies arrive in
 * spellRiceGoodsList, which replaces the list on page 1, appends on later pages, and turns
 * load-more off after a short page. Pull-to-refresh and load-more reuse the stored remarks, so
 * they repeat the last search rather than reading the text box.
 */
package com.edu.xfx.member.ui.spellrice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SendSpellRiceAdapter;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述:    拼饭菜品-搜索
 */
public class SpellRiceSearchActivity extends BaseActivity implements SpellRiceGoodsView {


    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.et_search)
    public XfxEditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;

    /**
     * Inflated once and shown by the adapter whenever page 1 returns no dishes.
     */
    private View emptyView;

    /**
     * One-based page number. Its value when the reply arrives decides whether the list is replaced
     * or extended.
     */
    private int pageIndex = 1;
    private SendSpellRiceAdapter sendSpellRiceAdapter;
    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;
    /**
     * The search term last taken from the box. It stays null until doSearch runs, and refresh
     * sends it only when it passes checkIsNotNull.
     */
    private String remarks;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_spell_rice_search;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.red));
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view_red, (ViewGroup) rv.getParent(), false);
        sendSpellRiceAdapter = new SendSpellRiceAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(sendSpellRiceAdapter);
        sendSpellRiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the dish detail screen with the dish's shop id and its goods id passed as
                // relId.
                SpellRiceGoodsEntity.DataBean dataBean = (SpellRiceGoodsEntity.DataBean) sendSpellRiceAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("shopId", dataBean.getGoods().getShopId());
                bundle.putString("relId", dataBean.getGoods().getId());
                gotoActivity(SendSpellRiceDetailActivity.class, false, bundle);
            }
        });

        // Only the keyboard's search action is handled, and returning true consumes it. Any other
        // action returns false and keeps its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //处理搜索的监听
                doSearch();
                return true;
            }
            return false;
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and re-enables load-more, which an earlier
                // short page may have turned off.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }


    /**
     * Example: after searching for a dish and loading more once, the map holds eduAgencyId,
     * pageSize 10, pageIndex 2 and that text as remarks.
     */
    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        if (checkIsNotNull(remarks)) {
            params.put("remarks", remarks);
        }
        spellRiceGoodsPresenter.spellRiceGoodsListApi(this, params);
    }

    @OnClick({R.id.img_back, R.id.tv_search})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                doSearch();
                break;
            default:
                break;
        }
    }

    //搜索
    private void doSearch() {
        remarks = etSearch.getText().toString();
        // Empty input triggers a toast and returns before any request, so the current list stays
        // on screen.
        if (!checkIsNotNull(remarks)) {
            ToastUtils.show("请输入要搜索的菜名");
            return;
        }
        XfxPhoneUtils.hideSoftKeyBoard(SpellRiceSearchActivity.this, etSearch);
        // Every new search starts from page 1 with load-more re-enabled, so its results replace
        // those of the previous search.
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }


    @Override
    protected void initData() {
        // refresh depends on this presenter, which reports back through the SpellRiceGoodsView
        // callbacks in this class.
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
    }

    /**
     * Example: page 1 with 10 dishes calls setList and keeps load-more on. Page 3 with 2 dishes
     * calls addData and turns load-more off. Page 1 with no data shows the empty view.
     */
    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity spellRiceGoodsEntity) {
        if (pageIndex == 1) {
            if (spellRiceGoodsEntity.getData() != null && spellRiceGoodsEntity.getData().size() > 0) {
                sendSpellRiceAdapter.setList(spellRiceGoodsEntity.getData());
            } else {
                sendSpellRiceAdapter.setEmptyView(emptyView);
                sendSpellRiceAdapter.setList(new ArrayList<>());
                sendSpellRiceAdapter.notifyDataSetChanged();
            }
        } else if (spellRiceGoodsEntity.getData() != null) {
            sendSpellRiceAdapter.addData(spellRiceGoodsEntity.getData());
        }
        // The threshold of 10 equals the pageSize that refresh sends, so a shorter page marks the
        // end of the results.
        if (spellRiceGoodsEntity.getData() == null || spellRiceGoodsEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity spellRiceGoodsEntity) {

    }


    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity spellRiceGoodsOrderEntity) {

    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> spellRiceGoodsSortEntityList) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * Ends whichever refresh or load-more indicator started the request. The null check covers the
     * period after unbind has cleared smartRefresh.
     */
    @Override
    public void closeLoading() {
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
