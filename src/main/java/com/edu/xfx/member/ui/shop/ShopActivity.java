/*
 * Runs a shop page. It loads the shop's detail and the user's cart for that shop through
 * presenters, and shows three tabs (goods, comments, merchant) below a collapsing header. One
 * bottom sheet shows either the cart list or a single good's detail with its attribute choices.
 * Add and subtract taps from the goods widgets are sent to the server as cart edits; each
 * successful edit reloads the cart through getCarData and shoppingList, and handData then
 * recomputes totals and copies counts back into MenuFragment's adapters. initViews must run before
 * initData, because the fragments, the adapters and the static carAdapter that the presenter
 * callbacks use are created there.
 */
package com.edu.xfx.member.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AttributeAdapter;
import com.edu.xfx.member.adapter.CarAdapter;
import com.edu.xfx.member.adapter.CommonFragmentAdapter;
import com.edu.xfx.member.adapter.ShopCouponAdapter;
import com.edu.xfx.member.adapter.ShopPopCouponsAdapter;
import com.edu.xfx.member.api.presenter.CouponsPresenter;
import com.edu.xfx.member.api.presenter.ShopInfoPresenter;
import com.edu.xfx.member.api.presenter.ShoppingCarPresenter;
import com.edu.xfx.member.api.views.CouponsView;
import com.edu.xfx.member.api.views.ShopInfoView;
import com.edu.xfx.member.api.views.ShoppingCarView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.AttrListEntity;
import com.edu.xfx.member.entity.CouponsEntity;
import com.edu.xfx.member.entity.DefaultSpecBean;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.OrderPreMapEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopCouponEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShoppingCarAddEntity;
import com.edu.xfx.member.entity.ShoppingCarEntity;
import com.edu.xfx.member.eventbus.ChangeTabEvent;
import com.edu.xfx.member.ui.order.OrderCommitActivity;
import com.edu.xfx.member.utils.XfxBitmapUtils;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxMyAppBarOnOffsetChangeListener;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopShopCoupons;
import com.edu.xfx.member.views.xfxshop.XfxAddWidget;
import com.edu.xfx.member.views.xfxshop.XfxShopCarView;
import com.edu.xfx.member.views.xfxshop.XfxViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商铺页面
 */
public class ShopActivity extends BaseActivity implements XfxAddWidget.OnAddClick, ShopInfoView, CouponsView, ShoppingCarView {
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_remark)
    TextView tvGoodRemark;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_old_price)
    TextView tvGoodOldPrice;
    @BindView(R.id.tv_good_mouth_sales)
    TextView tvGoodMouthSales;
    @BindView(R.id.rv_good_spec)
    RecyclerView rvGoodSpec;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_shop_header)
    ImageView imgShopHeader;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_mouth_sales)
    TextView tvMouthSales;
    @BindView(R.id.tv_is_take_self)
    SuperTextView tvIsTakeSelf;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    /**
     * Bottom cart bar; the page-change listener shows it only while the goods tab (position 0) is
     * selected.
     */
    @BindView(R.id.shop_bottom)
    CoordinatorLayout shopBottom;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.car_view)
    XfxShopCarView shopCarView;
    /**
     * The single bottom-sheet container; both BottomSheetBehavior fields are taken from it, and
     * its content is switched between llShopCar and llGoodDetail.
     */
    @BindView(R.id.car_container)
    LinearLayout carContainer;
    @BindView(R.id.addwidget_good)
    XfxAddWidget addwidgetGood;
    /**
     * Dimming view handed to shopCarView together with both behaviours and both sheet contents.
     */
    @BindView(R.id.blackview)
    View blackView;
    @BindView(R.id.tv_left_shop_name)
    TextView tvLeftShopName;
    @BindView(R.id.img_shop_top)
    ImageView imgShopTop;
    @BindView(R.id.tv_ship_free)
    TextView tvShipFree;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.rel_coupons)
    RelativeLayout relCoupons;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;
    @BindView(R.id.img_good_detail)
    ImageView imgGoodDetail;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;


    /**
     * Shop id from the "id" intent extra; it is sent as "id" to the detail request, as "shopId" to
     * every cart request, and put into the shop share path.
     */
    private String id;
    /**
     * Taken from the "specId" extra and only forwarded to MenuFragment in its bundle.
     */
    private String specId;
    /**
     * Tab titles in page order; index 1 is the comments tab, whose number slot shows the average
     * star once the shop detail has arrived.
     */
    private String[] titleArray = {"商品", "评价", "商家"};
    private List<String> titleList = Arrays.asList(titleArray);
    /**
     * Filled by initFragment in the same order as titleArray, so page index and title index match.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private MenuFragment menuFragment;
    private CommentFragment commentFragment;
    private MerchantFragment merchantFragment;

    /**
     * Both are read from carContainer in initShopCar, so they refer to the same sheet; which
     * content it shows depends on the visibility of llShopCar and llGoodDetail.
     */
    public BottomSheetBehavior shopCarBehavior, goodDetailBehavior;
    private CommonNavigator commonNavigator;
    /**
     * URL of the first shop file whose subtype is "faceImg"; it stays null until shopDetailInfo
     * finds one, and the shop share loads it.
     */
    private String logoImg;
    /**
     * WeChat API handle created and registered in regToWx before anything else in initViews.
     */
    private IWXAPI api;
    /**
     * Null until shopDetailInfo runs; search, shop share, order commit, the coupon popup, tab
     * titles and the delivery-fee tiers in handData read it.
     */
    public ShopDetailEntity mShopDetailEntity;
    /**
     * This is static, so it is shared by every ShopActivity instance. Each new activity replaces
     * it in initShopCar, so it refers to the cart list of the most recently created shop page
     * until that page is destroyed, when it is cleared.
     */
    public static CarAdapter carAdapter;
    /**
     * Holds one flat list for the detail sheet: a header entry per attribute group followed by
     * that group's items.
     */
    private AttributeAdapter attributeAdapter;
    private ShopInfoPresenter shopInfoPresenter;
    private CouponsPresenter couponsPresenter;
    private ShoppingCarPresenter shoppingCarPresenter;
    /**
     * Position of the coupon last tapped in the popup; getCoupons marks that row as taken when the
     * take request succeeds.
     */
    private int getCouponsPosition;
    /**
     * Created lazily on the first coupon tap and reused afterwards.
     */
    private XfxPopShopCoupons popShopCoupons;
    private ShopCouponAdapter shopCouponAdapter;
    /**
     * The good currently shown in the detail sheet, set by the menu's detail listener; it is the
     * same object the menu passed in, so writing attribute ids to it changes that menu item too.
     */
    private ProductManageByTypeEntity.GoodsListBean mGoodsListBean;

    @Override
    protected int attachLayoutRes() {
        // Layout used by BaseActivity for this page.
        return R.layout.activity_shop;
    }

    @Override
    protected void initViews() {
        // The WeChat API is registered first so both share buttons can use it.
        regToWx();
        // The extras are read before initFragment, because the fragment bundles copy id and
        // specId.
        id = getIntent().getStringExtra("id");
        specId = getIntent().getStringExtra("specId");

        setTranslucentImage();
        // The coupon adapter must exist before shopDetailInfo fills it.
        initShopDiscount();
        initFragment();
        // The listener gets a 100 dp threshold converted to pixels; the collapsed-bar shop name is
        // hidden when it reports transparent and otherwise takes the alpha value it reports.
        appBarLayout.addOnOffsetChangedListener(new XfxMyAppBarOnOffsetChangeListener(XfxPhoneUtils.dip2px(this, 100), new XfxMyAppBarOnOffsetChangeListener.Transparency() {
            @Override
            public void transparent() {
                tvLeftShopName.setAlpha(0);
            }

            @Override
            public void alphaValue(double value) {
                tvLeftShopName.setAlpha((float) value);
            }

            @Override
            public void onOffsetChanged(int value) {

            }
        }));

        // Attribute chips wrap with a flow layout and 10 dp spacing.
        attributeAdapter = new AttributeAdapter(new ArrayList<AttrListEntity.AttrItemListBean>());
        rvGoodSpec.setLayoutManager(new FlowLayoutManager());
        rvGoodSpec.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(this, 10)));
        rvGoodSpec.setAdapter(attributeAdapter);
        attributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry is identified by getId (kept in objectId) and its group by
                // getObjectId (kept in skuId). The loop touches only entries whose getObjectId
                // matches, so each group acts like a radio group: tapping a second chip in a group
                // selects it and clears the others, and other groups are left alone. If skuId
                // fails checkIsNotNull, nothing changes.
                AttrListEntity.AttrItemListBean item = attributeAdapter.getData().get(position);
                String objectId = item.getId();
                String skuId = item.getObjectId();
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (XfxPhoneUtils.checkIsNotNull(skuId)) {
                        if (skuId.equals(attributeAdapter.getData().get(i).getObjectId())) {
                            //判断这个属性
                            if (objectId.equals(attributeAdapter.getData().get(i).getId())) {
                                //点击的属性设为选中
                                attributeAdapter.getData().get(i).setSelect(true);
                            } else {
                                //同组其他属性设为未选中
                                attributeAdapter.getData().get(i).setSelect(false);
                            }
                        }
                    }
                }
                // Rebuilds the "selected" label from every selected entry's name joined by commas,
                // for example "A,B" when A and B are chosen in two groups.
                String selectSpec = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (attributeAdapter.getData().get(i).isSelect()) {
                        selectSpec = selectSpec + (XfxPhoneUtils.checkIsNotNull(selectSpec) ? "," : "") + attributeAdapter.getData().get(i).getName();
                    }
                }
                tvSelectSpec.setText("已选: " + selectSpec);
                // The ids of all selected entries, joined by commas in list order, are stored on
                // the good shown in the sheet.
                String attrIds = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (attributeAdapter.getData().get(i).isSelect()) {
                        attrIds = attrIds + (XfxPhoneUtils.checkIsNotNull(attrIds) ? "," : "") + attributeAdapter.getData().get(i).getId();
                    }
                }
                mGoodsListBean.setGoodsAttrItemIds(attrIds);
                // A full refresh is used because several rows in the group can change on one tap.
                attributeAdapter.notifyDataSetChanged();
            }
        });

        // Creates a new CarAdapter for this page and replaces the static reference.
        initShopCar();
    }

    @Override
    protected void initData() {
        // The presenters are created here and not in initViews, so no network callback can arrive
        // before the views, fragments and cart adapter exist.
        shopInfoPresenter = new ShopInfoPresenter(this, this);
        couponsPresenter = new CouponsPresenter(this, this);
        shoppingCarPresenter = new ShoppingCarPresenter(this, this);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The shop detail is requested with the user's college id and this shop's id, and the
        // answer arrives in shopDetailInfo.
        params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        params.put("id", id);
        shopInfoPresenter.getShopDetailApi(this, params);

        // The cart request runs in parallel with the detail request, so handData may run before
        // mShopDetailEntity is set; in that case the fee tiers are skipped.
        getCarData();

        // Cart counts can be copied into the menu only once the menu data exists; whichever of the
        // menu load and the cart load finishes second, handData runs after it.
        menuFragment.setOnLoadDataSuccess(new MenuFragment.OnLoadDataSuccess() {
            @Override
            public void LoadDataSuccess(List<ProductManageByTypeEntity> menuList) {
                if (menuList != null && menuList.size() > 0) {
                    ShopActivity.this.handData();
                }
            }
        });
    }

    /**
     * The cart is fetched only when the user has a token; otherwise no request is made and the
     * cart stays as it is.
     */
    private void getCarData() {
        if (XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
            //如果有token，再请求

            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
            params.put("shopId", id);
            shoppingCarPresenter.getShoppingCarListApi(this, params);
        }
    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> data) {

    }

    @Override
    public void shopDetailInfo(ShopDetailEntity data) {
        mShopDetailEntity = data;
        tvShopName.setText(mShopDetailEntity.getName());
        tvLeftShopName.setText(mShopDetailEntity.getName());
        tvRating.setText(mShopDetailEntity.getAvgTotalStar() + "分");
        tvMouthSales.setText("总销" + mShopDetailEntity.getTotalSale());
        tvIsTakeSelf.setVisibility(View.VISIBLE);
        // Known delivery modes map to one of three labels; any other non-empty value leaves the
        // label's text unchanged while it is still made visible.
        String deliveryMode = mShopDetailEntity.getDeliveryMode();//配送方式
        if(checkIsNotNull(deliveryMode)){
            switch (deliveryMode){
                case "all":
                    tvIsTakeSelf.setText("送餐到寝 支持自提");
                    break;
                case "xfxDelivery":
                    tvIsTakeSelf.setText("乐达专送 送餐到寝");
                    break;
                case "selfTake":
                    tvIsTakeSelf.setText("用户自提");
                    break;
                    default:
                        break;
            }
        }
        // An empty notice hides the notice line instead of showing an empty prefix.
        if (checkIsNotNull(mShopDetailEntity.getNotice())) {
            tvNotice.setText("公告: " + mShopDetailEntity.getNotice());
        } else {
            tvNotice.setVisibility(View.GONE);
        }

        if (mShopDetailEntity.getCouponList() != null && mShopDetailEntity.getCouponList().size() > 0) {
            tvCouponCount.setText(mShopDetailEntity.getCouponList().size() + "个优惠券");
        } else {
            tvCouponCount.setVisibility(View.GONE);
        }

        // Only the first "faceImg" file is used, shown blurred (radius 10) as the banner and
        // rounded (radius 20) as the logo; the break stops at that first match.
        if (mShopDetailEntity.getFileList() != null && mShopDetailEntity.getFileList().size() > 0) {
            for (int i = 0; i < mShopDetailEntity.getFileList().size(); i++) {
                if (mShopDetailEntity.getFileList().get(i).getRecordSubtype().equals("faceImg")) {
                    logoImg = mShopDetailEntity.getFileList().get(i).getFileUrl();
                    XfxImageLoader.getInstance().displayBlurImage(this, logoImg, imgShopTop, R.mipmap.default_img_banner, 10);
                    XfxImageLoader.getInstance().displayRoundImage(this, logoImg, imgShopHeader, R.mipmap.default_img_plachode, 20);
                    break;
                }
            }
        }

        // The coupon strip is hidden when the list is missing or empty; otherwise the count text
        // is set again and the tag adapter gets the list.
        if (mShopDetailEntity.getCouponList() == null || mShopDetailEntity.getCouponList().size() == 0) {
            relCoupons.setVisibility(View.GONE);
        } else {
            relCoupons.setVisibility(View.VISIBLE);
            tvCouponCount.setText(mShopDetailEntity.getCouponList().size() + "个优惠券");
            shopCouponAdapter.setList(mShopDetailEntity.getCouponList());
        }
        // Base delivery fee; once the cart has goods, handData may replace it with the fee of the
        // matching price tier.
        tvShipFree.setText("另需配送费" + data.getExpressFee() + "元");
        shopCarView.setStartPrice(data.getStartPrice());
        shopCarView.setOpen(data.isOpen());
        shopCarView.setWorking(data.isWorking());
        // The amount is reset to zero here; handData sets the real total after the cart loads.
        shopCarView.updateAmount(0);
        // Rebuilds the tab titles so the comments tab can now show the average star.
        commonNavigator.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void shopCommentList(ShopCommentEntity data) {

    }

    @Override
    public void getCouponsSelfList(CouponsEntity data) {

    }

    @Override
    public void getCoupons() {
        ToastUtils.show("领取成功");
        popShopCoupons.getShopPopCouponsAdapter().getData().get(getCouponsPosition).setTaken(true);
        popShopCoupons.getShopPopCouponsAdapter().notifyItemChanged(getCouponsPosition);
    }

    @Override
    public void shoppingCarAddEdit() {
        getCarData();
    }

    @Override
    public void shoppingList(List<ShoppingCarEntity> data) {
        if (data != null && data.size() > 0) {
            List<ProductManageByTypeEntity.GoodsListBean> shoppingEntities = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.get(i).getShoppingCartList().size(); j++) {
                    ProductManageByTypeEntity.GoodsListBean shopCarBean = new ProductManageByTypeEntity.GoodsListBean();
                    FileListEntity headImg = new FileListEntity();//头像
                    DefaultSpecBean defaultSpecBean = new DefaultSpecBean();//规格

                    if (data.get(i).getShoppingCartList().get(j).getGoods() != null) {
                        headImg.setFileUrl(data.get(i).getShoppingCartList().get(j).getGoods().getImg().getFileUrl());
                        shopCarBean.setName(data.get(i).getShoppingCartList().get(j).getGoods().getName());
                        shopCarBean.setSelectCount(data.get(i).getShoppingCartList().get(j).getCount());
                        defaultSpecBean.setName(data.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getName());
                        defaultSpecBean.setGoodsPrice(data.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getGoodsPrice());
                        defaultSpecBean.setBoxPrice(data.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getBoxPrice());
                        defaultSpecBean.setId(data.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getId());

                        shopCarBean.setImg(headImg);
                        shopCarBean.setDefaultSpec(defaultSpecBean);
                        shopCarBean.setDiscount(data.get(i).getShoppingCartList().get(j).getGoods().getDiscount());
                        shopCarBean.setId(data.get(i).getShoppingCartList().get(j).getId());
                        shopCarBean.setGoodsAttrItemIds(data.get(i).getShoppingCartList().get(j).getGoodsAttrItemIds());
                        shopCarBean.setGoodsAttrItemNames(data.get(i).getShoppingCartList().get(j).getGoodsAttrItemNames());
                        shoppingEntities.add(shopCarBean);
                    }
                }
            }

            // The static adapter can be null here if another shop page that owned it was
            // destroyed; a new one is then attached to this page's list.
            if (carAdapter == null) {
                carAdapter = new CarAdapter(new ArrayList<>(), this);
                rvCar.setAdapter(carAdapter);
            }
            ShopActivity.carAdapter.setList(shoppingEntities);
            // Totals and menu counts are recomputed from the new rows.
            handData();
        } else {
            clearCar();
        }
    }

    @Override
    public void subByCar() {
        llGoodDetail.setVisibility(View.GONE);
        llShopCar.setVisibility(View.VISIBLE);
        shopCarBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void shoppingCarDel() {

    }

    private void initShopCar() {
        // Cart bar type 0 is used on this page; the detail widget uses type 2 in the detail
        // listener.
        shopCarView.setType(0);
        // Both fields get the behaviour attached to carContainer, so there is one sheet whose
        // content depends on which of llShopCar and llGoodDetail is visible.
        shopCarBehavior = BottomSheetBehavior.from(carContainer);
        goodDetailBehavior = BottomSheetBehavior.from(carContainer);
        shopCarView.setBehavior(shopCarBehavior, goodDetailBehavior, blackView, llShopCar, llGoodDetail);

        rvCar.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rvCar.getItemAnimator()).setSupportsChangeAnimations(false);
        // Each new page replaces the shared static adapter with its own, bound to this page's cart
        // list.
        carAdapter = new CarAdapter(new ArrayList<>(), this);
        rvCar.setAdapter(carAdapter);
    }

    /**
     * 优惠卷标签
     */
    private void initShopDiscount() {
        // Coupon tags wrap with a flow layout and 5 dp spacing; the list is filled in
        // shopDetailInfo.
        shopCouponAdapter = new ShopCouponAdapter(new ArrayList<>());
        rvCoupon.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(this, 5)));
        rvCoupon.setLayoutManager(new FlowLayoutManager());
        rvCoupon.setAdapter(shopCouponAdapter);
    }

    private void initFragment() {
        //商品
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", id);
        bundle1.putString("specId", specId);
        // The goods tab gets both the shop id and specId; the other two tabs get only the shop id.
        menuFragment = MenuFragment.getInstance(bundle1);
        fragments.add(menuFragment);
        //评价
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", id);
        commentFragment = CommentFragment.getInstance(bundle2);
        fragments.add(commentFragment);
        //商家
        Bundle bundle3 = new Bundle();
        bundle3.putString("id", id);
        merchantFragment = MerchantFragment.getInstance(bundle3);
        fragments.add(merchantFragment);

        // With three pages and a limit of three, no page is torn down while switching tabs, so
        // menuFragment's adapters stay available to handData and clearCar.
        viewPage.setOffscreenPageLimit(titleList.size());
        viewPage.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title uses a custom layout with a number slot. Only index 1 fills it, with
                // the average star, and only once mShopDetailEntity is set; before that the slot
                // keeps the layout's text.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab_customer_tablayout, null);
                TextView tvTitle = customLayout.findViewById(R.id.tv_title);
                TextView tvNumber = customLayout.findViewById(R.id.tv_number);
                if (index == 1) {
                    if (mShopDetailEntity != null)
                        tvNumber.setText(mShopDetailEntity.getAvgTotalStar());
                } else {
                    tvNumber.setText("");
                }
                tvTitle.setText(titleList.get(index));
                commonPagerTitleView.setContentView(customLayout);
                // The selected tab's title and number use the theme colour and deselected tabs use
                // the dark grey colour.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(getResources().getColor(R.color.appThemeColor));
                        tvNumber.setTextColor(getResources().getColor(R.color.appThemeColor));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(getResources().getColor(R.color.color333333));
                        tvNumber.setTextColor(getResources().getColor(R.color.color333333));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a title jumps the ViewPager to that page.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width indicator line, 20 dp wide and 2 dp high, with 1 dp rounded ends,
                // shifted 10 dp from the bottom.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setYOffset(UIUtil.dip2px(context, 10));
                indicator.setColors(getResources().getColor(R.color.appThemeColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the ViewPager.
        ViewPagerHelper.bind(magicIndicator, viewPage);
        //监听
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cart bar belongs to the goods tab only, so it is hidden on the comments and
                // merchant tabs.
                if (position != 0) {
                    shopBottom.setVisibility(View.GONE);
                } else {
                    shopBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        menuFragment.setOnGoodItemDetailListener(new MenuFragment.GoodItemDetailListener() {
            @Override
            public void goodItemDetail(int goodPosition,ProductManageByTypeEntity.GoodsListBean item) {
                mGoodsListBean=item;
                llGoodDetail.setVisibility(View.VISIBLE);
                llShopCar.setVisibility(View.GONE);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                XfxImageLoader.getInstance().displayRoundImage(ShopActivity.this,mGoodsListBean.getImg().getFileUrl(),imgGoodDetail, R.mipmap.default_img_plachode,20);
                // The default spec's name is added in brackets after the good's name only when it
                // passes checkIsNotNull.
                if(XfxPhoneUtils.checkIsNotNull(mGoodsListBean.getDefaultSpec().getName())){
                    tvGoodTitle.setText(mGoodsListBean.getName() + "(" + mGoodsListBean.getDefaultSpec().getName() + ")");
                }else {
                    tvGoodTitle.setText(mGoodsListBean.getName());
                }
                tvGoodMouthSales.setText("总销: " + item.getMonthSale());
                if (XfxPhoneUtils.checkIsNotNull(mGoodsListBean.getRemarks())) {
                    tvGoodRemark.setText(item.getRemarks());
                    tvGoodRemark.setVisibility(View.VISIBLE);
                } else {
                    tvGoodRemark.setVisibility(View.GONE);
                }
                // Discount is in tenths and zero means no discount. For example, price 20 with
                // discount 8 shows ¥16.00 and a struck-through ¥20.0.
                if (mGoodsListBean.getDiscount() != 0) {//有折扣
                    tvGoodPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice() * mGoodsListBean.getDiscount() / 10));
                    tvGoodOldPrice.setText("¥" + item.getDefaultSpec().getGoodsPrice());
                    tvGoodOldPrice.setVisibility(View.VISIBLE);
                    tvGoodOldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                } else {
                    tvGoodOldPrice.setVisibility(View.GONE);
                    tvGoodPrice.setText("¥" + item.getDefaultSpec().getGoodsPrice());
                }

                // The previous good's attributes are cleared first, so a good without attributes
                // shows no leftover chips.
                attributeAdapter.getData().clear();
                attributeAdapter.notifyDataSetChanged();
                if (item.getAttrList() != null && item.getAttrList().size() > 0) {
                    //商品分类属性
                    List<AttrListEntity> attrListEntities = item.getAttrList();
                    List<AttrListEntity.AttrItemListBean> attrItemListBeans = new ArrayList<>();
                    String selectSpec = "";
                    // For each group a header entry is added, then one entry per item with the
                    // group id, item id and name, and the first item of each group is preselected.
                    // For example, a group with items X and Y gives [header, X selected, Y], and
                    // the label reads "已选: X".
                    if (attrListEntities != null && attrListEntities.size() > 0) {
                        for (int i = 0; i < attrListEntities.size(); i++) {
                            //拼接属性分类，如大中小份
                            attrItemListBeans.add(new AttrListEntity.AttrItemListBean(true, attrListEntities.get(i).getName()));
                            for (int j = 0; j < attrListEntities.get(i).getAttrItemList().size(); j++) {
                                AttrListEntity.AttrItemListBean attrItemListBean = new AttrListEntity.AttrItemListBean(attrListEntities.get(i).getId(), attrListEntities.get(i).getAttrItemList().get(j).getId(), attrListEntities.get(i).getAttrItemList().get(j).getName());
                                if (j == 0) {
                                    attrItemListBean.setSelect(true);
                                    selectSpec = selectSpec + (XfxPhoneUtils.checkIsNotNull(selectSpec) ? "," : "") + attrListEntities.get(i).getAttrItemList().get(j).getName();
                                }
                                attrItemListBeans.add(attrItemListBean);
                            }
                        }
                        tvSelectSpec.setText("已选: " + selectSpec);
                        tvSelectSpec.setVisibility(View.VISIBLE);

                        // The preselected items' ids are joined by commas and stored on the good
                        // right away, so a plain add without tapping any chip still carries a full
                        // selection.
                        attributeAdapter.setNewData(attrItemListBeans);
                        String attrIds = "";
                        for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                            if (attributeAdapter.getData().get(i).isSelect()) {
                                attrIds = attrIds + (XfxPhoneUtils.checkIsNotNull(attrIds) ? "," : "") + attributeAdapter.getData().get(i).getId();
                            }
                        }
                        mGoodsListBean.setGoodsAttrItemIds(attrIds);
                    }
                }else {
                    // A good without attribute groups hides the selection label.
                    tvSelectSpec.setVisibility(View.GONE);
                }

                // The add widget in the sheet is bound to this good with type 2 and reports its
                // taps to this activity.
                addwidgetGood.setData(ShopActivity.this,item,2);
            }
        });
    }

    /**
     * Handles the header buttons, the cart clear and commit buttons, the detail close and share
     * buttons, and the coupon strip.
     */
    @OnClick({R.id.img_back, R.id.image_search, R.id.image_share, R.id.tv_clean_car, R.id.tv_commit, R.id.img_good_close, R.id.shadow_layout, R.id.tv_good_share, 2131296761})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.image_search:
                // Search receives the shop detail and returns with request code 257, which
                // onActivityResult handles.
                Bundle searchBundle = new Bundle();
                searchBundle.putSerializable("shopDetailEntity", mShopDetailEntity);
                gotoActivityForResult(SearchGoodsActivity.class, searchBundle, 257);
                break;
            case R.id.image_share:
                // Loads the shop logo as a bitmap, then sends a mini program card to a WeChat
                // chat. Its path carries this shop's id and goodsId 0, its title is the shop name,
                // and its thumbnail comes from the logo scaled by imageZoom. If loading fails, a
                // toast is shown and nothing is sent.
                Glide.with(this)
                        .asBitmap()
                        .load(logoImg)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = "https://www.shop.example/";
                                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                                miniProgramObj.path = "/pages/store/info/main?shopId=" + ShopActivity.this.id + "&goodsId=" + 0;
                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = mShopDetailEntity.getName();                    // 小程序消息title
                                msg.description = "[乐达,送餐到寝]";               // 小程序消息desc
                                msg.thumbData = XfxPhoneUtils.bmpToByteArray(resource != null ? XfxBitmapUtils.imageZoom(resource) : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                                api.sendReq(req);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                dialogDismiss();
                                ToastUtils.show("保存失败");
                            }
                        });


                break;
            case R.id.tv_clean_car:
                // After confirmation the cart is cleared locally first, then a delete request with
                // only the shop id is sent.
                XfxPopCommonDialog popCommonDialog = new XfxPopCommonDialog(this, "确定清空购物车吗?", "取消", "确定");
                popCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popCommonDialog.dismiss();
                        clearCar();
                        LinkedHashMap<String, Object> carParams = new LinkedHashMap<>();
                        carParams.put("shopId", id);
                        shoppingCarPresenter.getShoppingCarDelApi(ShopActivity.this, carParams);
                    }

                    @Override
                    public void onCancelClicked() {
                        popCommonDialog.dismiss();
                    }
                });
                popCommonDialog.showPopupWindow();
                break;
            case R.id.tv_commit:
                // An empty cart makes this button do nothing.
                if (carAdapter != null && carAdapter.getData() != null && carAdapter.getData().size() > 0) {
                    List<OrderPreMapEntity> orderPreMapEntities = new ArrayList<>();
                    //订单预览的参数
                    //逐条对比当前购物车集合的item
                    for (int i = 0; i < carAdapter.getData().size(); i++) {
                        OrderPreMapEntity orderPreMapEntity = new OrderPreMapEntity();
                        // One preview entry is built per cart row with its count, default spec id
                        // and attribute names.
                        orderPreMapEntity.setCount(carAdapter.getData().get(i).getSelectCount());
                        orderPreMapEntity.setGoodsSpecId(carAdapter.getData().get(i).getDefaultSpec().getId());
                        String attrNames = "";
                        // attrNames starts empty, so it becomes just the row's stored attribute
                        // names, and the name is set only when checkIsNotNull accepts that text.
                        attrNames = attrNames + (XfxPhoneUtils.checkIsNotNull(attrNames) ? "," : "") + carAdapter.getData().get(i).getGoodsAttrItemNames();
                        if (checkIsNotNull(attrNames)) {
                            //如果有多规格属性
                            orderPreMapEntity.setGoodsAttrItemName(attrNames);
                        }
                        XfxLog.d("yang", "goodsAttrItemName==" + attrNames);
                        orderPreMapEntities.add(orderPreMapEntity);
                    }

                    // The order page gets the preview list and the shop's location and returns
                    // with request code 256, which onActivityResult handles.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderPreMapEntityList", (Serializable) orderPreMapEntities);
                    bundle.putString("shopAddress",mShopDetailEntity.getLocation());
                    gotoActivityForResult(OrderCommitActivity.class, bundle,256);
                }

                break;
            case R.id.img_good_close:
                // Hides the detail content and collapses the shared sheet.
                llGoodDetail.setVisibility(View.GONE);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.shadow_layout:
                //优惠券弹框
                tvCouponCount.setEnabled(true);
                if (mShopDetailEntity == null) return;
                if (popShopCoupons == null) {
                    popShopCoupons = new XfxPopShopCoupons(this, mShopDetailEntity);
                }
                popShopCoupons.showPopupWindow();
                // The take listener is set again on each show. Taking a coupon needs a login, and
                // the tapped position is remembered so getCoupons can update that row.
                popShopCoupons.getShopPopCouponsAdapter().setGetCouponsClickListener(new ShopPopCouponsAdapter.OnGetCouponsClickListener() {
                    @Override
                    public void setCouponsClickListener(int position, ShopCouponEntity data) {
                        if (XfxUserHelper.getInstance().checkLogin(ShopActivity.this)) {
                            getCouponsPosition = position;
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            params.put("id", data.getId());
                            couponsPresenter.getCouponsTakeApi(ShopActivity.this, params);
                        }
                    }
                });
                popShopCoupons.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvCouponCount.setEnabled(false);
                    }
                });
                break;
            case R.id.tv_good_share:
                //单独的商品分享
                Glide.with(this)
                        .asBitmap()
                        .load(mGoodsListBean.getImg().getFileUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = "https://www.shop.example/";
                                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                                miniProgramObj.path = "/pages/store/info/main?shopId=" + mGoodsListBean.getShopId() + "&goodsId=" + mGoodsListBean.getId();
                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = mGoodsListBean.getName();                    // 小程序消息title
                                msg.description = "[乐达,送餐到寝]";               // 小程序消息desc
                                msg.thumbData = XfxPhoneUtils.bmpToByteArray(resource != null ? XfxBitmapUtils.imageZoom(resource) : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                                api.sendReq(req);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ToastUtils.show("保存失败");
                            }
                        });

                break;
        }
    }

    /**
     * 清空购物车
     */
    private void clearCar() {
        if (carAdapter != null) {
            List<ProductManageByTypeEntity.GoodsListBean> carList = carAdapter.getData();
            if (carList != null && carList.size() > 0) {
                for (int i = 0; i < carList.size(); i++) {
                    carList.get(i).setSelectCount(0);
                }
            }
            carAdapter.setList(new ArrayList<>());
            for (int i = 0; i < menuFragment.getFoodAdapter().getData().size(); i++) {
                menuFragment.getFoodAdapter().getData().get(i).setSelectCount(0);
            }
            for (int i = 0; i < menuFragment.getShopRecommendProductAdapter().getData().size(); i++) {
                menuFragment.getShopRecommendProductAdapter().getData().get(i).setSelectCount(0);
            }
            menuFragment.getFoodAdapter().notifyDataSetChanged();
            menuFragment.getShopRecommendProductAdapter().notifyDataSetChanged();
            shopCarView.showBadge(0);
            menuFragment.getProductTitleAdapter().updateBadge(new HashMap<String, Integer>());
            shopCarView.updateAmount(0);
            tvPackagePrice.setText("¥0.00");
        }
    }

    /**
     * 计算购物车总数、总价、打包费，并同步菜单中的商品计数
     */
    private void handData() {
        if (carAdapter != null && carAdapter.getData() != null && carAdapter.getData().size() > 0) {
            Double totalPrice = 0.00;
            Double totalBoxPrice = 0.00;
            HashMap<String, Integer> goodCardMap = new HashMap<>();
            int totalCount = 0;
            if (carAdapter.getData() != null && carAdapter.getData().size() > 0) {
                for (int j = 0; j < carAdapter.getData().size(); j++) {
                    totalCount = totalCount + carAdapter.getData().get(j).getSelectCount();
                    // Packing fee is box price times count; discounted rows use price times
                    // discount over ten. For example, price 20, discount 8 and count 2 add 32; box
                    // price 1 and count 2 add 2.
                    totalBoxPrice = totalBoxPrice + carAdapter.getData().get(j).getDefaultSpec().getBoxPrice() * carAdapter.getData().get(j).getSelectCount();
                    if (carAdapter.getData().get(j).getDiscount() != 0) {
                        totalPrice = totalPrice + carAdapter.getData().get(j).getDefaultSpec().getGoodsPrice() * carAdapter.getData().get(j).getDiscount() / 10 * carAdapter.getData().get(j).getSelectCount();
                    } else {
                        totalPrice = totalPrice + carAdapter.getData().get(j).getDefaultSpec().getGoodsPrice() * carAdapter.getData().get(j).getSelectCount();
                    }
                }
            }

            shopCarView.showBadge(totalCount);
            shopCarView.updateAmount(totalPrice);
            // The packing fee is shown as the raw double without formatting, so 2 appears as
            // "¥2.0".
            tvPackagePrice.setText("¥" + totalBoxPrice);
            //按总价所在区间显示对应的配送费
            if (mShopDetailEntity != null && mShopDetailEntity.getShopRelList() != null && mShopDetailEntity.getShopRelList().size() > 0) {
                // The first tier with min not above the total and max above it sets the fee. For
                // example, with tiers [0,20) at 3 and [20,50) at 2, a total of 32 shows 2; if no
                // tier matches, the previous text stays.
                for (int i = 0; i < mShopDetailEntity.getShopRelList().size(); i++) {
                    if (mShopDetailEntity.getShopRelList().get(i).getMin() <= totalPrice && mShopDetailEntity.getShopRelList().get(i).getMax() > totalPrice) {
                        tvShipFree.setText("另需配送费" + mShopDetailEntity.getShopRelList().get(i).getExpressFee() + "元");
                        break;
                    }
                }
            }

            //商家推荐--界面展示计数
            if (menuFragment.getShopRecommendProductAdapter().getData() != null && menuFragment.getShopRecommendProductAdapter().getData().size() > 0) {
                // For each recommended item, the counts of all cart rows with the same default
                // spec id are summed into it, and it takes the attribute ids of the last matching
                // row. Items with no match keep their previous count.
                for (int i = 0; i < menuFragment.getShopRecommendProductAdapter().getData().size(); i++) {
                    int badgeCount = 0;
                    for (int k = 0; k < carAdapter.getData().size(); k++) {
                        if (carAdapter.getData().get(k).getDefaultSpec().getId().equals(menuFragment.getShopRecommendProductAdapter().getData().get(i).getDefaultSpec().getId())) {
                            badgeCount = badgeCount + carAdapter.getData().get(k).getSelectCount();
                            menuFragment.getShopRecommendProductAdapter().getData().get(i).setSelectCount(badgeCount);
                            menuFragment.getShopRecommendProductAdapter().getData().get(i).setGoodsAttrItemIds(carAdapter.getData().get(k).getGoodsAttrItemIds());
                            menuFragment.getShopRecommendProductAdapter().notifyItemChanged(i);
                        }
                    }
                }
            }

            //商品列表--界面展示计数
            if (menuFragment.getFoodAdapter().getData() != null && menuFragment.getFoodAdapter().getData().size() > 0) {
                // Same sync for the full goods list, plus a per-category total keyed by type name;
                // for example, two goods of one type with counts 1 and 2 give that type 3. The
                // badge map is pushed on every pass, and the last push has the full totals.
                for (int i = 0; i < menuFragment.getFoodAdapter().getData().size(); i++) {
                    if (carAdapter.getData() != null && carAdapter.getData().size() > 0) {
                        int badgeCount = 0;
                        for (int k = 0; k < carAdapter.getData().size(); k++) {
                            if (carAdapter.getData().get(k).getDefaultSpec().getId().equals(menuFragment.getFoodAdapter().getData().get(i).getDefaultSpec().getId())) {
                                badgeCount = badgeCount + carAdapter.getData().get(k).getSelectCount();
                                menuFragment.getFoodAdapter().getData().get(i).setSelectCount(badgeCount);
                                menuFragment.getFoodAdapter().getData().get(i).setGoodsAttrItemIds(carAdapter.getData().get(k).getGoodsAttrItemIds());
                                menuFragment.getFoodAdapter().notifyItemChanged(i);
                            }
                        }
                        //按分类累加商品数量
                        int itemValue = 0 + menuFragment.getFoodAdapter().getData().get(i).getSelectCount();
                        if (goodCardMap.containsKey(menuFragment.getFoodAdapter().getData().get(i).getTypeName())) {
                            goodCardMap.put(menuFragment.getFoodAdapter().getData().get(i).getTypeName(), goodCardMap.get(menuFragment.getFoodAdapter().getData().get(i).getTypeName()) + itemValue);
                        } else {
                            goodCardMap.put(menuFragment.getFoodAdapter().getData().get(i).getTypeName(), itemValue);
                        }
                        menuFragment.getProductTitleAdapter().updateBadge(goodCardMap);
                    }
                }
            }
        }
    }

    /**
     * 将菜单中与该商品规格相同的第一项数量清零
     */
    private void subCountItemNotify(ProductManageByTypeEntity.GoodsListBean data) {
        for (int i = 0; i < menuFragment.getShopRecommendProductAdapter().getData().size(); i++) {
            if (data.getDefaultSpec().getId().equals(menuFragment.getShopRecommendProductAdapter().getData().get(i).getDefaultSpec().getId())) {
                menuFragment.getShopRecommendProductAdapter().getData().get(i).setSelectCount(0);
                menuFragment.getShopRecommendProductAdapter().notifyItemChanged(i);
                break;
            }
        }

        for (int j = 0; j < menuFragment.getFoodAdapter().getData().size(); j++) {
            if (data.getDefaultSpec().getId().equals(menuFragment.getFoodAdapter().getData().get(j).getDefaultSpec().getId())) {
                menuFragment.getFoodAdapter().getData().get(j).setSelectCount(0);
                menuFragment.getFoodAdapter().notifyItemChanged(j);
                break;
            }
        }
    }

    @Override
    public void onAddClick(View view, ProductManageByTypeEntity.GoodsListBean data, int isAdd, String selectSpec) {
        // The fly-to-cart animation starts 150 ms after the tap, from the tapped view to the cart
        // icon's location.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                XfxViewUtils.addTvAnim(view, shopCarView.carLoc, ShopActivity.this, rootView);
            }
        }, 150);
        List<ShoppingCarAddEntity> shoppingCarAddEntities = new ArrayList<>();
        ShoppingCarAddEntity shoppingCarAddEntity = new ShoppingCarAddEntity();
        ProductManageByTypeEntity.GoodsListBean carItem = null;
        //判断已选的规格在购物车中是否存在
        if (carAdapter != null && carAdapter.getData() != null && carAdapter.getData().size() > 0) {
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                if (checkIsNotNull(carAdapter.getData().get(i).getGoodsAttrItemIds())) {
                    if (carAdapter.getData().get(i).getGoodsAttrItemIds().equals(selectSpec) && carAdapter.getData().get(i).getDefaultSpec().getId().equals(data.getDefaultSpec().getId())) {
                        //如果数据已经是购物车有
                        carItem = carAdapter.getData().get(i);
                        break;
                    }
                } else {
                    if (carAdapter.getData().get(i).getDefaultSpec().getId().equals(data.getDefaultSpec().getId())) {
                        //如果数据已经是购物车有
                        carItem = carAdapter.getData().get(i);
                        break;
                    }
                }

            }
        }
        if (carItem != null)
        {
            //如果购物车有该数据
            shoppingCarAddEntity.setShopId(id);
            shoppingCarAddEntity.setId(carItem.getId());
            // An existing row is sent with its cart entry id and its count plus one, or with its
            // current count when isAdd is -1.
            if (isAdd != -1) {
                shoppingCarAddEntity.setCount(carItem.getSelectCount() + 1);
            } else {
                shoppingCarAddEntity.setCount(carItem.getSelectCount());
            }
            shoppingCarAddEntity.setGoodsAttrItemIds(selectSpec);
            shoppingCarAddEntity.setGoodsSpecId(carItem.getDefaultSpec().getId());
        } else {
            //在购物车没有这个数据，设置参数
            shoppingCarAddEntity.setShopId(id);
            // A new row with a selection is sent with count 1; without a selection it uses the
            // good's own count and attribute ids. For example, a first tap on a plain good sends
            // whatever count the good already holds.
            if (checkIsNotNull(selectSpec)) {
                shoppingCarAddEntity.setGoodsAttrItemIds(selectSpec);
                //如果商品有多选属性，不管有没有添加，在购物车必然是没有这个数据
                shoppingCarAddEntity.setCount(1);
            } else {
                shoppingCarAddEntity.setGoodsAttrItemIds(data.getGoodsAttrItemIds());
                shoppingCarAddEntity.setCount(data.getSelectCount());
            }

            shoppingCarAddEntity.setGoodsSpecId(data.getDefaultSpec().getId());
        }
        shoppingCarAddEntities.add(shoppingCarAddEntity);
        // One edit is sent per tap, and on success shoppingCarAddEdit reloads the cart.
        shoppingCarPresenter.getShoppingCarAddEditApi(this, shoppingCarAddEntities);
    }

    @Override
    public void onSubClick(ProductManageByTypeEntity.GoodsListBean data, int isAdd, String selectSpec) {
        List<ShoppingCarAddEntity> shoppingCarAddEntities = new ArrayList<>();
        ShoppingCarAddEntity shoppingCarAddEntity = new ShoppingCarAddEntity();
        ProductManageByTypeEntity.GoodsListBean carItem = null;
        if (carAdapter != null && carAdapter.getData() != null && carAdapter.getData().size() > 0) {
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                if (checkIsNotNull(carAdapter.getData().get(i).getGoodsAttrItemIds())) {
                    if (carAdapter.getData().get(i).getGoodsAttrItemIds().equals(selectSpec) && carAdapter.getData().get(i).getDefaultSpec().getId().equals(data.getDefaultSpec().getId())) {
                        //如果数据已经是购物车有
                        carItem = carAdapter.getData().get(i);
                        break;
                    }
                } else {
                    if (carAdapter.getData().get(i).getDefaultSpec().getId().equals(data.getDefaultSpec().getId())) {
                        //如果数据已经是购物车有
                        carItem = carAdapter.getData().get(i);
                        break;
                    }
                }
            }
        }

        if (carItem != null) {
            //如果有
            shoppingCarAddEntity.setShopId(id);
            shoppingCarAddEntity.setId(carItem.getId());
            // With a selection, a cart row holding 1 is sent with the good's own count, and any
            // other row is sent with its cart count. Without a selection the good's count is sent.
            // A count of 0 also zeroes the matching menu rows.
            if (checkIsNotNull(selectSpec)) {
                int count;
                if (carItem.getSelectCount() == 1) {
                    count = data.getSelectCount();
                } else {
                    count = carItem.getSelectCount();
                }
                shoppingCarAddEntity.setCount(count);
                shoppingCarAddEntity.setGoodsAttrItemIds(selectSpec);
                if (count == 0) {
                    subCountItemNotify(data);
                }
            } else {
                shoppingCarAddEntity.setCount(data.getSelectCount());
                if (data.getSelectCount() == 0) {
                    subCountItemNotify(data);
                }
            }
            shoppingCarAddEntity.setGoodsSpecId(carItem.getDefaultSpec().getId());
        }
        shoppingCarAddEntities.add(shoppingCarAddEntity);
        shoppingCarPresenter.getShoppingCarAddEditApi(this, shoppingCarAddEntities);
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only when it is this page's own adapter, so closing an
        // older shop page leaves a newer page's cart adapter in place.
        if (carAdapter != null && rvCar != null && carAdapter == rvCar.getAdapter()) {
            carAdapter = null;
        }
        super.onDestroy();
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // After an order is placed, the server cart for this shop is deleted, the app is
                // told to switch to tab 2, and this page closes.
                case 256:
                    //下单成功
                    LinkedHashMap<String, Object> carParams = new LinkedHashMap<>();
                    carParams.put("shopId", id);
                    shoppingCarPresenter.getShoppingCarDelApi(this, carParams);
                    EventBus.getDefault().post(new ChangeTabEvent(2));
                    finish();
                    break;
                case 257:
                    //搜索
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int type=data.getIntExtra("type",1);
                            switch (type)
                            {
                                // Type 1 clears the local cart and reloads it from the server.
                                case 1:
                                    //清空购物车后重新加载
                                    clearCar();
                                    getCarData();
                                    break;
                                // Type 2 does the same as an order success: delete the cart,
                                // switch to tab 2 and close.
                                case 2:
                                    LinkedHashMap<String, Object> delParams = new LinkedHashMap<>();
                                    delParams.put("shopId", id);
                                    shoppingCarPresenter.getShoppingCarDelApi(ShopActivity.this, delParams);
                                    EventBus.getDefault().post(new ChangeTabEvent(2));
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }, 200);
                    break;
            }
        }
    }

    /**
     * 获取微信的Api
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(ShopActivity.this, "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }
}
