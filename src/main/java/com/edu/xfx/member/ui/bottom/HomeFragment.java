/*
 * Builds the home screen of a member app whose content is scoped to the school id held by
 * XfxUserHelper: several presenters fetch screen images, banners, notices, coupons, categories,
 * discounted goods, shared-meal goods and a paged shop list, and each answer comes back through
 * one of the view-interface callbacks that fills an adapter and shows or hides its section.
 * initViews creates the adapters and listeners and layLoadData creates the presenters, so both
 * must run before refresh(), which fires every request at once and lets the callbacks arrive in
 * any order. The shop list shares pageIndex and the three filter values between shopListApi,
 * homeShopData, the pull-to-refresh listener and the filter popups, and popSelectType tells
 * dictList which filter a dictionary answer belongs to. Changing school, whether from the
 * selection screen result, a location lookup, the empty-view button or a DefaultSchoolEvent, saves
 * the new school and calls refresh() again.
 */
package com.edu.xfx.member.ui.bottom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.MyWebViewActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeBaseMerchantAdapter;
import com.edu.xfx.member.adapter.HomeCapsuleAdapter;
import com.edu.xfx.member.adapter.HomeCouponsAdapter;
import com.edu.xfx.member.adapter.HomeHotWorldAdapter;
import com.edu.xfx.member.adapter.HomeSpellRiceAdapter;
import com.edu.xfx.member.adapter.HomeTodayDiscountAdapter;
import com.edu.xfx.member.adapter.HomeTypeAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.HomePresenter;
import com.edu.xfx.member.api.presenter.SchoolPresenter;
import com.edu.xfx.member.api.presenter.ServicePhonePresenter;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.HomeView;
import com.edu.xfx.member.api.views.SchoolView;
import com.edu.xfx.member.api.views.ServicePhoneView;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.DefaultSchoolEvent;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.SchoolCityEntity;
import com.edu.xfx.member.entity.SearchKeyEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.edu.xfx.member.eventbus.ChangeSchoolEvent;
import com.edu.xfx.member.ui.home.HomeCouponsMoreActivity;
import com.edu.xfx.member.ui.home.MarqueeActivity;
import com.edu.xfx.member.ui.home.MerchantCategoryActivity;
import com.edu.xfx.member.ui.home.ShoppingCarActivity;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.ui.mine.apply.CityPartnerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.EduManagerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.RiderApplyActivity;
import com.edu.xfx.member.ui.search.SearchActivity;
import com.edu.xfx.member.ui.search.SearchResultActivity;
import com.edu.xfx.member.ui.spellrice.SendSpellRiceActivity;
import com.edu.xfx.member.ui.spellrice.SendSpellRiceDetailActivity;
import com.edu.xfx.member.utils.XfxLocationUtils;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxAppBarStateChangeListener;
import com.edu.xfx.member.views.XfxCircleImageView;
import com.edu.xfx.member.views.XfxMarqueeView;
import com.edu.xfx.member.views.XfxMyAppBarOnOffsetChangeListener;
import com.edu.xfx.member.views.XfxPopHomeFilter;
import com.edu.xfx.member.views.XfxPopHomeImg;
import com.edu.xfx.member.views.XfxPopLocationDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * note : 首页
 */
public class HomeFragment extends BaseFragment implements HomeView, ServicePhoneView, DictListView, SchoolView, SpellRiceGoodsView {
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.img_ad_active_top)
    ImageView imgAdActiveTop;
    @BindView(R.id.img_bg_normal)
    ImageView imgBgNormal;
    @BindView(R.id.ll_active_space)
    LinearLayout llActiveSpace;
    @BindView(R.id.ll_normal_space)
    LinearLayout llNormalSpace;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscountView;
    @BindView(R.id.rv_hot_world)
    RecyclerView rvHotWorld;
    @BindView(R.id.ll_marquee_view)
    LinearLayout llMarqueeView;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_capsule)
    RecyclerView rvCapsule;
    @BindView(R.id.rv_home_coupons)
    RecyclerView rvHomeCoupons;
    @BindView(R.id.marquee_view)
    XfxMarqueeView marqueeView;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_product_tag)
    SuperTextView tvProductTag;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.ll_zhpx)
    LinearLayout llZhpx;
    @BindView(R.id.iv_zhpx)
    ImageView ivZhpx;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaixuan;
    @BindView(R.id.iv_sx)
    ImageView ivSx;
    @BindView(R.id.rv_today_discount_product)
    RecyclerView rvTodayDiscountProduct;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rv_spell_rice)
    RecyclerView rvSpellRice;
    @BindView(R.id.banner_discount)
    XBanner bannerDiscount;
    @BindView(R.id.card_marquee)
    CardView cardMarquee;
    @BindView(R.id.card_type)
    CardView cardType;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_home_filter_view)
    LinearLayout llHomeFilterView;

    @BindView(R.id.tv_select_school)
    TextView tvSelectSchool;
    @BindView(R.id.ll_home_coupons)
    LinearLayout llHomeCoupons;
    @BindView(R.id.ll_spell_rice)
    LinearLayout llSpellRice;
    @BindView(R.id.home_screen_img1)
    ImageView homeScreenImg1;
    @BindView(R.id.home_screen_img2)
    ImageView homeScreenImg2;
    @BindView(R.id.home_screen_img3)
    ImageView homeScreenImg3;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rel_message)
    RelativeLayout relMessage;
    @BindView(R.id.rel_shop_car)
    RelativeLayout relShopCar;
    /**
     * Kept up to date by the app bar state listener in initAppbar; the filter popups collapse the
     * app bar before opening only while this is true, and the intermediate state also counts as
     * expanded.
     */
    private boolean expanded = true;
    private HomeCapsuleAdapter homeCapsuleAdapter;
    private HomeTypeAdapter homeTypeAdapter;
    private HomeHotWorldAdapter homeHotWorldAdapter;
    private HomeTodayDiscountAdapter homeTodayDiscountAdapter;
    private HomeBaseMerchantAdapter homeBaseMerchantAdapter;
    private HomeCouponsAdapter homeCouponsAdapter;
    private HomeSpellRiceAdapter homeSpellRiceAdapter;
    /**
     * Filter whose dictionary was last requested: 1 is sort order, 2 is category and 3 is
     * condition. onViewClicked sets it before calling the dictionary API and dictList routes the
     * answer by it, so if two filters are tapped before an answer arrives, the answer goes to the
     * later one.
     */
    private int popSelectType = 1;
    private HomePresenter homePresenter;
    private DictPresenter dictPresenter;
    private SchoolPresenter schoolPresenter;
    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;
    /**
     * Discounted goods after the first four, shown one page each in bannerDiscount; the
     * page-selected listener indexes this list directly by page position to fill the name, price
     * and tag texts.
     */
    private List<HomeEntity.DcGoodsBean> bannerDcGoodsList = null;
    /**
     * Each filter popup is created on its first opening and then reused, so its adapter keeps the
     * last marked selection.
     */
    private XfxPopHomeFilter popHomeFilter1 = null;
    private XfxPopHomeFilter popHomeFilter2 = null;
    private XfxPopHomeFilter popHomeFilter3 = null;
    /**
     * Dictionary answers cached per filter; once a list is non-empty, tapping that filter opens
     * the popup without a new request.
     */
    private List<DictEntity> shopOrderByList = new ArrayList<>();
    private List<DictEntity> shopCategoryList = new ArrayList<>();
    private List<DictEntity> shopConditionList = new ArrayList<>();
    /**
     * Values chosen in the three filter popups; shopListApi adds each one to the request only when
     * checkIsNotNull passes, so before any choice the list is requested unfiltered.
     */
    public String orderBy;
    public String category;
    public String condition;
    //数据为空的时候显示
    private View emptyView;
    private LocationManager locationManager;
    /**
     * Whether the GPS provider was enabled when initLocation ran; the location permission dialog
     * is offered only when it is.
     */
    private boolean isOpenLocation=false;
    private XfxLocationUtils locationUtils;
    /**
     * One-based page of the shop list. onLoadMore increments it; pull-to-refresh, a filter choice
     * and every school change reset it to 1, and homeShopData reads it to decide between replacing
     * and appending rows.
     */
    private int pageIndex = 1;
    private ServicePhonePresenter servicePhonePresenter;
    /**
     * Last screen-image answer; homeScreen stores it, the toolbar offset listener reads it to
     * decide on transparency, and screenAction indexes into it when an image is tapped.
     */
    private ImgBannerListEntity mHomeScreenEntity = null;
    private XfxPopHomeImg xfxPopHomeImg;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initViews() {
        setTranslucentImage();
        // the filters' arrows start closed: a filter enables its arrow while its list is open
        ivZhpx.setEnabled(false);
        ivType.setEnabled(false);
        ivSx.setEnabled(false);
        // Posted so that initAppbar runs only after the app bar has been laid out; initAppbar
        // returns early if the fragment has lost its activity by then.
        appbarLayout.post(new Runnable() {
            @Override
            public void run() {
                initAppbar();
            }
        });
        //初始化无数据时的显示
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view_go, (ViewGroup) rvShop.getParent(), false);
        // The empty view's button falls back to the default school, which reloads every section.
        SuperTextView superTextView = emptyView.findViewById(R.id.tv_go);
        superTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSchool();
            }
        });
        // Shows the stored school name at once, before any request answers.
        tvSelectSchool.setText(XfxUserHelper.getInstance().getCollegeName());
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when needed; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //刷新
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested with the same filters, and homeShopData appends it
                // because pageIndex is no longer 1.
                pageIndex++;
                shopListApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads every section, not only the shop list, after putting paging back
                // on page 1 and re-enabling load-more.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        // Every adapter must be created here before any response arrives, because the callbacks
        // call setList on them without checking for null.
        initHotWorld();
        initBanner();
        initMarquee();
        initType();
        initCoupons();
        initCapsule();
        initTodayDiscount();
        initShopList();
        initSpellRice();
        initLocation();
    }

    @Override
    protected void layLoadData() {
        // Presenters are created before refresh() because every *Api helper calls one of them
        // directly; the first shop list request depends on pageIndex still holding its initial
        // value of 1.
        homePresenter = new HomePresenter(this, this);
        servicePhonePresenter = new ServicePhonePresenter(this, this);
        dictPresenter = new DictPresenter(this, this);
        schoolPresenter = new SchoolPresenter(this, this);
        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
        refresh();
    }

    /**
     * Fires all home requests without waiting on any of them, so each section fills in whenever
     * its callback arrives. shopListApi sends the current pageIndex, which is why callers reset it
     * to 1 before calling this. The hot-word request is not sent here: homeScreen sends it only
     * when no screen images come back.
     */
    private void refresh() {
        screenApi();
        capsuleApi();
        dialogApi();
        homeCouponsApi();
        homeShopCategoryApi();
        refreshHomeDataApi();
        homeNoticeApi();
        getServicePhoneApi();
        spellRiceGoodsApi();
        shopListApi();
    }

    @Override
    public void homeScreen(ImgBannerListEntity entity) {
        this.mHomeScreenEntity = entity;
        // With at least one screen image, the active layout replaces the normal one: the normal
        // background, hot words and main banner are hidden and the toolbar starts out transparent
        // over the large top image.
        if (entity != null && entity.getData().size() > 0) {
            imgBgNormal.setVisibility(View.GONE);
            llNormalSpace.setVisibility(View.GONE);
            rvHotWorld.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            llActiveSpace.setVisibility(View.VISIBLE);
            imgAdActiveTop.setVisibility(View.VISIBLE);
            // Only one and four images are loaded: one fills the top image, and four fill the top
            // image plus three smaller ones in order. With two or three images the active layout
            // is shown but no image is loaded.
            if (entity.getData().size() == 1) {
                XfxImageLoader.getInstance().displayImage(getActivity(), entity.getData().get(0).getImg().getFileUrl(), imgAdActiveTop);
            } else if (entity.getData().size() == 4) {
                XfxImageLoader.getInstance().displayImage(getActivity(), entity.getData().get(0).getImg().getFileUrl(), imgAdActiveTop);
                XfxImageLoader.getInstance().displayImage(getActivity(), entity.getData().get(1).getImg().getFileUrl(), homeScreenImg1);
                XfxImageLoader.getInstance().displayImage(getActivity(), entity.getData().get(2).getImg().getFileUrl(), homeScreenImg2);
                XfxImageLoader.getInstance().displayImage(getActivity(), entity.getData().get(3).getImg().getFileUrl(), homeScreenImg3);
            }
            // The top image takes the full screen width and 35 percent of the screen height, and
            // the spacer below gets the same height so that the content starts under the image; on
            // a 2000 px tall screen both become 700 px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(XfxPhoneUtils.getPhoneWidth(getActivity()), (int) (XfxPhoneUtils.getPhoneHeight(getActivity()) * 0.35));
            imgAdActiveTop.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) llActiveSpace.getLayoutParams();
            layoutParams2.height = (int) (XfxPhoneUtils.getPhoneHeight(getActivity()) * 0.35);
            llActiveSpace.setLayoutParams(layoutParams2);
        } else {
            // Without screen images, the normal layout returns and hot search words are requested;
            // their callback decides whether the word row becomes visible.
            homeSearchKeyApi();
            imgBgNormal.setVisibility(View.VISIBLE);
            llNormalSpace.setVisibility(View.VISIBLE);
            rvHotWorld.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.appThemeColor));
            imgAdActiveTop.setVisibility(View.GONE);
            llActiveSpace.setVisibility(View.GONE);
        }
    }

    //获取首页领券中心
    private void homeCouponsApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        // eduAgencyId carries the current school id; every home request is scoped by it, so
        // changing the school only takes effect after the next refresh.
        objectLinkedHashMap.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        homePresenter.getHomeCouponsApi(getActivity(), objectLinkedHashMap);
    }

    //获取分类接口  首页
    private void homeShopCategoryApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("eduId", XfxUserHelper.getInstance().getCollegeId());
        objectLinkedHashMap.put("isHaveOther", 1);
        homePresenter.getHomeShopCategoryApi(objectLinkedHashMap);
    }

    //获取首页全部数据
    private void refreshHomeDataApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        homePresenter.getHomeDataApi(getActivity(), objectLinkedHashMap);
    }

    //获取首页搜索的数据
    private void homeSearchKeyApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        // Hot words always come from the first page of ten; they are not paged further.
        objectLinkedHashMap.put("pageIndex", "1");
        objectLinkedHashMap.put("pageSize", "10");
        homePresenter.getHomeSearchKeyApi(getActivity(), objectLinkedHashMap);
    }

    //首页的公告
    private void homeNoticeApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        objectLinkedHashMap.put("pageIndex", "1");
        // Notices are taken from the first page of 15, and all of them go to the marquee.
        objectLinkedHashMap.put("pageSize", "15");
        homePresenter.getHomeNoticeListApi(getActivity(), objectLinkedHashMap);
    }

    private void getNumApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
    }

    private void getServicePhoneApi() {
        LinkedHashMap<String, Object> map=new LinkedHashMap<>();
        // The answer is only stored, in servicePhone; nothing on this screen displays it.
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        servicePhonePresenter.getServicePhoneApi(getActivity(),map);
    }


    //获取首页商家数据列表
    public void shopListApi() {
        // Page size 10 must match the threshold in homeShopData, where a page with fewer than 10
        // rows marks the end of the list.
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        objectLinkedHashMap.put("pageIndex", pageIndex);
        objectLinkedHashMap.put("pageSize", 10);
        // Each filter key is sent only once a value has been chosen, so the server receives no
        // empty filter parameters.
        if (checkIsNotNull(orderBy)) {
            objectLinkedHashMap.put("orderBy", orderBy);
        }
        if (checkIsNotNull(category)) {
            objectLinkedHashMap.put("category", category);
        }
        if (checkIsNotNull(condition)) {
            objectLinkedHashMap.put("condition", condition);
        }
        homePresenter.getHomeShopListApi(getActivity(), objectLinkedHashMap);
    }


    //获取首页拼饭的商品数据列表
    private void spellRiceGoodsApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("parentId", "24974");
        objectLinkedHashMap.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        // Three items per request matches the three-column grid, and spellRiceGoodsList shows the
        // section only when at least three come back.
        objectLinkedHashMap.put("pageSize", 3);
        objectLinkedHashMap.put("pageIndex", 1);
        spellRiceGoodsPresenter.spellRiceGoodsListApi(getActivity(), objectLinkedHashMap);
    }

    //获取开屏页
    private void screenApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        List<String> agencyIdList = new ArrayList<>();
        // The school id is sent as a one-element array under eduAgencyIdSet; capsuleApi and
        // dialogApi build the same map and differ only in the type value.
        agencyIdList.add(XfxUserHelper.getInstance().getCollegeId());
        objectLinkedHashMap.put("eduAgencyIdSet", agencyIdList.toArray());
        objectLinkedHashMap.put("type", "screen");
        // The sort expression goes to the server as is: ascending sort_num first, then newest
        // create_date.
        objectLinkedHashMap.put("orderBy", "sort_num asc,create_date desc");
        objectLinkedHashMap.put("isHaveOther", "true");
        homePresenter.getHomeScreenApi(getActivity(), objectLinkedHashMap);
    }

    //获取胶囊图片
    private void capsuleApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        List<String> agencyIdList = new ArrayList<>();
        agencyIdList.add(XfxUserHelper.getInstance().getCollegeId());
        objectLinkedHashMap.put("eduAgencyIdSet", agencyIdList.toArray());
        objectLinkedHashMap.put("type", "capsule");
        objectLinkedHashMap.put("orderBy", "sort_num asc,create_date desc");
        objectLinkedHashMap.put("isHaveOther", "true");
        homePresenter.getHomeCapsuleApi(getActivity(), objectLinkedHashMap);
    }

    //获取弹窗
    private void dialogApi() {
        LinkedHashMap<String, Object> objectLinkedHashMap = new LinkedHashMap<>();
        List<String> agencyIdList = new ArrayList<>();
        agencyIdList.add(XfxUserHelper.getInstance().getCollegeId());
        objectLinkedHashMap.put("eduAgencyIdSet", agencyIdList.toArray());
        objectLinkedHashMap.put("type", "dialog");
        objectLinkedHashMap.put("orderBy", "sort_num asc,create_date desc");
        objectLinkedHashMap.put("isHaveOther", "true");
        homePresenter.getHomeDialogApi(getActivity(), objectLinkedHashMap);
    }

    //初始化首页数据店铺数据列表
    private void initShopList() {
        homeBaseMerchantAdapter = new HomeBaseMerchantAdapter(new ArrayList<>());
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvShop.setAdapter(homeBaseMerchantAdapter);
        homeBaseMerchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped shop's page; the shop id is the only data passed.
                HomeShopPageEntity.DataBean entity = (HomeShopPageEntity.DataBean) homeBaseMerchantAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getId());
                gotoActivity(MerchantActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void schoolList(List<SchoolCityEntity> data) {
        // Answer to the location-based lookup in location(): schools grouped by city are flattened
        // in order and the first one becomes the current school. For example, cities A with
        // schools s1 and s2, and B with s3, give [s1, s2, s3], and s1 is saved.
        if (data != null && data.size() > 0) {
            List<SchoolCityEntity.EduAgencyAppEOListBean> newData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.get(i).getEduAgencyAppEOList().size(); j++) {
                    newData.add(data.get(i).getEduAgencyAppEOList().get(j));
                }
            }
            if (newData.size() > 0) {
                String schoolId = newData.get(0).getId();
                String schoolName = newData.get(0).getName();
                XfxUserHelper.getInstance().saveCollegeId(schoolId);
                XfxUserHelper.getInstance().saveCollegeName(schoolName);
                tvSelectSchool.setText(schoolName);
                // The new school id is already saved, so every request in refresh() is sent for
                // it.
                refresh();
            }
        }
    }

    @Override
    public void homeShopCategory(List<HomeShopCategoryEntity> data) {
        // An empty or null category list hides the whole category card rather than leaving an
        // empty grid.
        if (data != null && data.size() > 0) {
            cardType.setVisibility(View.VISIBLE);
            homeTypeAdapter.setList(data);
        } else {
            cardType.setVisibility(View.GONE);
        }
    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> data) {
        if (data != null && data.size() > 0) {
            llHomeCoupons.setVisibility(View.VISIBLE);
            // The coupon grid has three columns and shows at most three coupons; with five coupons
            // only the first three appear, and the rest are reached through the coupons-more
            // screen.
            if (data.size() > 3) {
                homeCouponsAdapter.setList(data.subList(0, 3));
            } else {
                homeCouponsAdapter.setList(data);
            }
        } else {
            llHomeCoupons.setVisibility(View.GONE);
        }
    }

    @Override
    public void homeSearchKey(SearchKeyEntity data) {
        // Reached only from the normal-layout branch of homeScreen, so hot words never appear
        // alongside screen images.
        if (data.getData() != null && data.getData().size() > 0) {
            homeHotWorldAdapter.setList(data.getData());
            rvHotWorld.setVisibility(View.VISIBLE);
        } else {
            rvHotWorld.setVisibility(View.GONE);
        }
    }

    @Override
    public void dictList(List<DictEntity> data) {
        // The answer is cached for the filter selected in popSelectType and its popup is opened at
        // once; cases outside 1 to 3 drop the answer.
        switch (popSelectType) {
            case 1://综合排序
                shopOrderByList = data;
                shopOrderBy();
                break;
            case 2://全部分类
                shopCategoryList = data;
                shopCategory();
                break;
            case 3://状态
                shopConditionList = data;
                shopCondition();
                break;
            default:
                break;
        }
    }

    @Override
    public void homeData(HomeEntity data) {
        // The banner scrolls by itself only when there are at least two banners.
        banner.setAutoPlayAble(data.getBannerList().size() > 1);
        banner.setBannerData(R.layout.item_home_banner, data.getBannerList());
        // The discount section needs more than four goods: the first four fill the two-column grid
        // and the rest go to the discount banner. For example, seven goods put indices 0 to 3 in
        // the grid and 4 to 6 in the banner; with four or fewer the whole section is hidden.
        if (data.getDcGoods() != null && data.getDcGoods().size() > 4) {
            llDiscountView.setVisibility(View.VISIBLE);
            homeTodayDiscountAdapter.setList(data.getDcGoods().subList(0, 4));
            bannerDiscount.setAutoPlayAble(data.getDcGoods().size() > 4);
            // subList returns a view backed by the answer's list, which the page listener then
            // reads by position.
            bannerDcGoodsList = data.getDcGoods().subList(4, data.getDcGoods().size());
            bannerDiscount.setBannerData(R.layout.item_discount_banner, bannerDcGoodsList);
        } else {
            llDiscountView.setVisibility(View.GONE);
        }
    }

    /**
     * Kept so that marquee and "more" clicks can map a position back to the notice it shows.
     */
    private HomeNoticePageEntity marqueeEntityList;

    @Override
    public void homeNotice(HomeNoticePageEntity entity) {
        marqueeEntityList = entity;
        if (marqueeEntityList != null && marqueeEntityList.getData() != null && marqueeEntityList.getData().size() > 0) {
            cardMarquee.setVisibility(View.VISIBLE);
            marqueeView.startWithList(entity.getData());
        } else {
            cardMarquee.setVisibility(View.GONE);
        }
    }

    //首页商家数据列表返回
    @Override
    public void homeShopData(HomeShopPageEntity data) {
        // Page 1 replaces the rows, or shows the empty view when nothing came back; later pages
        // are appended to the rows already shown.
        if (pageIndex == 1) {
            if (data.getData() != null && data.getData().size() > 0) {
                if (homeBaseMerchantAdapter != null) {
                    homeBaseMerchantAdapter.setList(data.getData());
                }
            } else {
                homeBaseMerchantAdapter.setEmptyView(emptyView);
                homeBaseMerchantAdapter.setList(new ArrayList<>());
            }
        } else {
            homeBaseMerchantAdapter.addData(data.getData());
        }
        // A short page ends paging: if page 3 returns 4 rows, they are appended and load-more is
        // disabled until a refresh or filter change re-enables it.
        if (data.getData() == null || data.getData().size() < 10) {
            if (smartRefresh != null) {
                smartRefresh.setNoMoreData(true);
            }
        }
        // One callback serves both pull-to-refresh and load-more, so both indicators are finished
        // whichever one started the request.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void servicePhone(String data) {
        //保存客服电话号码
        Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_SERVICE_PHONE", data);
    }

    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity data) {
        // Exactly the first three goods are shown; fewer than three hides the section.
        if (data.getData() != null && data.getData().size() >= 3) {
            llSpellRice.setVisibility(View.VISIBLE);
            homeSpellRiceAdapter.setList(data.getData().subList(0, 3));
        } else {
            llSpellRice.setVisibility(View.GONE);
        }
    }

    /**
     * Required by SpellRiceGoodsView; this screen requests only the goods list, so the other list
     * callbacks have nothing to do.
     */
    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity data) {

    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> data) {

    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity data) {

    }

    @Override
    public void homeCapsule(ImgBannerListEntity data) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            homeCapsuleAdapter.setList(data.getData());
            rvCapsule.setVisibility(View.VISIBLE);
        } else {
            rvCapsule.setVisibility(View.GONE);
        }
    }

    @Override
    public void homeDialog(ImgBannerListEntity data) {
        // A new popup is built and shown for every non-empty answer, so each refresh can show the
        // dialog again.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            xfxPopHomeImg = new XfxPopHomeImg(getActivity(), data);
            xfxPopHomeImg.showPopupWindow();
            XfxLog.d("yang", "111");
        } else {
            XfxLog.d("yang", "222");
        }
    }

    @Override
    public void showLoading() {
        // Callbacks can arrive after the fragment has lost its activity, so the loading dialog is
        // touched only while one is attached.
        if (getActivity() != null) {
            dialogLoading();
        }
    }

    @Override
    public void closeLoading() {
        if (getActivity() != null) {
            dialogDismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    private void initAppbar() {
        if (getActivity() == null) {
            return;
        }
        //开屏广告存在时，导航栏在顶部透明，滑动后显示主题色
        appbarLayout.addOnOffsetChangedListener(new XfxMyAppBarOnOffsetChangeListener(XfxPhoneUtils.dip2px(getActivity(), 100), new XfxMyAppBarOnOffsetChangeListener.Transparency() {
                    @Override
                    public void transparent() {

                    }

                    @Override
                    public void alphaValue(double value) {
                    }

                    @Override
                    public void onOffsetChanged(int verticalOffset) {
                        XfxLog.d("yang", "verticalOffset==" + verticalOffset);
                        if (mHomeScreenEntity != null && mHomeScreenEntity.getData().size() > 0) {
                            if (verticalOffset == 0) {
                                toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                            } else {
                                toolbar.setBackgroundColor(getResources().getColor(R.color.appThemeColor));
                            }
                        }
                    }
                }
                )
        );
        //记录导航栏展开状态
        appbarLayout.addOnOffsetChangedListener(new XfxAppBarStateChangeListener() {
            // Only a fully collapsed app bar clears expanded; the intermediate state sets it as
            // well, so a filter opened mid-scroll still collapses the bar first.
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    expanded = true;
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    expanded = false;

                } else {
                    //中间状态
                    expanded = true;
                }
            }

            @Override
            public void onOffsetChanged(State state, float verticalOffset) {

            }
        });
    }


    private void initType() {
        homeTypeAdapter = new HomeTypeAdapter(new ArrayList<>());
        // Categories are laid out five per row.
        rvType.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvType.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeShopCategoryEntity entity = (HomeShopCategoryEntity) homeTypeAdapter.getData().get(position);
                // The category type decides the target: outLink opens a web view on the remarks
                // URL; outShop and innerShop open a shop list with the ids held in remarks;
                // shopDetail opens the shop given by relId; goodsDetail opens the shop in remarks
                // with relId as the spec id. Unknown types are ignored.
                switch (entity.getType()) {
                    case "outLink"://外链
                        Bundle bundle = new Bundle();
                        bundle.putString("title", entity.getName());
                        bundle.putString("url", entity.getRemarks());
                        gotoActivity(MyWebViewActivity.class, false, bundle);
                        break;
                    case "outShop":
                    case "innerShop"://显示多家店铺
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", entity.getName());
                        bundle1.putString("ids", entity.getRemarks());
                        gotoActivity(MerchantCategoryActivity.class, false, bundle1);
                        break;
                    case "shopDetail"://选择的是店铺详情
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", entity.getRelId());
                        gotoActivity(MerchantActivity.class, false, bundle2);
                        break;
                    case "goodsDetail"://选择的是产品详情
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", entity.getRemarks());
                        bundle3.putString("specId", entity.getRelId());
                        gotoActivity(MerchantActivity.class, false, bundle3);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initHotWorld() {
        homeHotWorldAdapter = new HomeHotWorldAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotWorld.setLayoutManager(manager);
        rvHotWorld.setAdapter(homeHotWorldAdapter);
        homeHotWorldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The hot word's remarks, not its display text, becomes the search keyword.
                bundle.putString("keyWords", ((SearchKeyEntity.DataBean) homeHotWorldAdapter.getData().get(position)).getRemarks());
                //查找结果页面
                gotoActivity(SearchResultActivity.class, false, bundle);
            }
        });
    }

    private void initBanner() {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeEntity.BannerListBean bannerListBean = (HomeEntity.BannerListBean) model;
                // A link banner opens its remarks URL in a web view. For innerApp banners the
                // subType picks a shop page or one of three application forms, and each form opens
                // only when checkLogin passes.
                switch (bannerListBean.getType()) {
                    case "link"://外链
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bannerListBean.getName());
                        bundle.putString("url", bannerListBean.getRemarks());
                        gotoActivity(MyWebViewActivity.class, false, bundle);
                        break;
                    case "innerApp"://app内功能
                        switch (bannerListBean.getSubType()) {
                            case "Shop"://选择的是店铺详情
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", bannerListBean.getRelId());
                                gotoActivity(MerchantActivity.class, false, bundle1);
                                break;
                            case "ApplyInfoEO_rider"://校园骑手
                                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                                    gotoActivity(RiderApplyActivity.class);
                                }
                                break;
                            case "ApplyInfoEO_cityPartner"://城市合伙人
                                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                                    gotoActivity(CityPartnerApplyActivity.class);
                                }
                                break;
                            case "ApplyInfoEO_eduMag"://学管
                                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                                    gotoActivity(EduManagerApplyActivity.class);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                HomeEntity.BannerListBean entity = (HomeEntity.BannerListBean) model;
                // The item view is cast to XfxCircleImageView, so the banner item layout must use
                // that view type, and the image bypasses the memory cache.
                XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getActivity(), entity.getImgUrl(), (XfxCircleImageView) view, false, false);
            }
        });
    }

    private void initMarquee() {
        marqueeView.setOnItemClickListener(new XfxMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (marqueeEntityList != null && marqueeEntityList.getData() != null) {
                    if (marqueeEntityList.getData().size() == 0) {
                        return;
                    }
                    // A notice with a relId that is set and not "0" opens that shop; any other
                    // notice opens the full notice list instead.
                    String shopId = marqueeEntityList.getData().get(position).getRelId();
                    if (checkIsNotNull(shopId) && !shopId.equals("0")) {
                        Bundle bundle1=new Bundle();
                        bundle1.putString("id", marqueeEntityList.getData().get(position).getRelId());
                        gotoActivity(MerchantActivity.class, false, bundle1);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("marqueeList", (Serializable) marqueeEntityList.getData());
                        gotoActivity(MarqueeActivity.class, false, bundle);
                    }
                }
            }
        });
    }

    private void initCoupons() {
        homeCouponsAdapter = new HomeCouponsAdapter(new ArrayList<>());
        rvHomeCoupons.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvHomeCoupons.setAdapter(homeCouponsAdapter);
        homeCouponsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A shop coupon opens its publisher's shop. A platform coupon opens the shop given
                // by shopId, or shows a toast when shopId is "0"; the fall-through into default
                // adds nothing.
                HomeCouponsEntity entity = (HomeCouponsEntity) homeCouponsAdapter.getData().get(position);
                String type = entity.getType();
                //shop 商家优惠券   platform 平台优惠券
                if (XfxPhoneUtils.checkIsNotNull(type)) {
                    switch (type) {
                        case "shop":
                            Intent intent = new Intent(getActivity(), MerchantActivity.class);
                            intent.putExtra("id", entity.getPublisherId());
                            startActivity(intent);
                            break;
                        case "platform":
                            if (!entity.getShopId().equals("0")) {
                                Intent intent1 = new Intent(getActivity(), MerchantActivity.class);
                                intent1.putExtra("id", entity.getShopId());
                                startActivity(intent1);
                            } else {
                                ToastUtils.show("平台优惠券，下单直接使用");
                            }
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void initCapsule() {
        homeCapsuleAdapter = new HomeCapsuleAdapter(new ArrayList<>());
        // Capsule images are stacked vertically, one per row.
        rvCapsule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCapsule.setAdapter(homeCapsuleAdapter);
        homeCapsuleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImgBannerListEntity.Data model = (ImgBannerListEntity.Data) homeCapsuleAdapter.getData().get(position);
                // subType h5 opens the remarks URL; shop opens relId as a shop; goods opens shopId
                // as the shop with relId as the spec id. Other values do nothing, the same mapping
                // screenAction uses for screen images.
                switch (model.getSubType()) {
                    case "h5":
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "详情");
                        bundle.putString("url", model.getRemarks());
                        gotoActivity(MyWebViewActivity.class, false, bundle);
                        break;
                    case "shop":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", model.getRelId());
                        gotoActivity(MerchantActivity.class, false, bundle1);
                        break;
                    case "goods":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", model.getShopId());
                        bundle2.putString("specId", model.getRelId());
                        gotoActivity(MerchantActivity.class, false, bundle2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initTodayDiscount() {
        //今日折扣数据
        bannerDiscount.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Opens the discounted item's shop with its default spec, the same target the grid
                // items use.
                HomeEntity.DcGoodsBean goodsBean = (HomeEntity.DcGoodsBean) model;
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsBean.getShopId());
                bundle.putString("specId", goodsBean.getDefaultSpec().getId());
                gotoActivity(MerchantActivity.class, false, bundle);
            }
        });
        bannerDiscount.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                HomeEntity.DcGoodsBean entity = (HomeEntity.DcGoodsBean) model;
                XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getActivity(), entity.getImg().getFileUrl(), (XfxCircleImageView) view, false, false);
                // When the banner holds exactly one item, its name, price and tag are filled here
                // as the image loads; with several items the page-selected listener fills them.
                if (position == 0 && bannerDcGoodsList != null && bannerDcGoodsList.size() == 1) {
                    if (tvPrice != null && tvProductName != null) {
                        tvProductName.setText(bannerDcGoodsList.get(position).getName());
                        //判断折扣是否有值
                        if (bannerDcGoodsList.get(position).getDiscount() != 0) {
                            // discount is in tenths of the full price: a 20.00 item with discount
                            // 8 shows ¥16.00, and discount 0 means no discount, so the full price
                            // is shown.
                            tvPrice.setText("¥" + String.format("%.2f", bannerDcGoodsList.get(position).getDefaultSpec().getGoodsPrice() * bannerDcGoodsList.get(position).getDiscount() / 10));
                        } else {
                            tvPrice.setText("¥" + String.format("%.2f", bannerDcGoodsList.get(position).getDefaultSpec().getGoodsPrice()));
                        }
                    }
                    //判断标签是否存在
                    if (bannerDcGoodsList.get(position).getTag() != null && checkIsNotNull(bannerDcGoodsList.get(position).getTag().getColor())
                            && checkIsNotNull(bannerDcGoodsList.get(position).getTag().getContent())) {
                        tvProductTag.setVisibility(View.VISIBLE);
                        tvProductTag.setText(bannerDcGoodsList.get(position).getTag().getContent());
                        tvProductTag.setSolid(Color.parseColor(bannerDcGoodsList.get(position).getTag().getColor()));
                    } else {
                        tvProductTag.setVisibility(View.GONE);
                    }
                }
            }
        });
        bannerDiscount.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the name, price and tag texts in step with the banner page, using the same
                // tenths-based discount rule as loadBanner.
                if (bannerDcGoodsList != null && bannerDcGoodsList.size() > 0) {
                    if (tvPrice != null && tvProductName != null) {
                        tvProductName.setText(bannerDcGoodsList.get(position).getName());
                        //判断折扣是否有值
                        if (bannerDcGoodsList.get(position).getDiscount() != 0) {
                            tvPrice.setText("¥" + String.format("%.2f", bannerDcGoodsList.get(position).getDefaultSpec().getGoodsPrice() * bannerDcGoodsList.get(position).getDiscount() / 10));
                        } else {
                            tvPrice.setText("¥" + String.format("%.2f", bannerDcGoodsList.get(position).getDefaultSpec().getGoodsPrice()));
                        }
                    }
                    //判断标签是否存在
                    if (bannerDcGoodsList.get(position).getTag() != null && checkIsNotNull(bannerDcGoodsList.get(position).getTag().getColor())
                            && checkIsNotNull(bannerDcGoodsList.get(position).getTag().getContent())) {
                        tvProductTag.setVisibility(View.VISIBLE);
                        tvProductTag.setText(bannerDcGoodsList.get(position).getTag().getContent());
                        tvProductTag.setSolid(Color.parseColor(bannerDcGoodsList.get(position).getTag().getColor()));
                    } else {
                        tvProductTag.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        homeTodayDiscountAdapter = new HomeTodayDiscountAdapter(new ArrayList<>());
        // The first four discounted goods are laid out two per row.
        rvTodayDiscountProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvTodayDiscountProduct.setAdapter(homeTodayDiscountAdapter);
        homeTodayDiscountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeEntity.DcGoodsBean goodsBean = (HomeEntity.DcGoodsBean) homeTodayDiscountAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsBean.getShopId());
                bundle.putString("specId", goodsBean.getDefaultSpec().getId());
                gotoActivity(MerchantActivity.class, false, bundle);
            }
        });
    }

    //拼饭的产品数据
    private void initSpellRice() {
        homeSpellRiceAdapter = new HomeSpellRiceAdapter(new ArrayList<>());
        rvSpellRice.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSpellRice.setAdapter(homeSpellRiceAdapter);
        homeSpellRiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳去发拼饭的页面
                gotoActivity(SendSpellRiceActivity.class);
                SpellRiceGoodsEntity.DataBean entity = homeSpellRiceAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the goods' shop id and the goods id as relId.
                bundle.putString("shopId", entity.getGoods().getShopId());
                bundle.putString("relId", entity.getGoods().getId());
                gotoActivity(SendSpellRiceDetailActivity.class, false, bundle);
            }
        });
    }

    /**
     * Falls back to a fixed default school (id "1"), tells other subscribers through
     * ChangeSchoolEvent, resets paging and reloads everything. Called from the empty view's button
     * and from DefaultSchoolEvent.
     */
    public void resetSchool() {
        tvSelectSchool.setText("蓝鸟大学");
        XfxUserHelper.getInstance().saveCollegeId("1");
        XfxUserHelper.getInstance().saveCollegeName("蓝鸟大学");
        EventBus.getDefault().post(new ChangeSchoolEvent());
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    private void screenAction(int index) {
        // Index 0 is the top image and 1 to 3 are the smaller images; any index beyond the stored
        // list is ignored. With a single image, a tap on the first small image gives 1 >= 1 and
        // returns.
        if (index >= mHomeScreenEntity.getData().size()) {
            return;
        }
        String subType = mHomeScreenEntity.getData().get(index).getSubType();
        Bundle bundle = new Bundle();
        // Uses the same subType mapping as the capsule list: h5 opens a web view, shop opens relId
        // as a shop, goods opens shopId with relId as the spec.
        switch (subType) {
            case "h5":
                bundle.putString("title", "详情");
                bundle.putString("url", mHomeScreenEntity.getData().get(index).getRemarks());
                gotoActivity(MyWebViewActivity.class, false, bundle);
                break;
            case "shop":
                bundle.putString("id", mHomeScreenEntity.getData().get(index).getRelId());
                gotoActivity(MerchantActivity.class, false, bundle);
                break;
            case "goods":
                bundle.putString("id", mHomeScreenEntity.getData().get(index).getShopId());
                bundle.putString("specId", mHomeScreenEntity.getData().get(index).getRelId());
                gotoActivity(MerchantActivity.class, false, bundle);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_shaixuan, R.id.tv_select_school, R.id.ll_zhpx, R.id.ll_type, R.id.ll_home_coupons_more,
            R.id.ll_spell_rice_more, R.id.ll_search, R.id.rel_shop_car, R.id.tv_marquee_more,
            R.id.img_ad_active_top, R.id.home_screen_img1, R.id.home_screen_img2, R.id.home_screen_img3
    })
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.home_screen_img1:
                screenAction(1);
                break;
            case R.id.home_screen_img2:
                screenAction(2);
                break;
            case R.id.home_screen_img3:
                screenAction(3);
                break;
            case R.id.img_ad_active_top:
                screenAction(0);
                break;
            case R.id.rel_shop_car:
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    //跳转到购物车
                    gotoActivityForResult(ShoppingCarActivity.class, new Bundle(), 257);
                }
                break;
            case R.id.ll_home_coupons_more://领券中心
                gotoActivity(HomeCouponsMoreActivity.class);
                break;
            case R.id.ll_spell_rice_more://拼饭
                gotoActivity(SendSpellRiceActivity.class);
                break;
            case R.id.tv_marquee_more://跑马灯查看更多
                if (marqueeEntityList == null || marqueeEntityList.getData() == null || marqueeEntityList.getData().size() == 0) {
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("marqueeList", (Serializable) marqueeEntityList.getData());
                gotoActivity(MarqueeActivity.class, false, bundle);
                break;
            case R.id.tv_select_school://设置选择学校
                bundle = new Bundle();
                // selectedType 2 is passed to the selection screen; its result comes back to
                // onActivityResult under request code 256.
                bundle.putInt("selectedType", 2);
                gotoActivityForResult(SelectSchoolActivity.class, bundle, 256);
                break;
            case R.id.ll_zhpx://综合排序
                // Each filter tap records its type first, so that dictList can route the answer,
                // then shows the cached list or requests it by typeCode.
                popSelectType = 1;
                if (shopOrderByList != null && shopOrderByList.size() > 0) {
                    shopOrderBy();
                } else {
                    LinkedHashMap<String, Object> kv = new LinkedHashMap<>();
                    kv.put("typeCode", "shopOrderBy");
                    dictPresenter.getDictListApi(getActivity(), kv);
                }
                break;
            case R.id.ll_type://全部分类
                popSelectType = 2;
                if (shopCategoryList != null && shopCategoryList.size() > 0) {
                    shopCategory();
                } else {
                    LinkedHashMap<String, Object> kv1 = new LinkedHashMap<>();
                    kv1.put("typeCode", "shopCategory");
                    dictPresenter.getDictListApi(getActivity(), kv1);
                }
                break;
            case R.id.ll_shaixuan://状态
                popSelectType = 3;
                if (shopConditionList != null && shopConditionList.size() > 0) {
                    shopCondition();
                } else {
                    LinkedHashMap<String, Object> kv2 = new LinkedHashMap<>();
                    kv2.put("typeCode", "shopCondition");
                    dictPresenter.getDictListApi(getActivity(), kv2);
                }
                break;
            case R.id.ll_search://搜索
                bundle = new Bundle();
                bundle.putInt("type", 1);
                gotoActivity(SearchActivity.class, false, bundle);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultSchoolEvent(DefaultSchoolEvent data) {
        // Delivered on the main thread because resetSchool updates views.
        resetSchool();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //学校选择返回
        if (resultCode == -1 && requestCode == 256) {
            EventBus.getDefault().post(new ChangeSchoolEvent());
            tvSelectSchool.setText(XfxUserHelper.getInstance().getCollegeName());
            pageIndex = 1;
            smartRefresh.setNoMoreData(false);
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
        // getNumApi is called only when a login token is present.
        if (checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
            getNumApi();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Banner autoplay is stopped while the screen is hidden and restarted in onResume.
        banner.stopAutoPlay();
        bannerDiscount.startAutoPlay();
    }

    private void shopOrderBy() {
        // Collapses the app bar so that the popup can drop down under the filter tabs. The 300 ms
        // delay below gives the collapse animation time to finish before the popup is placed under
        // the tab.
        if (expanded) {
            appbarLayout.setExpanded(false, true);
        }
        if (popHomeFilter1 == null) {
            popHomeFilter1 = new XfxPopHomeFilter(getActivity());
        }
        //选择筛选条件后关闭选择框并重新查询商家列表
        popHomeFilter1.getHomeFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictEntity entity = (DictEntity) popHomeFilter1.getHomeFilterAdapter().getData().get(position);
                popHomeFilter1.getHomeFilterAdapter().setHomeFilterEntity(entity);
                popHomeFilter1.getHomeFilterAdapter().notifyDataSetChanged();
                popHomeFilter1.dismiss();
                tvTab1.setText(entity.getName());
                tvTab1.setTextColor(getResources().getColor(R.color.appThemeColor));
                orderBy = entity.getValue();
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                shopListApi();
            }
        });
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Filled on every opening from the cache, so the popup shows the list dictList
                // last stored.
                popHomeFilter1.getHomeFilterAdapter().setList((List<DictEntity>) shopOrderByList);
                popHomeFilter1.showPopupWindow(llZhpx);
                // The arrow icon is enabled while the popup is showing, and the dismiss listener
                // disables it again.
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
     * Same flow as shopOrderBy, for the category filter: it uses popHomeFilter2, anchors under
     * llType, and stores the choice in category.
     */
    private void shopCategory() {
        if (expanded) {
            appbarLayout.setExpanded(false, true);
        }
        if (popHomeFilter2 == null) {
            popHomeFilter2 = new XfxPopHomeFilter(getActivity());
        }
        //选择筛选条件后关闭选择框并重新查询商家列表
        popHomeFilter2.getHomeFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictEntity entity = (DictEntity) popHomeFilter2.getHomeFilterAdapter().getData().get(position);
                popHomeFilter2.getHomeFilterAdapter().setHomeFilterEntity(entity);
                popHomeFilter2.getHomeFilterAdapter().notifyDataSetChanged();
                popHomeFilter2.dismiss();
                tvTab2.setText(entity.getName());
                tvTab2.setTextColor(getResources().getColor(R.color.appThemeColor));
                category = entity.getValue();
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                shopListApi();
            }
        });
        new Handler().postDelayed(new Runnable() {
            public void run() {
                popHomeFilter2.getHomeFilterAdapter().setList((List<DictEntity>) shopCategoryList);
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
     * Same flow as shopOrderBy, for the condition filter: it uses popHomeFilter3, anchors under
     * llShaixuan, and stores the choice in condition.
     */
    private void shopCondition() {
        if (expanded) {
            appbarLayout.setExpanded(false, true);
        }
        if (popHomeFilter3 == null) {
            popHomeFilter3 = new XfxPopHomeFilter(getActivity());
        }
        //选择筛选条件后关闭选择框并重新查询商家列表
        popHomeFilter3.getHomeFilterAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictEntity entity = (DictEntity) popHomeFilter3.getHomeFilterAdapter().getData().get(position);
                popHomeFilter3.getHomeFilterAdapter().setHomeFilterEntity(entity);
                popHomeFilter3.getHomeFilterAdapter().notifyDataSetChanged();
                popHomeFilter3.dismiss();
                tvTab3.setText(entity.getName());
                tvTab3.setTextColor(getResources().getColor(R.color.appThemeColor));
                condition = entity.getValue();
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                shopListApi();
            }
        });
        new Handler().postDelayed(new Runnable() {
            public void run() {
                popHomeFilter3.getHomeFilterAdapter().setList((List<DictEntity>) shopConditionList);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client only if one was created, then drops the EventBus
        // registration made in initViews.
        if (locationUtils.getLocationClient()!=null){
            locationUtils.destroyLocation();
        }
        EventBus.getDefault().unregister(this);
    }


    private void initLocation(){
        locationUtils=XfxLocationUtils.getInstance(getActivity());
        locationManager=(LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        isOpenLocation=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //GPS已开启且未询问过时，弹出定位权限说明
        if (!Hawk.get("SHARED_PREFERENCES_MEMBER_LOCATION",false)&&isOpenLocation){
            XfxPopLocationDialog dialog=new XfxPopLocationDialog(getActivity(),"请允许蓝鸟使用'位置'权限," +
                    "用于获取你附近的学校，给您提供优选商家，为您实现正常的外卖配送到宿舍,不允许位置权限， " +
                    "也不会影响您对APP的体验","不允许","允许");
            // Touching outside and pressing Back cannot close the dialog, so the user has to pick
            // one of the two buttons.
            dialog.setOutSideDismiss(false);
            dialog.setBackPressEnable(false);
            dialog.showPopupWindow();
            dialog.setOnItemClicked(new XfxPopLocationDialog.OnItemClicked() {
                @Override
                public void onSureClicked() {
                    Hawk.put("SHARED_PREFERENCES_MEMBER_LOCATION",true);
                    XXPermissions.with(getActivity())
                            .permission("android.permission.ACCESS_FINE_LOCATION")
                            .permission("android.permission.ACCESS_COARSE_LOCATION")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Location starts only after the permissions are granted; a
                                    // denial just shows a toast and keeps the current school.
                                    location();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    ToastUtils.show("获取定位权限失败");
                                }
                            });
                }

                @Override
                public void onCancelClicked() {
                    Hawk.put("SHARED_PREFERENCES_MEMBER_LOCATION",true);
                }
            });
        }
    }

    private void location(){
        // Shows the loading dialog until the first location fix, then sends latitude, longitude
        // and city with an empty name to the school lookup, whose answer arrives in schoolList and
        // replaces the current school.
        if (locationUtils.getLocationClient()!=null){
            locationUtils.startLocation();
            dialogLoading();
            locationUtils.setOnLocationInfoListener(new XfxLocationUtils.LocationInfoListener() {
                @Override
                public void onLocationInfoListener(AMapLocation aMapLocation) {
                    dialogDismiss();
                    LinkedHashMap<String,Object> objectLinkedHashMap=new LinkedHashMap<>();
                    objectLinkedHashMap.put("latitude",aMapLocation.getLatitude());
                    objectLinkedHashMap.put("longitude",aMapLocation.getLongitude());
                    objectLinkedHashMap.put("cityName",aMapLocation.getCity());
                    objectLinkedHashMap.put("name","");
                    schoolPresenter.getSchoolListApi(objectLinkedHashMap);
                }
            });
        }
    }
}
