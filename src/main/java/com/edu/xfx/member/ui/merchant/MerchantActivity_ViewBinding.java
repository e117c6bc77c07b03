/*
 * Looks up each view of a MerchantActivity by id under a root view, casts it to the declared type
 * and stores it in the activity's fields. It also attaches debounced click listeners to ten views,
 * all forwarding to the activity's single onViewClicked handler, which must tell them apart by
 * view id. References to those ten clickable views are kept in this object's own fields so that
 * unbind can detach the listeners later, even for views the activity holds no field for. Binding
 * happens entirely in the constructor. unbind is meant to run once: it nulls the activity's
 * fields, removes the listeners, and a second call throws IllegalStateException.
 */
package com.edu.xfx.member.ui.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxMaxHeightRecyclerView;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;
import com.edu.xfx.member.views.xfxmerchant.XfxShoppingCart;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ==========================================
 * ==  Describe: 商家详情
 * ==========================================
 */
public class MerchantActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private MerchantActivity target;

  /**
   * Views that received a click listener, remembered only so unbind can clear them; of these, only
   * llGoodDetail is also stored in a field on the activity.
   */
  private View llGoodDetailView;
  private View imgBackView;
  private View cardSearchView;
  private View imgCollectionView;
  private View imgShareView;
  private View shadowLayoutView;
  private View tvCommitView;
  private View tvCleanCarView;
  private View tvGoodShareView;
  private View imgGoodCloseView;

  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    // Temporary holder for views that need both a typed field and a listener, so the same instance
    // is found once and then used twice.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted description only names the field in that error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgShopTop = Utils.findRequiredViewAsType(source, R.id.img_shop_top, "field 'imgShopTop'", ImageView.class);
    target.imgShopHeader = Utils.findRequiredViewAsType(source, R.id.img_shop_header, "field 'imgShopHeader'", ImageView.class);
    target.tvShopTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_tag, "field 'tvShopTag'", SuperTextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_mouth_sales, "field 'tvMouthSales'", TextView.class);
    target.tvTotalSales = Utils.findRequiredViewAsType(source, R.id.tv_total_sales, "field 'tvTotalSales'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDelivery1 = Utils.findRequiredViewAsType(source, R.id.tv_delivery1, "field 'tvDelivery1'", SuperTextView.class);
    target.tvDelivery2 = Utils.findRequiredViewAsType(source, R.id.tv_delivery2, "field 'tvDelivery2'", SuperTextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.relCoupons = Utils.findRequiredViewAsType(source, R.id.rel_coupons, "field 'relCoupons'", RelativeLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.shoppingCartView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_view, "field 'shoppingCartView'", XfxShoppingCart.class);
    target.tvExpressFree = Utils.findRequiredViewAsType(source, R.id.tv_express_free, "field 'tvExpressFree'", TextView.class);
    target.llShopCar = Utils.findRequiredViewAsType(source, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    // Found as a plain View first, because it serves both as the activity's llGoodDetail field and
    // as a click target.
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "field 'llGoodDetail' and method 'onViewClicked'");
    target.llGoodDetail = Utils.castView(view, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
    llGoodDetailView = view;
    // Butter Knife's debouncing listener drops further clicks until its queued reset runs on the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShoppingCartRoot = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_root, "field 'llShoppingCartRoot'", LinearLayout.class);
    target.rvShoppingCart = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'rvShoppingCart'", XfxMaxHeightRecyclerView.class);
    // Stored as a plain View with no cast, since the field's type is View.
    target.viewShopCartBg = Utils.findRequiredView(source, R.id.view_shop_cart_bg, "field 'viewShopCartBg'");
    target.imgGoodDetail = Utils.findRequiredViewAsType(source, R.id.img_good_detail, "field 'imgGoodDetail'", ImageView.class);
    target.tvProductTag = Utils.findRequiredViewAsType(source, R.id.tv_product_tag, "field 'tvProductTag'", SuperTextView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_good_mouth_sales, "field 'tvGoodMouthSales'", TextView.class);
    target.tvGoodTotalSales = Utils.findRequiredViewAsType(source, R.id.tv_good_total_sales, "field 'tvGoodTotalSales'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", SuperTextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", SuperTextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_old_price, "field 'tvGoodOldPrice'", TextView.class);
    target.tvGoodRemark = Utils.findRequiredViewAsType(source, R.id.tv_good_remark, "field 'tvGoodRemark'", TextView.class);
    target.tvSelectSpec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tvSelectSpec'", TextView.class);
    target.handleGoods = Utils.findRequiredViewAsType(source, R.id.handle_goods, "field 'handleGoods'", XfxHandleGoods.class);
    target.rvGoodSpec = Utils.findRequiredViewAsType(source, R.id.rv_good_spec, "field 'rvGoodSpec'", RecyclerView.class);
    target.merchantGoodsBottom = Utils.findRequiredViewAsType(source, R.id.merchant_goods_bottom, "field 'merchantGoodsBottom'", CoordinatorLayout.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    // img_back has no field on the activity; it is bound only to deliver clicks, so its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_search, "method 'onViewClicked'");
    cardSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection, "method 'onViewClicked'");
    imgCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shadow_layout is also only a click target, like the other views from here to the end of the
    // constructor.
    view = Utils.findRequiredView(source, R.id.shadow_layout, "method 'onViewClicked'");
    shadowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_car, "method 'onViewClicked'");
    tvCleanCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_share, "method 'onViewClicked'");
    tvGoodShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_good_close, "method 'onViewClicked'");
    imgGoodCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy lets this.target be cleared first while the fields are still reached through the
    // old reference.
    MerchantActivity target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop holding the view tree after unbinding; any
    // later use of these fields in the activity will hit null.
    target.rootView = null;
    target.appBarLayout = null;
    target.imgShopTop = null;
    target.imgShopHeader = null;
    target.tvShopTag = null;
    target.tvShopName = null;
    target.tvRating = null;
    target.tvMouthSales = null;
    target.tvTotalSales = null;
    target.tvTime = null;
    target.tvDelivery1 = null;
    target.tvDelivery2 = null;
    target.tvNotice = null;
    target.relCoupons = null;
    target.rvCoupon = null;
    target.tvCouponCount = null;
    target.magicIndicator = null;
    target.viewPage = null;
    target.shoppingCartView = null;
    target.tvExpressFree = null;
    target.llShopCar = null;
    target.llGoodDetail = null;
    target.llShoppingCartRoot = null;
    target.rvShoppingCart = null;
    target.viewShopCartBg = null;
    target.imgGoodDetail = null;
    target.tvProductTag = null;
    target.tvGoodTitle = null;
    target.tvGoodMouthSales = null;
    target.tvGoodTotalSales = null;
    target.tvDiscount = null;
    target.tvSingle = null;
    target.tvGoodPrice = null;
    target.tvGoodOldPrice = null;
    target.tvGoodRemark = null;
    target.tvSelectSpec = null;
    target.handleGoods = null;
    target.rvGoodSpec = null;
    target.merchantGoodsBottom = null;
    target.tvPackagePrice = null;

    // Listeners are removed through this object's own references because most of these views have
    // no field on the activity; removing them also drops each anonymous listener's reference to
    // the activity.
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    cardSearchView.setOnClickListener(null);
    cardSearchView = null;
    imgCollectionView.setOnClickListener(null);
    imgCollectionView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    shadowLayoutView.setOnClickListener(null);
    shadowLayoutView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvCleanCarView.setOnClickListener(null);
    tvCleanCarView = null;
    tvGoodShareView.setOnClickListener(null);
    tvGoodShareView = null;
    imgGoodCloseView.setOnClickListener(null);
    imgGoodCloseView = null;
  }
}
