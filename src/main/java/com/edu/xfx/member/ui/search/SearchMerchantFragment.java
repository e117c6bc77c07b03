/*
 * Shows the merchant results of a keyword search as a vertical list with pull-to-refresh and
 * paging, using the home screen's shop-list request through HomePresenter. Only homeShopData,
 * showLoading, closeLoading and showToast do any work. The other HomeView callbacks are empty,
 * because this screen only calls getHomeShopListApi. The keyword comes from the arguments and can
 * be replaced through searchKeyWord. The shared page number decides whether a response replaces
 * the list or extends it. Unlike the product fragment, refresh creates the presenter itself when
 * it does not exist yet.
 */
package com.edu.xfx.member.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeBaseMerchantAdapter;
import com.edu.xfx.member.api.presenter.HomePresenter;
import com.edu.xfx.member.api.views.HomeView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.SearchKeyEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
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
 * 首页搜索商家
 */
public class SearchMerchantFragment extends BaseFragment implements HomeView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 页码
     */
    private int pageIndex = 1;
    /**
     * Holds all loaded shops; homeShopData replaces its list on page 1 and appends to it on later
     * pages.
     */
    private HomeBaseMerchantAdapter homeBaseMerchantAdapter;
    /**
     * Inflated once in initViews and set on the adapter only when page 1 has no rows.
     */
    private View emptyView;
    /**
     * 搜索关键词
     */
    private String keyWords;
    private HomePresenter homePresenter;

    /**
     * refresh reads the page through this getter. setPageIndex changes the page without touching
     * the refresh layout's no-more-data state.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public static SearchMerchantFragment getInstance(Bundle bundle) {
        SearchMerchantFragment sampleFragment = new SearchMerchantFragment();
        sampleFragment.setArguments(bundle);
        return sampleFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            keyWords = getArguments().getString("keyWords");
        }
        // Passing the list's parent with attach false gives the view proper layout params while
        // leaving it detached until setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        homeBaseMerchantAdapter = new HomeBaseMerchantAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(homeBaseMerchantAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising the page before the request makes homeShopData append instead of
                // replace.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 also turns load-more back on after an earlier short
                // page.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });


        homeBaseMerchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the merchant screen with the shop's own id under "id"; unlike the product
                // list, no spec id is passed.
                HomeShopPageEntity.DataBean dataBean = homeBaseMerchantAdapter.getData().get(position);
                Bundle extras = new Bundle();
                extras.putString("id", dataBean.getId());
                gotoActivity(MerchantActivity.class, false, extras);
            }
        });
    }

    @Override
    protected void layLoadData() {
        // Creates the presenter and loads page 1 for the keyword taken from the arguments.
        homePresenter = new HomePresenter(this, this);
        refresh();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * 根据关键字搜索
     *
     * @param keyWords
     */
    public void searchKeyWord(String keyWords) {
        this.keyWords = keyWords;
        // Resetting to page 1 makes the next response replace the list.
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    /**
     * 获取数据
     */
    public void refresh() {
        // Every call, including load-more, first turns load-more back on. homeShopData turns it
        // off again when the page comes back short.
        if (smartRefresh != null) {
            smartRefresh.setNoMoreData(false);
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("pageIndex", getPageIndex());
        // The page size of 10 has to match the threshold in homeShopData that detects the last
        // page.
        map.put("pageSize", 10);
        map.put("name", keyWords);
        // Creates the presenter here when it is missing, so searchKeyWord can query even before
        // layLoadData has run.
        if (homePresenter == null) {
            homePresenter = new HomePresenter(this, this);
        }
        homePresenter.getHomeShopListApi(getActivity(), map);
    }

    @Override
    public void homeShopData(HomeShopPageEntity homeShopPageEntity) {
        // An empty first page sets the empty view and clears the list, which removes shops from an
        // earlier keyword.
        if (pageIndex == 1) {
            if (homeShopPageEntity.getData() != null && homeShopPageEntity.getData().size() > 0) {
                homeBaseMerchantAdapter.setList(homeShopPageEntity.getData());
            } else {
                homeBaseMerchantAdapter.setEmptyView(emptyView);
                homeBaseMerchantAdapter.setList(new ArrayList<>());
            }
        } else {
            homeBaseMerchantAdapter.addData(homeShopPageEntity.getData());
        }

        // For example, 14 matching shops arrive as 10 and then 4; the second response turns
        // load-more off. A last page of exactly 10 leaves load-more on until a later short page.
        if (homeShopPageEntity.getData() == null || homeShopPageEntity.getData().size() < 10) {
            if (smartRefresh != null) {
                smartRefresh.setNoMoreData(true);
            }
        }
    }

    /**
     * These callbacks stay empty because this screen never asks for search keys, categories, home
     * data, banners, notices or coupons.
     */
    @Override
    public void homeSearchKey(SearchKeyEntity searchKeyEntity) {

    }

    @Override
    public void homeShopCategory(List<HomeShopCategoryEntity> homeShopCategoryEntity) {

    }

    @Override
    public void homeData(HomeEntity homeEntity) {

    }

    @Override
    public void homeDialog(ImgBannerListEntity imgBannerListEntity) {

    }

    @Override
    public void homeNotice(HomeNoticePageEntity homeNoticePageEntity) {

    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> homeCouponsEntityList) {

    }

    @Override
    public void homeCapsule(ImgBannerListEntity imgBannerListEntity) {

    }

    @Override
    public void homeScreen(ImgBannerListEntity imgBannerListEntity) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Ends both animations, because this callback cannot tell whether a pull-to-refresh or a
        // load-more started the request.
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
