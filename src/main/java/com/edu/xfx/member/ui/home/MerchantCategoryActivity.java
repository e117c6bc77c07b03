/*
 * Lists the shops of one home category, passed in through the intent as "ids" and "title", with
 * paged pull-to-refresh loading and three drop-down filters for sort order, shop type and
 * conditions. Every load goes through refresh(), which sends the current page and any chosen
 * filter values to HomePresenter. The reply arrives in homeShopData(), which either replaces or
 * extends the adapter list. A filter tab fetches its option list from DictPresenter once, caches
 * it and shows a popup; picking an option stores its value, resets to page 1 and reloads.
 * popSelectType links each dictionary reply to the tab that requested it.
 */
package com.edu.xfx.member.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeBaseMerchantAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.HomePresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.HomeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.SearchKeyEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxPopHomeFilter;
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

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the shop-list view for HomePresenter and the dictionary view for DictPresenter; of the
 * HomeView callbacks, only homeShopData does any work here.
 */
public class MerchantCategoryActivity extends BaseActivity implements HomeView, DictListView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.iv_zhpx)
    ImageView ivZhpx;
    @BindView(R.id.ll_zhpx)
    LinearLayout llZhpx;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.iv_sx)
    ImageView ivSx;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaixuan;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private HomePresenter homePresenter;
    private DictPresenter dictPresenter;
    private HomeBaseMerchantAdapter homeBaseMerchantAdapter;
    private View emptyView;
    /**
     * Category ids from the intent, sent unchanged with every shop list request.
     */
    private String ids;
    private String title;
    /**
     * These three hold the option values last picked in each filter popup; while one is null or
     * empty, refresh leaves its parameter out of the request.
     */
    private String orderBy;// 排序方式
    private String category;//分类
    private String condition;//筛选条件
    /**
     * Advanced before a load-more request and reset to 1 by pull-to-refresh or a new filter
     * choice; homeShopData reads it to decide between replacing and appending.
     */
    private int pageIndex = 1;//当前页码
    private int isInner;
    /**
     * Set by each tab click before any dictionary request, so dictList knows which cached list to
     * fill and which popup to open.
     */
    private int popSelectType = 1;//1、综合排序 2、商家类型 3、筛选
    /**
     * Each popup is created on first use and then reused, one per filter tab.
     */
    private XfxPopHomeFilter popHomeFilter1 = null;
    private XfxPopHomeFilter popHomeFilter2 = null;
    private XfxPopHomeFilter popHomeFilter3 = null;
    /**
     * Cached option lists: while a list is empty, a tab click fetches it from the server; once
     * filled, the click opens the popup directly.
     */
    private List<DictEntity> shopOrderByList = new ArrayList<>();
    private List<DictEntity> shopCategoryList = new ArrayList<>();
    private List<DictEntity> shopConditionList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.merchant_categoty_activity;
    }

    @Override
    protected void initViews() {
        ids = getIntent().getStringExtra("ids");
        title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        // the filters' arrows start closed: a filter enables its arrow while its list is open
        ivZhpx.setEnabled(false);
        ivType.setEnabled(false);
        ivSx.setEnabled(false);
        // Placeholder the adapter shows when the first page comes back empty; it is inflated
        // against the list's parent for layout params but not attached to it.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        homeBaseMerchantAdapter = new HomeBaseMerchantAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(homeBaseMerchantAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request so the reply is appended; after pages 1 and
                // 2, the next pull asks for page 3.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes homeShopData replace the list, and clearing the no-more-data flag
                // lets load-more work again after an earlier short page.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        homeBaseMerchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped shop's detail screen, passing its id under the key "id".
                HomeShopPageEntity.DataBean dataBean = homeBaseMerchantAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                gotoActivity(MerchantActivity.class, false, bundle);
            }
        });
    }


    @Override
    protected void initData() {
        // Both presenters must exist before refresh() or any tab click uses them.
        homePresenter = new HomePresenter(MerchantCategoryActivity.this, this);
        dictPresenter = new DictPresenter(MerchantCategoryActivity.this, this);
        //首次加载数据
        refresh();
    }

    @Override
    public void dictList(List<DictEntity> data) {
        // Routes the reply to the tab that made the request and caches the list so later clicks
        // skip the request. It then opens that tab's popup.
        switch (popSelectType) {
            case 1://综合排序
                shopOrderByList = data;
                shopOrderBy();
                break;
            case 2://商家类型
                shopCategoryList = data;
                shopCategory();
                break;
            case 3://筛选
                shopConditionList = data;
                shopCondition();
                break;
        }
    }

    public void refresh() {
        // Builds the request from the current page and filters; the page size of 10 must match the
        // threshold in homeShopData that ends paging.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // 学习机构ID
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        params.put("ids", ids);
        // Filters are sent only when checkIsNotNull accepts them, so a filter that has not been
        // picked adds no key.
        if (checkIsNotNull(orderBy))
            params.put("orderBy", orderBy);
        if (checkIsNotNull(category))
            params.put("category", category);
        if (checkIsNotNull(condition))
            params.put("condition", condition);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        homePresenter.getHomeShopListApi(this, params);
    }

    @Override
    public void homeData(HomeEntity homeEntity) {

    }

    @Override
    public void homeNotice(HomeNoticePageEntity noticePageEntity) {

    }

    @Override
    public void homeDialog(ImgBannerListEntity imgBannerListEntity) {

    }

    @Override
    public void homeScreen(ImgBannerListEntity imgBannerListEntity) {

    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> homeCouponsEntity) {

    }

    @Override
    public void homeCapsule(ImgBannerListEntity imgBannerListEntity) {

    }

    @Override
    public void homeSearchKey(SearchKeyEntity searchKeyEntity) {

    }

    @Override
    public void homeShopCategory(List<HomeShopCategoryEntity> homeShopCategoryEntity) {

    }

    @Override
    public void homeShopData(HomeShopPageEntity homeShopListEntity) {
        // Page 1 replaces the whole list; later pages append. For example, a first page of 7 shops
        // becomes the list and, because 7 is fewer than 10, also switches off load-more.
        if (pageIndex == 1) {
            //空内容占位页
            if (homeShopListEntity.getData() != null && homeShopListEntity.getData().size() > 0) {
                homeBaseMerchantAdapter.setList(homeShopListEntity.getData());
            } else {
                // An empty first page clears the old rows, so a filter with no matches shows the
                // placeholder instead of the previous results.
                homeBaseMerchantAdapter.setEmptyView(emptyView);
                homeBaseMerchantAdapter.setList(new ArrayList<>());
            }
        } else if (homeShopListEntity.getData() != null) {
            homeBaseMerchantAdapter.addData(homeShopListEntity.getData());
        }
        // A null reply or fewer than 10 items means there is no further page; for example, a page
        // 3 of 10 items keeps load-more on, while 4 items ends it.
        if (homeShopListEntity.getData() == null || homeShopListEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Ends both the refresh and the load-more animation, whichever one started the request.
        // The null check covers a reply that arrives after unbind has set smartRefresh to null.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(toast);
    }


    @OnClick({R.id.ll_zhpx, R.id.ll_type, R.id.ll_shaixuan})
    public void onViewClicked(View view) {
        // Each tab sets popSelectType first. If its option list is cached, the popup opens now;
        // otherwise the dictionary is fetched by its typeCode and dictList opens the popup when
        // the reply comes.
        switch (view.getId()) {
            case R.id.ll_zhpx:
                popSelectType = 1;
                if (shopOrderByList != null && shopOrderByList.size() > 0) {
                    shopOrderBy();
                } else {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("typeCode", "shopOrderBy");
                    dictPresenter.getDictListApi(MerchantCategoryActivity.this, params);
                }
                break;
            case R.id.ll_type:
                popSelectType = 2;
                if (shopCategoryList != null && shopCategoryList.size() > 0) {
                    shopCategory();
                } else {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("typeCode", "shopCategory");
                    dictPresenter.getDictListApi(MerchantCategoryActivity.this, params);
                }
                break;
            case R.id.ll_shaixuan:
                popSelectType = 3;
                if (shopConditionList != null && shopConditionList.size() > 0) {
                    shopCondition();
                } else {
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("typeCode", "shopCondition");
                    dictPresenter.getDictListApi(MerchantCategoryActivity.this, params);
                }
                break;
        }
    }

    /**
     * Shows the sort popup under its tab; shopCategory and shopCondition below follow the same
     * steps with their own popup, list, tab and field.
     */
    private void shopOrderBy() {
        if (popHomeFilter1 == null) {
            popHomeFilter1 = new XfxPopHomeFilter(MerchantCategoryActivity.this);
        }
        // The listener is set again on every call and reads the tapped entry from the popup
        // adapter's current data.
        popHomeFilter1.getHomeFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictEntity dictEntity = popHomeFilter1.getHomeFilterAdapter().getData().get(position);
                // Records the chosen entry in the adapter and redraws its rows before closing the
                // popup.
                popHomeFilter1.getHomeFilterAdapter().setHomeFilterEntity(dictEntity);
                popHomeFilter1.getHomeFilterAdapter().notifyDataSetChanged();
                popHomeFilter1.dismiss();
                tvTab1.setText(dictEntity.getName());
                tvTab1.setTextColor(getResources().getColor(R.color.appThemeColor));
                // Stores the option value and reloads from page 1 with load-more re-enabled; the
                // other two filters keep their values, so choices combine in one request.
                orderBy = dictEntity.getValue();
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        Handler handler = new Handler();
        // The list is filled and the popup shown 300 ms later through a Handler on the calling
        // thread. The arrow is enabled only if the popup then reports itself showing, and the
        // dismiss listener turns it off again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popHomeFilter1.getHomeFilterAdapter().setList(shopOrderByList);
                popHomeFilter1.showPopupWindow(llZhpx);
                if (popHomeFilter1 != null && popHomeFilter1.isShowing()) {
                    ivZhpx.setEnabled(true);
                } else {
                    ivZhpx.setEnabled(false);
                }
                popHomeFilter1.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivZhpx.setEnabled(false);
                    }
                });
            }
        }, 300);
    }

    /**
     * Same steps as shopOrderBy for the shop type tab, writing the choice into category and
     * toggling ivType.
     */
    private void shopCategory() {
        if (popHomeFilter2 == null) {
            popHomeFilter2 = new XfxPopHomeFilter(MerchantCategoryActivity.this);
        }
        popHomeFilter2.getHomeFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictEntity dictEntity = popHomeFilter2.getHomeFilterAdapter().getData().get(position);
                popHomeFilter2.getHomeFilterAdapter().setHomeFilterEntity(dictEntity);
                popHomeFilter2.getHomeFilterAdapter().notifyDataSetChanged();
                popHomeFilter2.dismiss();
                tvTab2.setText(dictEntity.getName());
                tvTab2.setTextColor(getResources().getColor(R.color.appThemeColor));
                category = dictEntity.getValue();
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popHomeFilter2.getHomeFilterAdapter().setList(shopCategoryList);
                popHomeFilter2.showPopupWindow(llType);
                if (popHomeFilter2 != null && popHomeFilter2.isShowing()) {
                    ivType.setEnabled(true);
                } else {
                    ivType.setEnabled(false);
                }
                popHomeFilter2.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivType.setEnabled(false);
                    }
                });
            }
        }, 300);
    }

    /**
     * Same steps for the conditions tab, writing the choice into condition and toggling ivSx.
     */
    private void shopCondition() {
        if (popHomeFilter3 == null) {
            popHomeFilter3 = new XfxPopHomeFilter(MerchantCategoryActivity.this);
        }
        popHomeFilter3.getHomeFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictEntity dictEntity = popHomeFilter3.getHomeFilterAdapter().getData().get(position);
                popHomeFilter3.getHomeFilterAdapter().setHomeFilterEntity(dictEntity);
                popHomeFilter3.getHomeFilterAdapter().notifyDataSetChanged();
                popHomeFilter3.dismiss();
                tvTab3.setText(dictEntity.getName());
                tvTab3.setTextColor(getResources().getColor(R.color.appThemeColor));
                condition = dictEntity.getValue();
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cached list is set on every show, so the popup always displays the latest
                // fetched options.
                popHomeFilter3.getHomeFilterAdapter().setList(shopConditionList);
                popHomeFilter3.showPopupWindow(llShaixuan);
                if (popHomeFilter3 != null && popHomeFilter3.isShowing()) {
                    ivSx.setEnabled(true);
                } else {
                    ivSx.setEnabled(false);
                }
                popHomeFilter3.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivSx.setEnabled(false);
                    }
                });
            }
        }, 300);
    }
}
