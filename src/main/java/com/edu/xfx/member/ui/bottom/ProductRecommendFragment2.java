/*
 * Shows the recommended products for the user's college in a two-column grid, with pull-to-refresh
 * and load-more paging. Loading is lazy: the first request is made in layLoadData. Every load goes
 * through refresh, which sends the college id, a page size of 10 and pageIndex to HomePresenter.
 * homeProductData replaces the list on page 1, appends on later pages and records the loaded page
 * so load-more continues from it. A ChangeSchoolEvent from EventBus reloads from page 1.
 */
package com.edu.xfx.member.ui.bottom;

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
import com.edu.xfx.member.eventbus.ChangeSchoolEvent;
import com.edu.xfx.member.ui.shop.ShopActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxDividerGridItemVerticalDecoration;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductRecommendFragment2 extends BaseFragment implements HomeView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private HomePresenter homePresenter;
    private HomeRecommendProductPageAdapter homeRecommendProductPageAdapter;
    private View emptyView;
    /**
     * Page number sent by the next request; 1 means the response replaces the list instead of
     * appending to it.
     */
    private int pageIndex = 1;
    /**
     * Last page whose response arrived, 0 until the first one. A failed load-more leaves it
     * unchanged, so the next load-more asks for the same page again.
     */
    private int loadedPageIndex = 0;

    public static ProductRecommendFragment2 getInstance(Bundle bundle) {
        ProductRecommendFragment2 homeFragment = new ProductRecommendFragment2();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_recommend_product_page2;
    }

    @Override
    protected void initViews() {
        setTranslucentImage();
        // The guard keeps a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.getLeftView().setVisibility(View.GONE);
        titleBar.setTitle("真香");
        // Inflated against the RecyclerView's parent for its layout params but not attached; it is
        // installed only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        homeRecommendProductPageAdapter = new HomeRecommendProductPageAdapter(new ArrayList<>());
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.addItemDecoration(new XfxDividerGridItemVerticalDecoration(getActivity(), 10f, R.drawable.shape_recyclerview_divider_gray_commen));
        rv.setAdapter(homeRecommendProductPageAdapter);
        homeRecommendProductPageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product's shop, passing the shop id and the default spec id under the
                // keys id and specId.
                HomeRecommendProductPageEntity.DataBean dataBean = homeRecommendProductPageAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getShopId());
                bundle.putString("specId", dataBean.getDefaultSpec().getId());
                gotoActivity(ShopActivity.class, false, bundle);
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page after the last loaded one is requested. homeProductData appends whenever
                // pageIndex is not 1.
                pageIndex = loadedPageIndex + 1;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 and clears any no-more-data state left by
                // an earlier short page.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
    }

    @Override
    protected void layLoadData() {
        homePresenter = new HomePresenter(this, this);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSchoolEvent(ChangeSchoolEvent event) {
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }


    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void refresh() {
        // Reset on every request so paging can resume; homeProductData sets it again when a page
        // comes back short.
        smartRefresh.setNoMoreData(false);
        LinkedHashMap<String, Object> map2 = new LinkedHashMap<>();
        // The page size of 10 must match the short-page check in homeProductData.
        map2.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map2.put("pageSize", 10);
        map2.put("pageIndex", getPageIndex());
        if (homePresenter == null) {
            homePresenter = new HomePresenter(this, this);
        }
        homePresenter.getHomeProductListApi(getActivity(), map2);
    }

    /**
     * Left empty because this screen only requests the product list, so only homeProductData
     * receives data.
     */
    @Override
    public void homeData(HomeEntity data) {

    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> data) {

    }

    @Override
    public void homeSearchKey(SearchKeyEntity data) {

    }

    @Override
    public void homeShopData(HomeShopPageEntity data) {

    }

    @Override
    public void homeProductData(HomeRecommendProductPageEntity data) {
        loadedPageIndex = pageIndex;
        // Page 1 replaces the list; a null or empty page 1 shows the empty view over an empty
        // list. Later pages are appended only when non-null.
        if (pageIndex == 1) {
            if (data.getData() != null && data.getData().size() > 0) {
                homeRecommendProductPageAdapter.setList(data.getData());
            } else {
                homeRecommendProductPageAdapter.setEmptyView(emptyView);
                homeRecommendProductPageAdapter.setList(new ArrayList<>());
            }
        } else if (data.getData() != null) {
            homeRecommendProductPageAdapter.addData(data.getData());
        }
        // A page with fewer than 10 items is the last one: e.g. page 3 returning 7 items is
        // appended, and load-more is then disabled.
        if (data.getData() == null || data.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void homeNotice(HomeNoticePageEntity data) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Ends both the refresh and the load-more animation, whichever one started the request.
        // smartRefresh is null-checked because unbind sets the bound fields to null.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so that events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
