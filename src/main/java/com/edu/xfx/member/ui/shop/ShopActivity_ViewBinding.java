/*
 * Binds the shop screen's views into fields of ShopActivity and sends clicks on nine views to its
 * onViewClicked method. The two-argument constructor finds each view by resource id under a root
 * view. It assigns the activity's fields, including several third-party widget types, and attaches
 * debounced listeners whose views it keeps in its own fields. unbind reverses both steps: it nulls
 * the activity's view fields and detaches each listener. It may run only once, because it clears
 * the stored target first.
 */
package com.edu.xfx.member.ui.shop;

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
import com.edu.xfx.member.views.xfxshop.XfxAddWidget;
import com.edu.xfx.member.views.xfxshop.XfxShopCarView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. This field is non-null from construction until unbind, and unbind uses its
   * null value to reject a second call.
   */
  private ShopActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. Of the nine, only llGoodDetail
   * also has an activity field.
   */
  private View llGoodDetailView;

  private View imgBackView;

  private View imageSearchView;

  private View imageShareView;

  /**
   * shadow_layout is bound for clicks alone, so this field is the only reference the binding holds
   * to it.
   */
  private View shadowLayoutView;

  private View tvCommitView;

  private View tvCleanCarView;

  private View tvGoodShareView;

  private View imgGoodCloseView;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the decor view as the lookup root, which holds the layout's views only once
    // setContentView has run. Before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigning target first lets unbind later detect a cleared binding. The activity's bound fields
   * must be reachable from this class, because they are written directly.
   */
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // Holds whichever view is being given a listener. It is reassigned before each
    // setOnClickListener call.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.tvLeftShopName = Utils.findRequiredViewAsType(source, R.id.tv_left_shop_name, "field 'tvLeftShopName'", TextView.class);
    // findRequiredViewAsType checks that the found view is an instance of the class given. A
    // layout that uses a different widget type under this id fails here, not at a later cast.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgShopTop = Utils.findRequiredViewAsType(source, R.id.img_shop_top, "field 'imgShopTop'", ImageView.class);
    target.imgShopHeader = Utils.findRequiredViewAsType(source, R.id.img_shop_header, "field 'imgShopHeader'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_mouth_sales, "field 'tvMouthSales'", TextView.class);
    // SuperTextView is a library widget and is checked the same way as the platform types.
    target.tvIsTakeSelf = Utils.findRequiredViewAsType(source, R.id.tv_is_take_self, "field 'tvIsTakeSelf'", SuperTextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.relCoupons = Utils.findRequiredViewAsType(source, R.id.rel_coupons, "field 'relCoupons'", RelativeLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.shopCarView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'shopCarView'", XfxShopCarView.class);
    target.tvShipFree = Utils.findRequiredViewAsType(source, R.id.tv_ship_free, "field 'tvShipFree'", TextView.class);
    target.llShopCar = Utils.findRequiredViewAsType(source, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    // llGoodDetail is both a field and a click target. It is fetched as a View, cast into the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "field 'llGoodDetail' and method 'onViewClicked'");
    target.llGoodDetail = Utils.castView(view, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
    llGoodDetailView = view;
    // The debouncing listener ignores clicks on every debounced view until its posted re-enable
    // runs on the main thread. Taps on two buttons within that window therefore trigger only the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls onViewClicked with the clicked view, so the handler
        // must use v to decide which action applies.
        target.onViewClicked(v);
      }
    });
    // The lookups do not depend on each other. Their order only decides which view is reported
    // first when several are missing.
    target.carContainer = Utils.findRequiredViewAsType(source, R.id.car_container, "field 'carContainer'", LinearLayout.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    // blackView has no type argument and stays a plain View.
    target.blackView = Utils.findRequiredView(source, R.id.blackview, "field 'blackView'");
    target.imgGoodDetail = Utils.findRequiredViewAsType(source, R.id.img_good_detail, "field 'imgGoodDetail'", ImageView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_good_mouth_sales, "field 'tvGoodMouthSales'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_old_price, "field 'tvGoodOldPrice'", TextView.class);
    target.tvGoodRemark = Utils.findRequiredViewAsType(source, R.id.tv_good_remark, "field 'tvGoodRemark'", TextView.class);
    target.tvSelectSpec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tvSelectSpec'", TextView.class);
    target.addwidgetGood = Utils.findRequiredViewAsType(source, R.id.addwidget_good, "field 'addwidgetGood'", XfxAddWidget.class);
    target.rvGoodSpec = Utils.findRequiredViewAsType(source, R.id.rv_good_spec, "field 'rvGoodSpec'", RecyclerView.class);
    target.shopBottom = Utils.findRequiredViewAsType(source, R.id.shop_bottom, "field 'shopBottom'", CoordinatorLayout.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    // Views bound only for clicks have descriptions naming just the method, and that name appears
    // in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'onViewClicked'");
    imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'onViewClicked'");
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_layout, "method 'onViewClicked'");
    shadowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_car, "method 'onViewClicked'");
    tvCleanCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_share, "method 'onViewClicked'");
    tvGoodShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_good_close, "method 'onViewClicked'");
    imgGoodCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // target is read and then cleared before any field is touched, so a repeated call fails at
    // once with no side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views from the activity. Code that reads these fields
    // after unbind sees null.
    target.rootView = null;
    target.tvLeftShopName = null;
    target.appBarLayout = null;
    target.imgShopTop = null;
    target.imgShopHeader = null;
    target.tvShopName = null;
    target.tvRating = null;
    target.tvMouthSales = null;
    target.tvIsTakeSelf = null;
    target.tvNotice = null;
    target.relCoupons = null;
    target.rvCoupon = null;
    target.tvCouponCount = null;
    target.magicIndicator = null;
    target.viewPage = null;
    target.shopCarView = null;
    target.tvShipFree = null;
    target.llShopCar = null;
    target.llGoodDetail = null;
    target.carContainer = null;
    target.rvCar = null;
    target.blackView = null;
    target.imgGoodDetail = null;
    target.tvGoodTitle = null;
    target.tvGoodMouthSales = null;
    target.tvGoodPrice = null;
    target.tvGoodOldPrice = null;
    target.tvGoodRemark = null;
    target.tvSelectSpec = null;
    target.addwidgetGood = null;
    target.rvGoodSpec = null;
    target.shopBottom = null;
    target.tvPackagePrice = null;

    // Clearing each listener breaks the link from these views back to the activity through the
    // captured target. The stored references are then nulled so the binding holds no views.
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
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
