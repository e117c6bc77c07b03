/*
 * Looks up every view that SendSpellRiceDetailActivity needs in a source view tree and stores each
 * one in the activity's fields. It also wires six of them (back, collection, share, the shop row
 * and the two purchase rows) to the activity's single onBindClick handler. Each lookup is
 * required, so construction fails at once if an id is absent or the view has another type. unbind
 * reverses all of this: it clears the activity's view fields, detaches the click listeners and
 * drops the target, so a second unbind is rejected.
 */
package com.edu.xfx.member.ui.spellrice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SendSpellRiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value here marks the binding as already cleared.
   */
  private SendSpellRiceDetailActivity target;

  /**
   * Each clickXxx field keeps the view that received a listener so unbind can remove it. The
   * activity's own fields are no use for this, because unbind nulls them before detaching the
   * listeners.
   */
  private View clickImgBack;

  private View clickImgCollection;

  private View clickImgShare;

  private View clickLlShop;

  private View clickLlSingleBug;

  private View clickLlSpellRiceBug;

  @UiThread
  public SendSpellRiceDetailActivity_ViewBinding(SendSpellRiceDetailActivity target) {
    // Uses the window's decor view as the root. The activity's content must therefore already be
    // set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSpellRiceDetailActivity_ViewBinding(final SendSpellRiceDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first so that one reference can be
    // both cast into the activity field and kept for unbind.
    View view;
    // The quoted text only feeds the exception message raised when the id is missing or the view
    // has the wrong type.
    target.imgProductTop = Utils.findRequiredViewAsType(source, R.id.img_product_top, "field 'imgProductTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBindClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    clickImgBack = view;
    // Debounced, so rapid repeat taps are dropped instead of each one reaching onBindClick. The
    // handler receives the tapped view, which is how one method serves all six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'imgCollection' and method 'onBindClick'");
    target.imgCollection = Utils.castView(view, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    clickImgCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onBindClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    clickImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without a listener are found and cast in one step, and no reference to them is kept
    // here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.rvMoreProduct = Utils.findRequiredViewAsType(source, R.id.rv_more_product, "field 'rvMoreProduct'", RecyclerView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDes = Utils.findRequiredViewAsType(source, R.id.tv_product_des, "field 'tvProductDes'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvTimeArrive = Utils.findRequiredViewAsType(source, R.id.tv_time_arrive, "field 'tvTimeArrive'", TextView.class);
    target.imgShopHeader = Utils.findRequiredViewAsType(source, R.id.img_shop_header, "field 'imgShopHeader'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvArriveTime2 = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time2, "field 'tvArriveTime2'", TextView.class);
    // The shop row is bound like the image buttons above: it gets both a field and an onBindClick
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onBindClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    clickLlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.rvNowSpellRice = Utils.findRequiredViewAsType(source, R.id.rv_now_spell_rice, "field 'rvNowSpellRice'", RecyclerView.class);
    target.llMoreSpellRice = Utils.findRequiredViewAsType(source, R.id.ll_more_spell_rice, "field 'llMoreSpellRice'", LinearLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_single_bug, "field 'llSingleBug' and method 'onBindClick'");
    target.llSingleBug = Utils.castView(view, R.id.ll_single_bug, "field 'llSingleBug'", LinearLayout.class);
    clickLlSingleBug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvSpellRicePrice = Utils.findRequiredViewAsType(source, R.id.tv_spell_rice_price, "field 'tvSpellRicePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_spell_rice_bug, "field 'llSpellRiceBug' and method 'onBindClick'");
    target.llSpellRiceBug = Utils.castView(view, R.id.ll_spell_rice_bug, "field 'llSpellRiceBug'", LinearLayout.class);
    clickLlSpellRiceBug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first. A second call then finds null and
    // throws.
    SendSpellRiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views. Touching any of these fields after unbind
    // gives a NullPointerException.
    target.imgProductTop = null;
    target.imgBack = null;
    target.imgCollection = null;
    target.imgShare = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.rvMoreProduct = null;
    target.appbarLayout = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvOldPrice = null;
    target.tvNum = null;
    target.tvProductName = null;
    target.tvProductDes = null;
    target.tvDelivery = null;
    target.tvTimeArrive = null;
    target.imgShopHeader = null;
    target.tvShopName = null;
    target.tvRating = null;
    target.tvArriveTime2 = null;
    target.llShop = null;
    target.tvNum2 = null;
    target.rvNowSpellRice = null;
    target.llMoreSpellRice = null;
    target.coordinator = null;
    target.tvSinglePrice = null;
    target.llSingleBug = null;
    target.tvSpellRicePrice = null;
    target.llSpellRiceBug = null;

    // Listeners are removed through the saved views, because the anonymous listeners capture
    // target and would otherwise keep it reachable from the views.
    clickImgBack.setOnClickListener(null);
    clickImgBack = null;
    clickImgCollection.setOnClickListener(null);
    clickImgCollection = null;
    clickImgShare.setOnClickListener(null);
    clickImgShare = null;
    clickLlShop.setOnClickListener(null);
    clickLlShop = null;
    clickLlSingleBug.setOnClickListener(null);
    clickLlSingleBug = null;
    clickLlSpellRiceBug.setOnClickListener(null);
    clickLlSpellRiceBug = null;
  }
}
