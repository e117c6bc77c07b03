/*
 * Shows a paged list of merchants for the current user's college and opens a shop when a row is
 * tapped. layLoadData creates the HomePresenter and calls refresh, which builds the query map from
 * pageIndex, a page size of 10 and any non-empty filters, then asks the presenter for the shop
 * list. The presenter answers through homeShopData, which replaces the list for page 1 and appends
 * for later pages. Scrolling to the end raises pageIndex and repeats the request. The public
 * filter fields and setPageIndex let other code change the query before calling refresh.
 */
package com.edu.xfx.member.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeBaseMerchantAdapter;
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
 * 首页推荐商家
 */
public class MerchantRecommendFragment extends BaseFragment implements HomeView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private HomePresenter homePresenter;
    private HomeBaseMerchantAdapter homeBaseMerchantAdapter;
    /**
     * Page counter that starts at 1; homeShopData replaces the list when it is 1 and appends when
     * it is higher, so callers that change filters should reset it with setPageIndex(1) before
     * refresh.
     */
    private int pageIndex = 1;
    private View emptyView;
    /**
     * orderBy, category and condition go into the request only when checkIsNotNull accepts them,
     * so leaving one null drops that key from the query.
     */
    public String orderBy;

    public String category;

    public String condition;

    /**
     * The bundle is only stored as the fragment's arguments; nothing in this class reads it back.
     */
    public static MerchantRecommendFragment getInstance(Bundle args) {
        MerchantRecommendFragment fragment = new MerchantRecommendFragment();
        fragment.setArguments(args);
        //内部可以进行参数的初始化
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_recommend_merchant;
    }

    @Override
    protected boolean isLazyLoad() {
        //返回false表示不进行懒加载
        return false;
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * Only the load-more footer is finished here, since the pull-to-refresh handler starts no
     * request.
     */
    @Override
    public void closeLoading() {
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void initViews() {
        setTranslucentImage();
        // Inflated against the list's parent with attachToRoot false, so it gets proper layout
        // params without being added to the hierarchy; the adapter shows it only when page 1 comes
        // back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        homeBaseMerchantAdapter = new HomeBaseMerchantAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(homeBaseMerchantAdapter);
        // onRefresh has an empty body, so pulling down fetches nothing; only load-more and direct
        // refresh calls issue requests.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so homeShopData sees the new value, e.g.
                // going from 1 to 2 makes the result append rather than replace.
                pageIndex += 1;
                refresh();
            }
        });
        homeBaseMerchantAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, and the shop id goes to
            // ShopActivity under the key "id".
            HomeShopPageEntity.DataBean dataBean = homeBaseMerchantAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getId());
            gotoActivity(ShopActivity.class, false, bundle);
        });
    }

    @Override
    protected void layLoadData() {
        // refresh also creates the presenter when it is null, so outside code may call refresh
        // before this runs.
        homePresenter = new HomePresenter(this, this);
        refresh();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void refresh() {
        if (smartRefresh != null) {
            // Clearing the no-more-data flag on every request lets load-more work again after
            // filters change; homeShopData sets it again if the page is short.
            smartRefresh.setNoMoreData(false);
        }
        LinkedHashMap<String, Object> homeShopMaps = new LinkedHashMap<>();
        homeShopMaps.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        homeShopMaps.put("pageIndex", getPageIndex());
        // Must match the threshold of 10 in homeShopData, which treats a smaller page as the last
        // one.
        homeShopMaps.put("pageSize", 10);

        if (checkIsNotNull(orderBy)) {
            homeShopMaps.put("orderBy", orderBy);
        }

        if (checkIsNotNull(category)) {
            homeShopMaps.put("category", category);
        }

        if (checkIsNotNull(condition)) {
            homeShopMaps.put("condition", condition);
        }

        if (homePresenter == null) {
            homePresenter = new HomePresenter(this, this);
        }
        homePresenter.getHomeShopListApi(getActivity(), homeShopMaps);
    }

    @Override
    public void homeShopData(HomeShopPageEntity homeShopPageEntity) {
        if (pageIndex == 1) {
            if (homeShopPageEntity.getData() != null && homeShopPageEntity.getData().size() > 0) {
                homeBaseMerchantAdapter.setList(homeShopPageEntity.getData());
            } else {
                homeBaseMerchantAdapter.setEmptyView(emptyView);
                homeBaseMerchantAdapter.setList(new ArrayList<>());
            }
        } else if (homeShopPageEntity.getData() != null) {
            homeBaseMerchantAdapter.addData(homeShopPageEntity.getData());
        }

        // A page of 7 items marks the end; a full page of 10 keeps load-more enabled, and if the
        // next page is empty the flag is set then.
        if (homeShopPageEntity.getData() == null || homeShopPageEntity.getData().size() < 10) {
            if (smartRefresh != null) {
                smartRefresh.setNoMoreData(true);
            }
        }
    }

    /**
     * These HomeView callbacks have empty bodies; only the shop list result changes this screen.
     */
    @Override
    public void homeData(HomeEntity homeEntity) {

    }

    @Override
    public void homeSearchKey(SearchKeyEntity searchKeyEntity) {

    }

    @Override
    public void homeNotice(HomeNoticePageEntity homeNoticePageEntity) {

    }

    @Override
    public void homeProductData(HomeRecommendProductPageEntity homeRecommendProductPageEntity) {

    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> homeCouponsEntityList) {

    }
}
