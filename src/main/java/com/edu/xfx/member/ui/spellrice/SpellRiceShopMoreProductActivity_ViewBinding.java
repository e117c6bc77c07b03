/*
 * Connects the view fields and click handling of SpellRiceShopMoreProductActivity to its inflated
 * layout. The constructor looks up each required view by resource id, casts it to the field's type
 * and assigns it on the activity. It then wires five clickable views to the activity's single
 * onClick method through debouncing listeners. The binder keeps the activity and those five views
 * so that unbind can later clear every field and detach every listener. unbind may be called only
 * once.
 */
package com.edu.xfx.member.ui.spellrice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;
import com.edu.xfx.member.views.xfxmerchant.XfxShoppingCart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpellRiceShopMoreProductActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind. A null value here is how unbind detects a second
   * call.
   */
  private SpellRiceShopMoreProductActivity target;

  /**
   * The five clickable views are kept here, apart from the activity's fields, because unbind needs
   * a reference to each one to remove its listener. Three of them (back, clean-cart and
   * close-detail) have no field on the activity at all.
   */
  private View llGoodDetailView;
  private View tvCommitView;
  private View imgBackView;
  private View tvCleanCarView;
  private View imgGoodCloseView;

  public SpellRiceShopMoreProductActivity_ViewBinding(
      SpellRiceShopMoreProductActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set. Otherwise the required lookups below fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets binding run against any view hierarchy that contains these ids.
   * target is final so that the anonymous listeners can capture it.
   */
  public SpellRiceShopMoreProductActivity_ViewBinding(
      final SpellRiceShopMoreProductActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is first fetched as a plain View so it can both
    // be cast into a field and be given a listener.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.shoppingCartView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_view, "field 'shoppingCartView'", XfxShoppingCart.class);
    target.tvExpressFree = Utils.findRequiredViewAsType(source, R.id.tv_express_free, "field 'tvExpressFree'", TextView.class);
    target.llShoppingCartRoot = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_root, "field 'llShoppingCartRoot'", LinearLayout.class);
    target.rvShoppingCart = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'rvShoppingCart'", RecyclerView.class);
    // viewShopCartBg is typed as a plain View, so no cast is applied.
    target.viewShopCartBg = Utils.findRequiredView(source, R.id.view_shop_cart_bg, "field 'viewShopCartBg'");
    target.merchantGoodsBottom = Utils.findRequiredViewAsType(source, R.id.merchant_goods_bottom, "field 'merchantGoodsBottom'", CoordinatorLayout.class);
    target.llShopCar = Utils.findRequiredViewAsType(source, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "field 'llGoodDetail' and method 'onClick'");
    target.llGoodDetail = Utils.castView(view, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
    llGoodDetailView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // on this row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that the activity's shared onClick can branch on
        // its id.
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.relGoodTop = Utils.findRequiredViewAsType(source, R.id.rel_good_top, "field 'relGoodTop'", RelativeLayout.class);
    target.tvGoodShare = Utils.findRequiredViewAsType(source, R.id.tv_good_share, "field 'tvGoodShare'", TextView.class);
    target.tvFeeDes = Utils.findRequiredViewAsType(source, R.id.tv_fee_des, "field 'tvFeeDes'", TextView.class);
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
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    // The submit button follows the same pattern: the view is cast into a field, its reference is
    // kept for unbind, and its debounced click goes to onClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, clean-cart and close-detail views are looked up only to attach listeners. This
    // binder assigns no activity field for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_car, "method 'onClick'");
    tvCleanCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_good_close, "method 'onClick'");
    imgGoodCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpellRiceShopMoreProductActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first marks the binding as cleared for the check above.
    this.target = null;

    // Every view field set in the constructor is cleared here. After unbind, the activity sees
    // null in all of them.
    target.rootView = null;
    target.shoppingCartView = null;
    target.tvExpressFree = null;
    target.llShoppingCartRoot = null;
    target.rvShoppingCart = null;
    target.viewShopCartBg = null;
    target.merchantGoodsBottom = null;
    target.llShopCar = null;
    target.llGoodDetail = null;
    target.rv = null;
    target.smartRefresh = null;
    target.relGoodTop = null;
    target.tvGoodShare = null;
    target.tvFeeDes = null;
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
    target.tvPackagePrice = null;
    target.tvCommit = null;

    // Each listener is removed before the view reference is dropped. The anonymous listeners
    // capture the activity, so leaving them attached would keep it reachable from the views.
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCleanCarView.setOnClickListener(null);
    tvCleanCarView = null;
    imgGoodCloseView.setOnClickListener(null);
    imgGoodCloseView = null;
  }
}
