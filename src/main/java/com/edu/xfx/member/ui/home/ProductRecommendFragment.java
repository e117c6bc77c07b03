/*
 * Shows the recommended products as a two-column grid that grows one page at a time as the user
 * pulls up. layLoadData builds a HomePresenter and calls refresh(), which sends the college id, a
 * page size of 10 and pageIndex. The presenter's answer comes back through homeProductData, which
 * replaces the list for page 1, appends for later pages and records loadedPageIndex. onLoadMore
 * sets pageIndex to one past that page and calls refresh() again. A page shorter than 10 items
 * turns off further loading. Tapping an item opens ShopActivity for that product's shop.
 */
package com.edu.xfx.member.ui.home;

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
import com.edu.xfx.member.api.presenter.HomePresenter;
import com.edu.xfx.member.api.views.HomeView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeRecommendProductPageEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.SearchKeyEntity;
import com.edu.xfx.member.ui.shop.ShopActivity;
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
import java.util.List;

/**
 * 推荐商品界面
 */
public class ProductRecommendFragment extends BaseFragment implements HomeView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private HomeRecommendProductPageAdapter homeRecommendProductPageAdapter;
    private View emptyView;
    private HomePresenter homePresenter;
    /**
     * Page number sent on the next request; 1 is the first page, whose response replaces the list
     * instead of adding to it.
     */
    private int pageIndex = 1;
    /**
     * Last page number whose response arrived.
     */
    private int loadedPageIndex = 0;

    public static ProductRecommendFragment getInstance(Bundle args) {

        ProductRecommendFragment fragment = new ProductRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_recommend_product_page;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        setTranslucentImage();
        // Inflated against the list's parent so it gets matching layout params, but not attached;
        // the adapter only gets it when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        //商品列表
        homeRecommendProductPageAdapter = new HomeRecommendProductPageAdapter(new ArrayList<>());
        // Two products per row.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.addItemDecoration(new XfxDividerGridItemVerticalDecoration(getActivity(), 10.0F, R.drawable.shape_recyclerview_divider_gray_commen));
        rv.setAdapter(homeRecommendProductPageAdapter);
        homeRecommendProductPageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's own data list, so it matches what was tapped,
                // including appended pages.
                HomeRecommendProductPageEntity.DataBean dataBean = homeRecommendProductPageAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The shop id goes under "id" and the product's default spec id under "specId" for
                // ShopActivity.
                bundle.putString("id", dataBean.getShopId());
                bundle.putString("specId", dataBean.getDefaultSpec().getId());
                gotoActivity(ShopActivity.class, false, bundle);
            }
        });
        //刷新
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Sets the page after the last one loaded before requesting, so refresh() fetches
                // the following page with the same parameters.
                setPageIndex(loadedPageIndex + 1);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {

        // The presenter is created on the first data load, and page 1 is requested because
        // pageIndex still starts at 1.
        homePresenter = new HomePresenter(this, this);
        refresh();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * onLoadMore calls this before refresh(); setting it to 1 before refresh() makes the response
     * replace the list.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void refresh() {
        //重置底部刷新组件
        if (smartRefresh != null) {
            // Clears any earlier "no more data" state so the footer can load again;
            // homeProductData sets it back when the new page is short.
            smartRefresh.setNoMoreData(false);
        }

        // pageSize is 10 here, and homeProductData's end-of-list test compares against the same
        // 10, so the two must change together.
        LinkedHashMap params = new LinkedHashMap();
        //高校id
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        params.put("pageSize", 10);
        params.put("pageIndex", getPageIndex());
        // Covers a call to refresh() before layLoadData has created the presenter.
        if (homePresenter == null) {
            homePresenter = new HomePresenter(this, this);
        }
        homePresenter.getHomeProductListApi(getActivity(), params);
    }

    @Override
    public void showLoading() {

        dialogLoading();
    }

    @Override
    public void closeLoading() {

        dialogDismiss();
        if (null != smartRefresh) {
            // Ends the footer's load-more animation whenever a request finishes, whether or not
            // data arrived.
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {

        ToastUtils.show(msg);
    }

    @Override
    public void homeData(HomeEntity mHEntity) {

    }

    @Override
    public void homeProductData(HomeRecommendProductPageEntity homeRecommendPageEntity) {

        // Remembers which page this response answers, so the next load-more asks for the one after
        // it; after page 3 arrives, load-more requests page 4.
        loadedPageIndex = pageIndex;

        if (pageIndex == 1) {

            if (homeRecommendPageEntity.getData() != null && homeRecommendPageEntity.getData().size() > 0) {// 有数据
                homeRecommendProductPageAdapter.setList(homeRecommendPageEntity.getData());
            } else {// 没有数据
                // The empty view is set only when the first page has nothing; an empty later page
                // leaves the current list as it is.
                homeRecommendProductPageAdapter.setEmptyView(emptyView);
                //设置空数据对象list，避免list对象为null
                homeRecommendProductPageAdapter.setList(new ArrayList<>());
            }
        } else if (homeRecommendPageEntity.getData() != null) {
            // Later pages are appended; a null data list leaves the list unchanged.
            homeRecommendProductPageAdapter.addData(homeRecommendPageEntity.getData());
        }

        // A page with fewer than 10 items is taken as the last one: page 2 returning 7 items is
        // appended, and then the footer stops offering more. A full 10-item page keeps load-more
        // active.
        if (homeRecommendPageEntity.getData() == null || homeRecommendPageEntity.getData().size() < 10) {
            if (smartRefresh != null) {
                smartRefresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void homeShopData(HomeShopPageEntity mHSEntity) {

    }

    @Override
    public void homeSearchKey(SearchKeyEntity mSKEntity) {


    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> couponsEntityList) {

    }

    @Override
    public void homeNotice(HomeNoticePageEntity mHNPEntity) {

    }
}
