/*
 * Connects SearchGoodsActivity's view fields to views in its layout and sends clicks from seven
 * views to the activity's single onClick(View), then undoes all of it in unbind. The constructor
 * looks up each view by resource id under the given source view and checks its type. It keeps a
 * private reference to every clickable view, so that unbind can later remove that view's listener.
 * Construct it only after the activity's content view is set, because every lookup is required and
 * a missing view throws. unbind clears the target's fields and the listeners, and it may run only
 * once.
 */
package com.edu.xfx.member.ui.merchant;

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
import com.edu.xfx.member.views.XfxEditText;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;
import com.edu.xfx.member.views.xfxmerchant.XfxShoppingCart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null marks bindings that are already
   * cleared.
   */
  private SearchGoodsActivity target;

  /**
   * This field and the six like it below are held only so unbind can detach the click listeners.
   * The target's own fields are cleared separately.
   */
  private View llGoodDetailView;

  private View tvSearchView;

  private View imgBackView;

  private View tvCleanCarView;

  private View tvCommitView;

  private View tvGoodShareView;

  private View imgGoodCloseView;

  /**
   * This convenience constructor searches the window's decor view, so ids resolve anywhere in the
   * activity's window.
   */
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws with the quoted description if the id is missing or the view has
   * another class. A layout change that drops or retypes any of these views fails here, at bind
   * time, rather than later with a null field.
   */
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    // A scratch holder for views that need both a field and a click listener, reused for each of
    // them in turn.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.shoppingCartView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_view, "field 'shoppingCartView'", XfxShoppingCart.class);
    target.tvExpressFree = Utils.findRequiredViewAsType(source, R.id.tv_express_free, "field 'tvExpressFree'", TextView.class);
    target.llShoppingCartRoot = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_root, "field 'llShoppingCartRoot'", LinearLayout.class);
    target.rvShoppingCart = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'rvShoppingCart'", RecyclerView.class);
    target.viewShopCartBg = Utils.findRequiredView(source, R.id.view_shop_cart_bg, "field 'viewShopCartBg'");
    target.merchantGoodsBottom = Utils.findRequiredViewAsType(source, R.id.merchant_goods_bottom, "field 'merchantGoodsBottom'", CoordinatorLayout.class);
    target.llShopCar = Utils.findRequiredViewAsType(source, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    // The view is first found as a plain View so a listener can be attached. castView then checks
    // its type before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "field 'llGoodDetail' and method 'onClick'");
    target.llGoodDetail = Utils.castView(view, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
    llGoodDetailView = view;
    // Every listener passes the clicked view to the same onClick, so the activity tells the seven
    // sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XfxEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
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
    // img_back, and the three views after it, get a click listener only and have no field on the
    // target. The private reference is the only handle unbind has on them.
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
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_share, "method 'onClick'");
    tvGoodShareView = view;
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

  /**
   * Releases what the constructor set up, so the activity's views no longer reach this binding
   * after teardown.
   */
  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the guard above.
    this.target = null;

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
    target.etSearch = null;
    target.tvSearch = null;
    target.smartRefresh = null;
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

    // Removing each listener drops the anonymous listener objects that capture target, so the
    // views stop referring to the activity.
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCleanCarView.setOnClickListener(null);
    tvCleanCarView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvGoodShareView.setOnClickListener(null);
    tvGoodShareView = null;
    imgGoodCloseView.setOnClickListener(null);
    imgGoodCloseView = null;
  }
}
