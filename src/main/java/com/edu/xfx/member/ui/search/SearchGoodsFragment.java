/*
 * Shows the product results of a keyword search as a two-column grid with pull-to-refresh and
 * paging. The keyword comes from the fragment arguments at setup and can later be replaced through
 * searchKeyWord. Every request goes through SearchPresenter, which answers in searchData,
 * showLoading and closeLoading. The page number is shared state: refresh and searchKeyWord reset
 * it to 1, load-more raises it before asking, and searchData reads it to choose between replacing
 * and appending rows. layLoadData has to run before refresh, because it creates the presenter that
 * refresh calls.
 */
package com.edu.xfx.member.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeRecommendProductPageAdapter;
import com.edu.xfx.member.api.presenter.SearchPresenter;
import com.edu.xfx.member.api.views.SearchView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.HomeRecommendProductPageEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxDividerGridItemVerticalDecoration;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 首页搜索商品
 */
public class SearchGoodsFragment extends BaseFragment implements SearchView {

    /**
     * These four views are filled in by SearchGoodsFragment_ViewBinding and are null again once
     * its unbind has run.
     */
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Inflated once in initViews and handed to the adapter only when page 1 comes back with no
     * rows.
     */
    private View emptyView;
    /**
     * 页码
     */
    private int pageIndex = 1;
    private HomeRecommendProductPageAdapter homeRecommendProductPageAdapter;

    private SearchPresenter searchPresenter;
    /**
     * 搜索关键词
     */
    private String keyWords;

    public static SearchGoodsFragment getInstance(Bundle bundle) {
        SearchGoodsFragment sampleFragment = new SearchGoodsFragment();
        sampleFragment.setArguments(bundle);
        return sampleFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.home_search_base_fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            keyWords = getArguments().getString("keyWords");
        }
        // Passing the list's parent with attach false gives the view matching layout params
        // without adding it to the hierarchy; the adapter attaches it later through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        homeRecommendProductPageAdapter = new HomeRecommendProductPageAdapter(new ArrayList<>());
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        XfxDividerGridItemVerticalDecoration xfxDividerGridItemVerticalDecoration =
                new XfxDividerGridItemVerticalDecoration(getActivity(), 10,
                        R.drawable.shape_recyclerview_divider_gray_commen);
        rv.addItemDecoration(xfxDividerGridItemVerticalDecoration);
        rv.setAdapter(homeRecommendProductPageAdapter);
        homeRecommendProductPageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list. The merchant screen gets the
                // product's shop id as "id" and its default spec id as "specId".
                HomeRecommendProductPageEntity.DataBean dataBean = homeRecommendProductPageAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getShopId());
                bundle.putString("specId", dataBean.getDefaultSpec().getId());
                gotoActivity(MerchantActivity.class, false,bundle);
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, so searchData sees a value above 1
                // and appends.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1 and turns load-more back on, since a
                // short earlier page may have switched it off.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }


    @Override
    protected void layLoadData() {
        searchPresenter = new SearchPresenter(this,this);
        refresh();
    }

    /**
     * 获取数据
     */
    public void refresh() {
        // The page size of 10 has to match the threshold in searchData, which treats a shorter
        // page as the last one.
        LinkedHashMap<String,Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        map.put("name", keyWords);
        searchPresenter.getSearchGoodsApi(getActivity(),map);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * 根据关键字搜索
     * @param keyWords
     */
    public void searchKeyWord(String keyWords) {
        // Replaces the keyword and restarts paging, so the next response replaces the grid instead
        // of adding to it.
        this.keyWords = keyWords;
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    @Override
    public void searchData(HomeRecommendProductPageEntity homeRecommendProductPageEntity) {
        // On page 1 an empty result sets the empty view and clears the list, so rows from an
        // earlier keyword disappear.
        if (pageIndex == 1) {
            if (homeRecommendProductPageEntity.getData() != null && homeRecommendProductPageEntity.getData().size() > 0) {
                homeRecommendProductPageAdapter.setList(homeRecommendProductPageEntity.getData());
            } else {
                homeRecommendProductPageAdapter.setEmptyView(emptyView);
                homeRecommendProductPageAdapter.setList(new ArrayList<>());
            }
        } else {
            homeRecommendProductPageAdapter.addData(homeRecommendProductPageEntity.getData());
        }

        // For example, 23 matches arrive as pages of 10, 10 and 3, and the third response turns
        // load-more off. If the last page holds exactly 10 rows, load-more stays on until a later
        // page comes back short.
        if (homeRecommendProductPageEntity.getData() == null || homeRecommendProductPageEntity.getData().size() < 10) {
            if (smartRefresh != null) {
                smartRefresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Ends both the refresh and the load-more animation, because this callback cannot tell
        // which one started the request.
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
