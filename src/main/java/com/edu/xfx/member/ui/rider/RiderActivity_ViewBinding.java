/*
 * Connects RiderActivity's layout to its fields and click handler. It looks up the pager and the
 * three tab labels, stores them in the activity's fields, and routes clicks on all three labels to
 * RiderActivity.onClick through debouncing listeners. unbind reverses this and may be called only
 * once.
 */
package com.edu.xfx.member.ui.rider;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxCustomViewPager;

public class RiderActivity_ViewBinding implements Unbinder {
  private RiderActivity target;

  private View tvFoodView;
  private View tvScanView;
  private View tvMineView;

  public RiderActivity_ViewBinding(RiderActivity target) {
    // The activity form searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public RiderActivity_ViewBinding(final RiderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so no field is left null.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", XfxCustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_food, "field 'tvFood' and method 'onClick'");
    target.tvFood = Utils.castView(view, R.id.tv_food, "field 'tvFood'", TextView.class);
    // The view is kept here so that unbind can remove its listener later.
    tvFoodView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onClick'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.tvFood = null;
    target.tvScan = null;
    target.tvMine = null;

    tvFoodView.setOnClickListener(null);
    tvFoodView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
  }
}
