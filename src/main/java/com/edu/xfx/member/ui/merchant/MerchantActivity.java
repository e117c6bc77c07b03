/*
 * Shows one shop's storefront: a header filled from the shop detail, three paged tabs, a coupon
 * strip, and one bottom sheet that holds either the cart list or a goods detail panel with a spec
 * and attribute picker. initData relies on initViews having run first, since initViews reads the
 * shop id and creates goodsFragment, which initData hooks into. Each cart change goes to the
 * server, and each success re-fetches the whole cart, which shoppingList turns into goods rows.
 * handleShoppingCartData derives totals, fees, goods counts and category badges, and runs again
 * whenever the shop detail, the cart or the goods list arrives.
 */
package com.edu.xfx.member.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AttributeAdapter;
import com.edu.xfx.member.adapter.CommonFragmentAdapter;
import com.edu.xfx.member.adapter.ShopCouponAdapter;
import com.edu.xfx.member.adapter.ShopPopCouponsAdapter;
import com.edu.xfx.member.adapter.ShoppingCartAdapter;
import com.edu.xfx.member.api.presenter.CouponsPresenter;
import com.edu.xfx.member.api.presenter.ShopInfoPresenter2;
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
import com.edu.xfx.member.views.XfxMaxHeightRecyclerView;
import com.edu.xfx.member.views.XfxMyAppBarOnOffsetChangeListener;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopShopCoupons;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;
import com.edu.xfx.member.views.xfxmerchant.XfxJoinGoodsView;
import com.edu.xfx.member.views.xfxmerchant.XfxShoppingCart;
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
 * Acts as the view for the shop-info, coupon and cart presenters, and as the listener for the
 * plus, minus, spec and cart actions of the XfxHandleGoods panel.
 */
public class MerchantActivity extends BaseActivity implements XfxHandleGoods.OnHandGoodClickListener, ShopInfoView, CouponsView, ShoppingCarView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_mouth_sales)
    TextView tvMouthSales;
    @BindView(R.id.tv_total_sales)
    TextView tvTotalSales;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delivery1)
    SuperTextView tvDelivery1;
    @BindView(R.id.tv_delivery2)
    SuperTextView tvDelivery2;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.img_shop_header)
    ImageView imgShopHeader;
    @BindView(R.id.img_shop_top)
    ImageView imgShopTop;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.tv_discount)
    SuperTextView tvDiscount;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.img_good_detail)
    ImageView imgGoodDetail;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_mouth_sales)
    TextView tvGoodMouthSales;
    @BindView(R.id.tv_good_total_sales)
    TextView tvGoodTotalSales;
    @BindView(R.id.tv_good_remark)
    TextView tvGoodRemark;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_old_price)
    TextView tvGoodOldPrice;
    @BindView(R.id.rv_good_spec)
    RecyclerView rvGoodSpec;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.handle_goods)
    XfxHandleGoods handleGoods;
    @BindView(R.id.rv_shopping_cart)
    XfxMaxHeightRecyclerView rvShoppingCart;
    @BindView(R.id.view_shop_cart_bg)
    View viewShopCartBg;
    @BindView(R.id.ll_shopping_cart_root)
    LinearLayout llShoppingCartRoot;
    @BindView(R.id.rel_coupons)
    RelativeLayout relCoupons;
    @BindView(R.id.shopping_cart_view)
    XfxShoppingCart shoppingCartView;
    @BindView(R.id.tv_express_free)
    TextView tvExpressFree;
    // 商品详情定制商品
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;

    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.merchant_goods_bottom)
    CoordinatorLayout merchantGoodsBottom;
    @BindView(R.id.tv_product_tag)
    SuperTextView tvProductTag;
    @BindView(R.id.tv_shop_tag)
    SuperTextView tvShopTag;
    @BindView(R.id.tv_single)
    SuperTextView tvSingle;

    /**
     * Null until shopDetailInfo stores the server response; the tab title builder, the
     * delivery-fee tiers, the coupon popup and the shop share action read it, and the coupon
     * handler returns early while it is still null.
     */
    public ShopDetailEntity mShopDetailEntity;

    /**
     * Fixed tab order that must line up with the order fragments are added in initFragment; its
     * size sets both the navigator's tab count and the pager's offscreen limit, and index 1 is the
     * tab that shows the review count.
     */
    private List<String> titleList = Arrays.asList("商品", "评价", "商家");
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Shop id from the "id" intent extra; it is sent as "id" in the detail request and as "shopId"
     * in the cart add, list and delete requests, and it is put into the bundle of all three
     * fragments.
     */
    private String id;
    /**
     * Read from the "specId" extra and only forwarded to the goods fragment's bundle.
     */
    private String specId;
    private IWXAPI api;
    private CommonNavigator commonNavigator;

    // 商品列表
    private GoodsFragment goodsFragment;
    // 评论列表
    private EvaluateFragment commentFragment;
    // 商家
    private MerchantFragment merchantFragment;

    private ShopInfoPresenter2 shopInfoPresenter;

    // 优惠券
    private ShopCouponAdapter shopCouponAdapter;
    private CouponsPresenter couponsPresenter;
    /**
     * Row of the coupon popup whose claim is in flight; it is saved before the take request so
     * getCoupons knows which row to mark as taken, and a second tap before the first answer
     * replaces it.
     */
    private int getCouponsPosition;

    /**
     * Created on the first coupon tap with the shop detail of that moment and reused on later
     * taps.
     */
    private XfxPopShopCoupons popShopCoupons;

    private ShoppingCarPresenter shoppingCarPresenter;

    // 属性
    private AttributeAdapter attributeAdapter;
    // 商品列表对象
    private ProductManageByTypeEntity.GoodsListBean mGoodsListBean;
    /**
     * URL of the first shop file whose recordSubtype is "faceImg"; it feeds both header images and
     * is loaded again as the shop share thumbnail, and it stays null when no such file exists.
     */
    private String logoImg;
    // 底部购物车列表
    public static ShoppingCartAdapter shoppingCartAdapter;

    /**
     * BottomSheetBehavior.from returns the behavior attached to the view's layout params, so this
     * field and goodDetailBehavior refer to the same sheet on llShoppingCartRoot; which content it
     * shows is chosen by toggling llShopCar and llGoodDetail visibility before its state is
     * changed.
     */
    public BottomSheetBehavior shopCarBehavior;
    public BottomSheetBehavior goodDetailBehavior;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_merchant;
    }


    /**
     * Builds the screen in a fixed order: the WeChat API is registered first so share taps find it
     * ready, the intent extras are read before initFragment puts them into the fragment bundles,
     * and the coupon adapter exists before shopDetailInfo fills it.
     */
    @Override
    protected void initViews() {
        regToWx();
        id = getIntent().getStringExtra("id");
        specId = getIntent().getStringExtra("specId");
        setTranslucentImage();

        // 初始化优惠券
        initShopDiscount();

        initFragment();
        appBarLayout.addOnOffsetChangedListener(new XfxMyAppBarOnOffsetChangeListener(XfxPhoneUtils.dip2px(this, 100), new XfxMyAppBarOnOffsetChangeListener.Transparency() {
            @Override
            public void alphaValue(double alpha) {

            }

            @Override
            public void transparent() {

            }

            @Override
            public void onOffsetChanged(int verticalOffset) {

            }
        }));

        // The picker shows group headers and selectable chips in one list; FlowLayoutManager wraps
        // chips onto new lines and the decoration adds 8dp between them.
        attributeAdapter = new AttributeAdapter(new ArrayList<>());
        rvGoodSpec.setLayoutManager(new FlowLayoutManager());
        rvGoodSpec.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(this, 8)));
        rvGoodSpec.setAdapter(attributeAdapter);
        // 商品详情分量的点击
        attributeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Handles a chip tap. Chips of one group share an objectId, "-1" for the portion specs
            // and the attribute group's id otherwise, so the first loop makes each group
            // single-choice: among rows with the tapped objectId only the tapped id stays
            // selected. For example, with specs small and large under "-1", tapping large selects
            // it and clears small while other groups keep their choice. When the tapped row's
            // objectId is empty, no selection changes.
            AttrListEntity.AttrItemListBean listBean = (AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(position);
            String id = listBean.getId();
            String objectId = listBean.getObjectId();
            for (int j = 0; j < attributeAdapter.getData().size(); j++) {
                if (XfxPhoneUtils.checkIsNotNull(objectId) && objectId.equals(attributeAdapter.getData().get(j).getObjectId())) {
                    if (id.equals(attributeAdapter.getData().get(j).getId())) {
                        attributeAdapter.getData().get(j).setSelect(true);
                    } else {
                        attributeAdapter.getData().get(j).setSelect(false);
                    }
                }
            }
            // Rebuilds the summary from every selected chip in list order, joined by commas, e.g.
            // "large,spicy". A selected spec chip also sets the price: the discount is a ten-based
            // rate, so price 20 with discount 8 shows ¥16.00 beside a struck-through ¥20.00; with
            // discount 0 only the plain price is written and the old-price label keeps the
            // visibility popShowDetail gave it.
            String str = "";
            for (int k = 0; k < attributeAdapter.getData().size(); k++) {
                if (attributeAdapter.getData().get(k).isSelect()) {
                    str = str + (XfxPhoneUtils.checkIsNotNull(str) ? "," : "") + attributeAdapter.getData().get(k).getName();
                    if (attributeAdapter.getData().get(k).getObjectId().equals("-1")) {
                        if (mGoodsListBean.getDiscount() != 0) {
                            tvGoodPrice.setText("¥" + String.format("%.2f", attributeAdapter.getData().get(k).getGoodPrice() * mGoodsListBean.getDiscount() / 10));
                            tvGoodOldPrice.setText("¥" + String.format("%.2f", attributeAdapter.getData().get(k).getGoodPrice()));
                            tvGoodOldPrice.setVisibility(View.VISIBLE);
                            tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        } else {
                            tvGoodPrice.setText("¥" + String.format("%.2f", attributeAdapter.getData().get(k).getGoodPrice()));
                        }
                    }
                }
            }
            tvSelectSpec.setText("已选: " + str);
            // Second pass pushes the choice into the shown goods bean: the selected spec's id
            // replaces the default spec id, which onJoinGoodsClick later sends as goodsSpecId, and
            // the selected attribute ids are joined with commas into goodsAttrItemIds, e.g.
            // "a1,b2"; the updated bean is then handed back to handleGoods.
            String goodsAttrItemIds = "";
            for (int k = 0; k < attributeAdapter.getData().size(); k++) {
                if (attributeAdapter.getData().get(k).isSelect()) {
                    if (attributeAdapter.getData().get(k).getObjectId().equals("-1")) {
                        mGoodsListBean.getDefaultSpec().setId(attributeAdapter.getData().get(k).getId());
                    } else {
                        goodsAttrItemIds = goodsAttrItemIds + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemIds) ? "," : "") + attributeAdapter.getData().get(k).getId();
                    }
                }
            }
            mGoodsListBean.setGoodsAttrItemIds(goodsAttrItemIds);
            handleGoods.setGoodsListBean(mGoodsListBean);
            // Full refresh, because one tap can change the selection flag on several rows of a
            // group at once.
            attributeAdapter.notifyDataSetChanged();
        });

        initShoppingCart();
    }

    /**
     * Presenters are created here, so none of their callbacks can come before this point. The shop
     * detail and cart requests are both sent here; shopDetailInfo, shoppingList and the goods
     * fragment's load listener each end in handleShoppingCartData, so the totals are recomputed
     * whichever of them arrives last.
     */
    @Override
    protected void initData() {
        shopInfoPresenter = new ShopInfoPresenter2(this, this);
        couponsPresenter = new CouponsPresenter(this, this);

        shoppingCarPresenter = new ShoppingCarPresenter(this, this);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        map.put("id", id);
        shopInfoPresenter.getShopDetailApi(this, map);

        getCarData();

        // Once the goods fragment has a non-empty list, the cart counts are copied onto its rows
        // and badges; a null or empty list skips this because there are no goods rows to match
        // against.
        goodsFragment.setOnLoadDataSuccess(new GoodsFragment.OnLoadDataSuccess() {
            @Override
            public void LoadDataSuccess(List<ProductManageByTypeEntity> productManageByTypeEntities) {
                if (productManageByTypeEntities != null && productManageByTypeEntities.size() > 0) {
                    handleShoppingCartData();
                }
            }
        });
    }

    /**
     * The cart is requested only when the user helper holds a non-empty token; without one this
     * call sends nothing and the cart keeps the empty adapter from initShoppingCart.
     */
    private void getCarData() {
        if (XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
            map.put("shopId", id);
            shoppingCarPresenter.getShoppingCarListApi(this, map);
        }
    }

    /**
     * Fills the header from the shop detail and keeps it for later use; besides the labels it
     * decides the coupon strip's visibility, the header images, the shop tag and the base delivery
     * fee, and it hands the start price and open and working flags to the cart view.
     */
    @Override
    public void shopDetailInfo(ShopDetailEntity shopDetailEntity) {
        mShopDetailEntity = shopDetailEntity;
        tvShopName.setText(mShopDetailEntity.getName());
        tvRating.setText(mShopDetailEntity.getAvgTotalStar() + "分");
        tvMouthSales.setText("月销" + mShopDetailEntity.getMonthSale());
        tvTotalSales.setText("总销" + mShopDetailEntity.getTotalSale());
        tvTime.setText(mShopDetailEntity.getArrivedTime() + "分钟");
        String deliveryMode = mShopDetailEntity.getDeliveryMode();
        if (checkIsNotNull(deliveryMode)) {
            // Maps the delivery mode code to labels: the three single modes show one label and
            // hide the second, while "all" shows both; an unknown or empty code leaves both labels
            // as the layout defines them.
            switch (deliveryMode) {
                case "xfxDelivery":
                    // 平台专送
                    tvDelivery1.setText("平台专送");
                    tvDelivery2.setVisibility(View.GONE);
                    break;
                case "shopGive":
                    // 商家配送
                    tvDelivery1.setText("商家配送");
                    tvDelivery2.setVisibility(View.GONE);
                    break;
                case "selfTake":
                    // 用户自提
                    tvDelivery1.setText("用户自提");
                    tvDelivery2.setVisibility(View.GONE);
                    break;
                case "all":
                    // 平台专送和用户自提
                    tvDelivery1.setText("平台专送");
                    tvDelivery2.setText("用户自提");
                    tvDelivery2.setVisibility(View.VISIBLE);
                    break;
            }
        }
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
        // Takes the first file tagged "faceImg" and stops there; the same image is drawn blurred
        // as the banner and rounded as the shop avatar, each with its own placeholder.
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
        // The tag shows only when both color and content are non-empty; the color must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        // INVISIBLE rather than GONE keeps the tag's space so the header does not shift.
        if (mShopDetailEntity.getShopTag() != null && checkIsNotNull(mShopDetailEntity.getShopTag().getColor()) && checkIsNotNull(mShopDetailEntity.getShopTag().getContent())) {
            tvShopTag.setVisibility(View.VISIBLE);
            tvShopTag.setText(mShopDetailEntity.getShopTag().getContent());
            tvShopTag.setSolid(Color.parseColor(mShopDetailEntity.getShopTag().getColor()));
        } else {
            tvShopTag.setVisibility(View.INVISIBLE);
        }

        // The whole coupon strip hides on a null or empty coupon list; otherwise its count label
        // and horizontal list are filled from that list.
        if (mShopDetailEntity.getCouponList() == null || mShopDetailEntity.getCouponList().size() == 0) {
            relCoupons.setVisibility(View.GONE);
        } else {
            relCoupons.setVisibility(View.VISIBLE);
            tvCouponCount.setText(mShopDetailEntity.getCouponList().size() + "个优惠券");
            shopCouponAdapter.setList(mShopDetailEntity.getCouponList());
        }
        // Base delivery fee text; handleShoppingCartData overwrites it with a tier fee once the
        // cart total falls inside one of the shop's rules.
        tvExpressFree.setText("另需配送费" + shopDetailEntity.getExpressFee() + "元");
        shoppingCartView.setStartPrice(shopDetailEntity.getStartPrice());
        shoppingCartView.setOpen(shopDetailEntity.isOpen());
        shoppingCartView.setWorking(shopDetailEntity.isWorking());
        // 默认刷新一次
        shoppingCartView.updatePrice(0.0);
        // The cart may have answered first; its totals and delivery fee are shown again over the defaults.
        handleShoppingCartData();
        // Tab titles are built by the navigator adapter, so notifying it rebuilds them and lets
        // the review tab pick up scoreCount, which was unavailable while mShopDetailEntity was
        // null.
        commonNavigator.getAdapter().notifyDataSetChanged();
    }

    /**
     * Success of the coupon take request: the popup row saved in getCouponsPosition is marked
     * taken and only that row is redrawn.
     */
    @Override
    public void getCoupons() {
        ToastUtils.show("领取成功");
        popShopCoupons.getShopPopCouponsAdapter().getData().get(getCouponsPosition).setTaken(true);
        popShopCoupons.getShopPopCouponsAdapter().notifyItemChanged(getCouponsPosition);
    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> productManageByTypeEntities) {

    }

    @Override
    public void shopCommentList(ShopCommentEntity data) {

    }

    @Override
    public void getCouponsSelfList(CouponsEntity data) {

    }

    /**
     * After an add or edit the whole cart is re-read instead of being patched locally, so counts
     * and cart row ids in the local list come from the server's answer.
     */
    @Override
    public void shoppingCarAddEdit() {
        getCarData();
    }

    @Override
    public void shoppingCarDel() {

    }

    @Override
    public void shoppingList(List<ShoppingCarEntity> data) {
        // Flattens the server cart into goods beans: each ShoppingCarEntity holds a
        // shoppingCartList, and each entry whose goods is non-null becomes one bean carrying spec,
        // count, discount, image and attributes, with id set to the cart row id and goodId to the
        // goods id. Two groups with two and one entries give three beans. A null or empty response
        // clears the local cart instead, which also covers the last item being removed.
        if (data != null && data.size() > 0) {
            // 处理购物车数据
            List<ProductManageByTypeEntity.GoodsListBean> entities = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.get(i).getShoppingCartList().size(); j++) {
                    ProductManageByTypeEntity.GoodsListBean listBean = new ProductManageByTypeEntity.GoodsListBean();
                    FileListEntity img = new FileListEntity();
                    DefaultSpecBean defaultSpecBean = new DefaultSpecBean();
                    if (data.get(i).getShoppingCartList().get(j).getGoods() != null) {
                        defaultSpecBean.setName(data.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getName());
                        defaultSpecBean.setGoodsPrice(data.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getGoodsPrice());
                        defaultSpecBean.setBoxPrice(data.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getBoxPrice());
                        defaultSpecBean.setId(data.get(i).getShoppingCartList().get(j).getGoods().getDefaultSpec().getId());
                        listBean.setDefaultSpec(defaultSpecBean);
                        listBean.setSelectCount(data.get(i).getShoppingCartList().get(j).getCount());
                        listBean.setGoodId(data.get(i).getShoppingCartList().get(j).getGoods().getId());
                        listBean.setName(data.get(i).getShoppingCartList().get(j).getGoods().getName());
                        img.setFileUrl(data.get(i).getShoppingCartList().get(j).getGoods().getImg().getFileUrl());
                        listBean.setImg(img);
                        listBean.setDiscount(data.get(i).getShoppingCartList().get(j).getGoods().getDiscount());
                        listBean.setId(data.get(i).getShoppingCartList().get(j).getId());
                        listBean.setGoodsAttrItemIds(data.get(i).getShoppingCartList().get(j).getGoodsAttrItemIds());
                        listBean.setGoodsAttrItemNames(data.get(i).getShoppingCartList().get(j).getGoodsAttrItemNames());
                        entities.add(listBean);
                    }
                }
            }
            // Recreates the adapter only if the static field is null; initShoppingCart normally
            // has already set it.
            if (shoppingCartAdapter == null) {
                shoppingCartAdapter = new ShoppingCartAdapter(new ArrayList<>(), MerchantActivity.this, 0);
                rvShoppingCart.setAdapter(shoppingCartAdapter);
            }
            // Replaces the rows wholesale, then recomputes totals, fee tier, goods counts and
            // badges from them.
            shoppingCartAdapter.setList(entities);
            handleShoppingCartData();

        } else {
            // 购物车为空，清空本地购物车
            clearShoppingCart();
        }
    }


    /**
     * Loading and toast requests from the presenters map to the base activity's dialog and the
     * toast library.
     */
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

    /**
     * Adds or raises a line in the cart. The fly-to-cart animation starts 150 ms later on this
     * thread's looper, while the request goes out at once with the bean's current selectCount as
     * the count plus its default spec id and attribute ids, so a spec chosen in the picker is the
     * one stored. Cart totals change after shoppingCarAddEdit re-fetches the cart.
     */
    @Override
    public void onJoinGoodsClick(View view, ProductManageByTypeEntity.GoodsListBean listBean, int position, int type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                XfxJoinGoodsView.joinShoppingAnimal(view, shoppingCartView.shopCartLocation, MerchantActivity.this, rootView);
            }
        }, 150);
        List<ShoppingCarAddEntity> data = new ArrayList<>();
        ShoppingCarAddEntity shoppingCarAddEntity = new ShoppingCarAddEntity();
        shoppingCarAddEntity.setShopId(id);
        shoppingCarAddEntity.setGoodsSpecId(listBean.getDefaultSpec().getId());
        shoppingCarAddEntity.setGoodsAttrItemIds(listBean.getGoodsAttrItemIds());
        shoppingCarAddEntity.setCount(listBean.getSelectCount());
        data.add(shoppingCarAddEntity);
        shoppingCarPresenter.getShoppingCarAddEditApi(this, data);
    }

    @Override
    public void onMinusGoodsClick(ProductManageByTypeEntity.GoodsListBean listBean, int position, int type) {
        List<ShoppingCarAddEntity> data = new ArrayList<>();
        ShoppingCarAddEntity shoppingCarAddEntity = new ShoppingCarAddEntity();
        // 购物车里面存在的数据
        ProductManageByTypeEntity.GoodsListBean listBean2 = null;
        // Finds the cart row matching the tapped goods: a row with attribute ids must match both
        // those ids and the spec id, a row without them only the spec id, and the first match
        // wins. For example, a row with spec s1 and attributes "a1" matches a tap on s1 with "a1"
        // but not one on s1 with "a2".
        if (shoppingCartAdapter != null && shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
            for (int k = 0; k < shoppingCartAdapter.getData().size(); k++) {
                if (checkIsNotNull(shoppingCartAdapter.getData().get(k).getGoodsAttrItemIds())) {
                    if (shoppingCartAdapter.getData().get(k).getGoodsAttrItemIds().equals(listBean.getGoodsAttrItemIds()) && shoppingCartAdapter.getData().get(k).getDefaultSpec().getId().equals(listBean.getDefaultSpec().getId())) {
                        listBean2 = shoppingCartAdapter.getData().get(k);
                        break;
                    }
                } else {
                    if (shoppingCartAdapter.getData().get(k).getDefaultSpec().getId().equals(listBean.getDefaultSpec().getId())) {
                        listBean2 = shoppingCartAdapter.getData().get(k);
                        break;
                    }
                }
            }
        }
        // The edit is sent against the matched cart row id. For goods with attributes, the count
        // sent is the tapped bean's count when the cart row holds exactly 1, otherwise the row's
        // own count; for plain goods it is the tapped bean's count. A count of 0 also zeroes the
        // matching goods row locally through subCountItemNotify.
        if (listBean2 != null) {
            shoppingCarAddEntity.setShopId(id);
            shoppingCarAddEntity.setId(listBean2.getId());
            if (checkIsNotNull(listBean.getGoodsAttrItemIds())) {
                int selectCount;
                if (listBean2.getSelectCount() == 1) {
                    // 定制
                    selectCount = listBean.getSelectCount();
                } else {
                    selectCount = listBean2.getSelectCount();
                }
                shoppingCarAddEntity.setCount(selectCount);
                shoppingCarAddEntity.setGoodsAttrItemIds(listBean.getGoodsAttrItemIds());
                if (selectCount == 0) {
                    subCountItemNotify(listBean);
                }
            } else {
                shoppingCarAddEntity.setCount(listBean.getSelectCount());
                if (listBean.getSelectCount() == 0) {
                    subCountItemNotify(listBean);
                }
            }
            // The spec id comes from the matched cart row, not from the tapped bean.
            shoppingCarAddEntity.setGoodsSpecId(listBean2.getDefaultSpec().getId());
        }
        data.add(shoppingCarAddEntity);
        shoppingCarPresenter.getShoppingCarAddEditApi(this, data);
    }

    // 展开购物车
    @Override
    public void onMinusByCar() {
        // Switches the shared sheet to the cart content and expands it.
        llGoodDetail.setVisibility(View.GONE);
        llShopCar.setVisibility(View.VISIBLE);
        shopCarBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // 定制商品
    @Override
    public void onSpecClick(ProductManageByTypeEntity.GoodsListBean listBean, int position, int type) {
        // Opens the detail panel so the user can pick a spec and attributes before adding.
        popShowDetail(listBean);
    }


    /**
     * Sets up the cart bottom sheet. Dragging is off, so the sheet moves only when code sets its
     * state, and the cart view receives the behaviors, the dim background and both content views
     * so it can toggle them itself.
     */
    private void initShoppingCart() {
        shoppingCartView.setType(0);
        // 购物车
        shopCarBehavior = BottomSheetBehavior.from(llShoppingCartRoot);
        shopCarBehavior.setDraggable(false);
        // 商品详情
        goodDetailBehavior = BottomSheetBehavior.from(llShoppingCartRoot);
        goodDetailBehavior.setDraggable(false);
        shoppingCartView.setBehavior(shopCarBehavior, goodDetailBehavior, viewShopCartBg, llShopCar, llGoodDetail);
        // Change animations are turned off so count updates redraw rows in place instead of
        // crossfading them.
        rvShoppingCart.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rvShoppingCart.getItemAnimator()).setSupportsChangeAnimations(false);
        shoppingCartAdapter = new ShoppingCartAdapter(new ArrayList<>(), MerchantActivity.this, 0);
        rvShoppingCart.setAdapter(shoppingCartAdapter);
    }

    /**
     * Horizontal coupon strip; its data arrives in shopDetailInfo.
     */
    private void initShopDiscount() {
        shopCouponAdapter = new ShopCouponAdapter(new ArrayList<>());
        rvCoupon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvCoupon.setAdapter(shopCouponAdapter);
    }

    /**
     * Creates the three tab fragments in titleList order; each gets the shop id and the goods tab
     * also gets specId. With the offscreen limit equal to the tab count every page stays alive, so
     * goodsFragment's adapters remain reachable for the cart logic while another tab is shown.
     */
    private void initFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("specId", specId);
        // 商品列表
        goodsFragment = GoodsFragment.getInstance(bundle);
        fragments.add(goodsFragment);

        Bundle bundle2 = new Bundle();
        bundle2.putString("id", id);
        // 评论列表
        commentFragment = EvaluateFragment.getInstance(bundle2);
        fragments.add(commentFragment);

        Bundle bundle3 = new Bundle();
        bundle3.putString("id", id);
        // 商家
        merchantFragment = MerchantFragment.getInstance(bundle3);
        fragments.add(merchantFragment);

        viewPage.setOffscreenPageLimit(titleList.size());
        viewPage.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments));
        // Adjust mode is off, so tabs take their content width instead of splitting the bar
        // evenly.
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Builds one tab from a custom layout. Only the review tab, index 1, can show a
                // number, written like "12条" once the shop detail has a positive scoreCount; the
                // other tabs clear theirs.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_shop_tab_customer_tablayout, null);
                TextView tvTitle = customLayout.findViewById(R.id.tv_title);
                TextView tvNumber = customLayout.findViewById(R.id.tv_number);
                if (index == 1) {
                    if (mShopDetailEntity != null && mShopDetailEntity.getScoreCount() > 0) {
                        tvNumber.setText(mShopDetailEntity.getScoreCount() + "条");
                    }
                } else {
                    tvNumber.setText("");
                }
                tvTitle.setText(titleList.get(index));
                commonPagerTitleView.setContentView(customLayout);
                // Selected tab text and number take the theme color, deselected ones the dark
                // gray.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(MerchantActivity.this.getResources().getColor(R.color.appThemeColor));
                        tvNumber.setTextColor(MerchantActivity.this.getResources().getColor(R.color.appThemeColor));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(MerchantActivity.this.getResources().getColor(R.color.color333333));
                        tvNumber.setTextColor(MerchantActivity.this.getResources().getColor(R.color.color333333));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the indicator
                // in step with the pager.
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
                // A fixed 20dp by 2dp line with 1dp rounding, shifted 10dp on Y and -20dp on X, in
                // the theme color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setYOffset(UIUtil.dip2px(context, 10));
                indicator.setXOffset(UIUtil.dip2px(context, -20));
                indicator.setColors(MerchantActivity.this.getResources().getColor(R.color.appThemeColor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPage);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The bottom cart bar is shown only on the goods tab, page 0; the review and shop tabs
            // hide it.
            @Override
            public void onPageSelected(int i) {
                if (i != 0) {
                    merchantGoodsBottom.setVisibility(View.GONE);
                } else {
                    merchantGoodsBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tapping a goods row opens the same detail panel as the spec button.
        goodsFragment.setOnGoodItemDetailListener(new GoodsFragment.GoodItemDetailListener() {
            @Override
            public void goodItemDetail(int position, ProductManageByTypeEntity.GoodsListBean bean) {
                popShowDetail(bean);
            }
        });
    }

    /**
     * Shows one goods item in the shared sheet and keeps it in mGoodsListBean, which the chip
     * listener and the goods share action then read and update.
     */
    private void popShowDetail(ProductManageByTypeEntity.GoodsListBean listBean) {
        mGoodsListBean = listBean;
        llGoodDetail.setVisibility(View.VISIBLE);
        llShopCar.setVisibility(View.GONE);
        goodDetailBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        XfxImageLoader.getInstance().displayRoundImage(this, mGoodsListBean.getImg().getFileUrl(), imgGoodDetail, R.mipmap.default_img_plachode, 20);
        // Same visibility rule as the shop tag but hidden with GONE; the color again has to parse
        // with Color.parseColor.
        if (listBean.getTag() != null && XfxPhoneUtils.checkIsNotNull(listBean.getTag().getContent()) && XfxPhoneUtils.checkIsNotNull(listBean.getTag().getColor())) {
            tvProductTag.setVisibility(View.VISIBLE);
            tvProductTag.setText(listBean.getTag().getContent());
            tvProductTag.setSolid(Color.parseColor(listBean.getTag().getColor()));
        } else {
            tvProductTag.setVisibility(View.GONE);
        }
        tvGoodTitle.setText(mGoodsListBean.getName());
        tvGoodMouthSales.setText("月销: " + mGoodsListBean.getMonthSale());
        tvGoodTotalSales.setText("总销: " + mGoodsListBean.getTotalSale());
        // A discount of 0 means none and hides the badge; any other value is printed as stored
        // between 打 and 折.
        if (mGoodsListBean.getDiscount() != 0) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("打" + mGoodsListBean.getDiscount() + "折");
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        if (mGoodsListBean.isSingle()) {
            tvSingle.setVisibility(View.VISIBLE);
        } else {
            tvSingle.setVisibility(View.GONE);
        }
        if (XfxPhoneUtils.checkIsNotNull(mGoodsListBean.getRemarks())) {
            tvGoodRemark.setText(listBean.getRemarks());
            tvGoodRemark.setVisibility(View.VISIBLE);
        } else {
            tvGoodRemark.setVisibility(View.GONE);
        }
        // The price starts from the default spec: with discount 8 and price 25 the label shows
        // ¥20.00 beside a struck-through ¥25.00; without discount the old price is hidden.
        if (mGoodsListBean.getDiscount() != 0) {
            tvGoodPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice() * mGoodsListBean.getDiscount() / 10));
            tvGoodOldPrice.setText("¥" + String.format("%.2f", listBean.getDefaultSpec().getGoodsPrice()));
            tvGoodOldPrice.setVisibility(View.VISIBLE);
            tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvGoodOldPrice.setVisibility(View.GONE);
            tvGoodPrice.setText("¥" + String.format("%.2f", listBean.getDefaultSpec().getGoodsPrice()));
        }
        // Clears the previous item's chips before the new list is built.
        attributeAdapter.getData().clear();
        attributeAdapter.notifyDataSetChanged();
        // 属性值
        List<AttrListEntity.AttrItemListBean> list = new ArrayList<>();
        // Builds the picker list: a "分量" header followed by one chip per spec with objectId "-1"
        // and its goods and box prices, then a header per attribute group followed by its items
        // with the group id as objectId and zero prices. The first chip of each group is
        // preselected and its name added to the summary. Specs small and large plus a group with
        // mild and hot give header, small*, large, header, mild*, hot and the summary
        // "small,mild".
        String selectSpecStr = "";
        if (listBean.getSpecList() != null && listBean.getSpecList().size() > 0) {
            AttrListEntity.AttrItemListBean spec = new AttrListEntity.AttrItemListBean(true, "分量");
            list.add(spec);
            for (int i = 0; i < listBean.getSpecList().size(); i++) {
                String specName = listBean.getSpecList().get(i).getName();
                String id = listBean.getSpecList().get(i).getId();
                double goodsPrice = listBean.getSpecList().get(i).getGoodsPrice();
                double boxPrice = listBean.getSpecList().get(i).getBoxPrice();
                AttrListEntity.AttrItemListBean listBean1 = new AttrListEntity.AttrItemListBean("-1", id, specName, goodsPrice, boxPrice);
                if (i == 0) {
                    listBean1.setSelect(true);
                    selectSpecStr = selectSpecStr + (XfxPhoneUtils.checkIsNotNull(selectSpecStr) ? "," : "") + specName;
                }
                list.add(listBean1);
            }
        }
        if (listBean.getAttrList() != null && listBean.getAttrList().size() > 0) {
            List<AttrListEntity> attrListEntityList = listBean.getAttrList();
            if (attrListEntityList != null && attrListEntityList.size() > 0) {
                for (int k = 0; k < attrListEntityList.size(); k++) {
                    AttrListEntity.AttrItemListBean header = new AttrListEntity.AttrItemListBean(true, attrListEntityList.get(k).getName());
                    list.add(header);
                    for (int j = 0; j < attrListEntityList.get(k).getAttrItemList().size(); j++) {
                        String name = attrListEntityList.get(k).getAttrItemList().get(j).getName();
                        String id = attrListEntityList.get(k).getAttrItemList().get(j).getId();
                        AttrListEntity.AttrItemListBean bean = new AttrListEntity.AttrItemListBean(attrListEntityList.get(k).getId(), id, name, 0, 0);
                        if (j == 0) {
                            bean.setSelect(true);
                            selectSpecStr = selectSpecStr + (XfxPhoneUtils.checkIsNotNull(selectSpecStr) ? "," : "") + name;
                        }
                        list.add(bean);
                    }
                }
            }
        }
        // When any row exists the picker is shown and the bean is synced with the preselected
        // chips the same way the chip listener does, so adding right away uses the first spec and
        // the first attributes. Goods with neither specs nor attributes hide the picker and use
        // the plain setData call.
        if (list.size() > 0) {
            tvSelectSpec.setText("已选: " + selectSpecStr);
            tvSelectSpec.setVisibility(View.VISIBLE);
            rvGoodSpec.setVisibility(View.VISIBLE);
            attributeAdapter.setList(list);

            String str = "";
            for (int j = 0; j < attributeAdapter.getData().size(); j++) {
                if (attributeAdapter.getData().get(j).isSelect()) {
                    if (attributeAdapter.getData().get(j).getObjectId().equals("-1")) {
                        mGoodsListBean.getDefaultSpec().setId(attributeAdapter.getData().get(j).getId());
                    } else {
                        str = str + (XfxPhoneUtils.checkIsNotNull(str) ? "," : "") + attributeAdapter.getData().get(j).getId();
                    }
                }
            }
            mGoodsListBean.setGoodsAttrItemIds(str);
            handleGoods.setData2(this, mGoodsListBean, 2, 4, 0);
        } else {
            tvSelectSpec.setVisibility(View.GONE);
            rvGoodSpec.setVisibility(View.GONE);
            handleGoods.setData(this, mGoodsListBean, 1, 1, 0);
        }
    }

    /**
     * Dispatches taps by view id to search, back, shop share, coupons, clearing and submitting the
     * cart, goods share and closing the detail panel.
     */
    @OnClick({2131296668, 2131296415, 2131296674, 2131296708, 2131297261, 2131297475, 2131297470, 2131296822, 2131297553, 2131296681})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens goods search with the shop detail; its result comes back under request code
            // 0X101 in onActivityResult.
            case R.id.card_search:
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopDetailEntity", mShopDetailEntity);
                gotoActivityForResult(SearchGoodsActivity.class, bundle, 0X101);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // Shop share: the logo is loaded as a bitmap first, and only once it is ready is a
                // mini program card sent to a WeChat chat. The page path carries the shop id and
                // the user's college id, the title is the shop name, and the thumbnail is the
                // zoomed logo, or the launcher icon when the bitmap is null. A failed load
                // dismisses the dialog, shows a toast and sends nothing.
                Glide.with(this).asBitmap().load(logoImg).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://www.shop.example/";
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
                        miniProgramObj.path = "/pages/subPackage/store/index/index?id=" + id + "&shareCollegeId=" + XfxUserHelper.getInstance().getCollegeId();//小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = mShopDetailEntity.getName();
                        msg.description = "[校园快送,送餐到寝]";
                        Bitmap thumbBmp = resource == null ? BitmapFactory.decodeResource(MerchantActivity.this.getResources(), R.mipmap.ic_launcher) : XfxBitmapUtils.imageZoom(resource);
                        msg.thumbData = XfxPhoneUtils.bmpToByteArray(thumbBmp);// 小程序消息封面图片
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                        api.sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dialogDismiss();
                        ToastUtils.show("保存失败");
                    }
                });
                break;
            // Coupon popup: tvCouponCount is enabled on the tap and disabled when the popup
            // closes, and nothing else happens until the shop detail has loaded. The claim and
            // dismiss listeners are set again on each opening. A claim first checks login, then
            // stores the row position and sends the take request with the coupon id; getCoupons
            // marks that row when it succeeds.
            case R.id.shadow_layout:
                tvCouponCount.setEnabled(true);
                if (mShopDetailEntity == null) {
                    return;
                }

                if (popShopCoupons == null) {
                    popShopCoupons = new XfxPopShopCoupons(this, mShopDetailEntity);
                }
                popShopCoupons.showPopupWindow();
                popShopCoupons.getShopPopCouponsAdapter().setGetCouponsClickListener(new ShopPopCouponsAdapter.OnGetCouponsClickListener() {
                    @Override
                    public void setCouponsClickListener(int position, ShopCouponEntity shopCouponEntity) {
                        if (XfxUserHelper.getInstance().checkLogin(MerchantActivity.this)) {
                            getCouponsPosition = position;
                            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                            map.put("id", shopCouponEntity.getId());
                            couponsPresenter.getCouponsTakeApi(MerchantActivity.this, map);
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
            // After confirmation the sheet collapses and the local cart is cleared at once, before
            // the delete request is sent; the delete callback triggers no re-fetch.
            case R.id.tv_clean_car:
                XfxPopCommonDialog popCommonDialog = new XfxPopCommonDialog(this, "确定清空购物车吗?", "取消", "确定");
                popCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popCommonDialog.dismiss();
                        shopCarBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        clearShoppingCart();
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("shopId", id);
                        shoppingCarPresenter.getShoppingCarDelApi(MerchantActivity.this, map);
                    }

                    @Override
                    public void onCancelClicked() {
                        popCommonDialog.dismiss();
                    }
                });
                popCommonDialog.showPopupWindow();
                break;
            // Submitting turns each cart row into an order line with count, spec id and its
            // attribute names when present, then opens order confirmation under request code
            // 0X100; an empty cart does nothing.
            case R.id.tv_commit:
                // 提交订单
                if (shoppingCartAdapter != null && shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
                    List<OrderPreMapEntity> mapEntityList = new ArrayList<>();
                    for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                        OrderPreMapEntity orderPreMapEntity = new OrderPreMapEntity();
                        orderPreMapEntity.setCount(shoppingCartAdapter.getData().get(i).getSelectCount());
                        orderPreMapEntity.setGoodsSpecId(shoppingCartAdapter.getData().get(i).getDefaultSpec().getId());
                        String goodsAttrItemName = "";
                        goodsAttrItemName = goodsAttrItemName + (XfxPhoneUtils.checkIsNotNull(goodsAttrItemName) ? "," : "") + shoppingCartAdapter.getData().get(i).getGoodsAttrItemNames();
                        if (checkIsNotNull(goodsAttrItemName)) {
                            orderPreMapEntity.setGoodsAttrItemName(goodsAttrItemName);
                        }
                        XfxLog.d("MerchantActivity", "goodsAttrItemName==" + goodsAttrItemName);
                        mapEntityList.add(orderPreMapEntity);
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("orderPreMapEntityList", (Serializable) mapEntityList);
                    gotoActivityForResult(OrderCommitActivity.class, bundle1, 0X100);
                }
                break;
            // Goods share works like the shop share but uses the goods shown in the detail panel:
            // its image, its name as title, and a path with its shop id plus a shareGoodsId. It
            // needs mGoodsListBean, which only popShowDetail sets.
            case R.id.tv_good_share:
                // 商品的分享
                Glide.with(this).asBitmap().load(mGoodsListBean.getImg().getFileUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://www.shop.example/";
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
                        miniProgramObj.path = "/pages/subPackage/store/index/index?id=" + mGoodsListBean.getShopId() + "&shareCollegeId=" + XfxUserHelper.getInstance().getCollegeId() + "&shareGoodsId=" + mGoodsListBean.getId();//小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = mGoodsListBean.getName();
                        msg.description = "[校园快送,送餐到寝]";
                        Bitmap thumbBmp = resource == null ? BitmapFactory.decodeResource(MerchantActivity.this.getResources(), R.mipmap.ic_launcher) : XfxBitmapUtils.imageZoom(resource);
                        msg.thumbData = XfxPhoneUtils.bmpToByteArray(thumbBmp);// 小程序消息封面图片
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                        api.sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.show("保存失败");
                    }
                });
                break;
            // Hides the detail content and collapses the shared sheet.
            case R.id.img_good_close:
                llGoodDetail.setVisibility(View.GONE);
                goodDetailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }


    /**
     * Resets every local trace of the cart without sending a request: cart beans get count 0
     * before the list is dropped, every goods row is zeroed and redrawn, the corner number and
     * category badges are cleared, the price view gets 0 and packaging shows ¥0.00. It does
     * nothing if the adapter is null and needs goodsFragment's adapter to exist.
     */
    private void clearShoppingCart() {
        if (shoppingCartAdapter != null) {
            List<ProductManageByTypeEntity.GoodsListBean> cartList = shoppingCartAdapter.getData();
            if (cartList != null && cartList.size() > 0) {
                for (int j = 0; j < cartList.size(); j++) {
                    cartList.get(j).setSelectCount(0);
                }
            }
            shoppingCartAdapter.setList(new ArrayList<>());
            for (int i = 0; i < goodsFragment.getGoodsAdapter().getData().size(); i++) {
                goodsFragment.getGoodsAdapter().getData().get(i).setSelectCount(0);
            }
            goodsFragment.getGoodsAdapter().notifyDataSetChanged();
            // 右下角数量
            shoppingCartView.showNumber(0);
            // 商品分类的数量
            HashMap<String, Integer> map2 = new HashMap<>();
            goodsFragment.getGoodsTitleAdapter().updateBadge(map2);
            // 更新价格
            shoppingCartView.updatePrice(0.0);
            tvPackagePrice.setText("¥0.00");
        }
    }

    /**
     * Recomputes everything derived from the cart; an empty cart returns without changes, so
     * emptying the views is left to clearShoppingCart.
     */
    private void handleShoppingCartData() {
        if (shoppingCartAdapter != null && shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
            // 右下角选中的下单数量
            int number = 0;
            // Sums per row: number adds counts, packMoney adds box price times count, and sumPrice
            // adds price times count, scaled by discount/10 when the discount is non-zero. Rows A
            // (price 20, discount 8, count 2, box 1) and B (price 5, no discount, count 1, box 1)
            // give number 3, sumPrice 32 + 5 = 37 and packMoney 3.
            Double sumPrice = 0D;
            Double packMoney = 0D;
            HashMap<String, Integer> map2 = new HashMap<>();
            if (shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
                for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                    number += shoppingCartAdapter.getData().get(i).getSelectCount();
                    // 打包费
                    packMoney = packMoney + (shoppingCartAdapter.getData().get(i).getDefaultSpec().getBoxPrice() * shoppingCartAdapter.getData().get(i).getSelectCount());
                    if (shoppingCartAdapter.getData().get(i).getDiscount() != 0) {
                        // 计算商品总价格
                        sumPrice += shoppingCartAdapter.getData().get(i).getDefaultSpec().getGoodsPrice() * shoppingCartAdapter.getData().get(i).getDiscount() / 10 * shoppingCartAdapter.getData().get(i).getSelectCount();
                    } else {
                        sumPrice += shoppingCartAdapter.getData().get(i).getDefaultSpec().getGoodsPrice() * shoppingCartAdapter.getData().get(i).getSelectCount();
                    }
                }
            }
            shoppingCartView.showNumber(number);
            shoppingCartView.updatePrice(sumPrice);
            tvPackagePrice.setText("¥" + packMoney);
            // 如果存在配送费规则，更新配送费
            if (mShopDetailEntity != null && mShopDetailEntity.getShopRelList() != null && mShopDetailEntity.getShopRelList().size() > 0) {
                // Picks the first delivery rule with min <= sumPrice < max, judged on goods price
                // without packaging. With rules [0,20) fee 3 and [20,50) fee 2, a total of 37
                // shows fee 2; when no rule matches, the previous fee text stays.
                for (int i = 0; i < mShopDetailEntity.getShopRelList().size(); i++) {
                    if (mShopDetailEntity.getShopRelList().get(i).getMin() <= sumPrice && mShopDetailEntity.getShopRelList().get(i).getMax() > sumPrice) {
                        tvExpressFree.setText("另需配送费" + mShopDetailEntity.getShopRelList().get(i).getExpressFee() + "元");
                        break;
                    }
                }
            }

            // 把选中的餐品数量赋值到商品详情列表展示
            if (goodsFragment.getGoodsAdapter().getData() != null && goodsFragment.getGoodsAdapter().getData().size() > 0) {
                // Copies cart counts onto goods rows: each row gets the sum of counts of the cart
                // rows whose goodId equals its id, so one goods in two specs with counts 1 and 2
                // shows 3. Goods rows with no matching cart row keep whatever count they already
                // had.
                for (int i = 0; i < goodsFragment.getGoodsAdapter().getData().size(); i++) {
                    if (shoppingCartAdapter.getData() != null && shoppingCartAdapter.getData().size() > 0) {
                        int number2 = 0;
                        for (int j = 0; j < shoppingCartAdapter.getData().size(); j++) {
                            if (shoppingCartAdapter.getData().get(j).getGoodId().equals(goodsFragment.getGoodsAdapter().getData().get(i).getId())) {
                                number2 += shoppingCartAdapter.getData().get(j).getSelectCount();
                                goodsFragment.getGoodsAdapter().getData().get(i).setSelectCount(number2);
                                goodsFragment.getGoodsAdapter().notifyDataSetChanged();
                            }
                        }
                        // 获取购物车每个商品选中的数量
                        int selectNumber = goodsFragment.getGoodsAdapter().getData().get(i).getSelectCount() + 0;
                        // 更新分类对应的商品数量
                        if (map2.containsKey(goodsFragment.getGoodsAdapter().getData().get(i).getTypeName())) {
                            // Category badges sum the counts of goods rows per typeName, e.g. two
                            // rows of one type with 3 and 1 give a badge of 4; the map is pushed
                            // after every row, so the last push carries the full totals.
                            int temp = map2.get(goodsFragment.getGoodsAdapter().getData().get(i).getTypeName());
                            map2.put(goodsFragment.getGoodsAdapter().getData().get(i).getTypeName(), temp + selectNumber);
                        } else {
                            map2.put(goodsFragment.getGoodsAdapter().getData().get(i).getTypeName(), selectNumber);
                        }
                        goodsFragment.getGoodsTitleAdapter().updateBadge(map2);
                    }
                }
            }

        }
    }

    // 数量减到0时重置商品列表中对应商品的数量
    private void subCountItemNotify(ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        // Zeroes and redraws only the first goods row whose default spec id equals the given
        // bean's; onMinusGoodsClick calls this when a count reaches 0.
        for (int j = 0; j < goodsFragment.getGoodsAdapter().getData().size(); j++) {
            if (goodsListBean.getDefaultSpec().getId().equals(goodsFragment.getGoodsAdapter().getData().get(j).getDefaultSpec().getId())) {
                goodsFragment.getGoodsAdapter().getData().get(j).setSelectCount(0);
                goodsFragment.getGoodsAdapter().notifyItemChanged(j);
                break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; other result codes leave the page unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Besides the server-side delete, ChangeTabEvent(2) is posted on the default
                // EventBus and this page closes.
                case 0X100:
                    // 订单提交页返回，清空购物车
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("shopId", id);
                    shoppingCarPresenter.getShoppingCarDelApi(this, map);
                    EventBus.getDefault().post(new ChangeTabEvent(2));
                    finish();
                    break;
                // Search results are handled 200 ms later. The "type" extra defaults to 1, which
                // clears the local cart and re-fetches it so changes made in search show here;
                // type 2 deletes the server cart, posts ChangeTabEvent(2) and closes, as for
                // 0X100. Other types do nothing.
                case 0X101:
                    // 商品搜索界面返回
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switch (data.getIntExtra("type", 1)) {
                                case 1:
                                    // 清空购物车数量并重新获取
                                    clearShoppingCart();
                                    getCarData();
                                    break;
                                case 2:
                                    // 调用清空购物车接口
                                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                    map.put("shopId", id);
                                    shoppingCarPresenter.getShoppingCarDelApi(MerchantActivity.this, map);
                                    EventBus.getDefault().post(new ChangeTabEvent(2));
                                    finish();
                                    break;
                            }
                        }
                    }, 200);
                    break;
            }
        }
    }

    /**
     * Creates the WeChat API with signature checking on and registers the app id, so api is ready
     * for both share actions.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }


}
