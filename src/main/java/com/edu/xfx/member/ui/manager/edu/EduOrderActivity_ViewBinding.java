/*
 * Binds EduOrderActivity's view fields to views found under a root view, and sends clicks on the
 * merchant, rider and building rows to the activity's single onClick method. The constructor must
 * run after the layout is set, because every lookup is required and fails if its id is absent.
 * unbind reverses the binding by nulling each field and detaching the three listeners it kept.
 */
package com.edu.xfx.member.ui.manager.edu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EduOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which also marks the binding
   * as cleared.
   */
  private EduOrderActivity target;

  /**
   * Clickable row views are kept here only so unbind can remove the listeners attached to them.
   */
  private View view7f090248;

  private View view7f090267;

  private View view7f090221;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public EduOrderActivity_ViewBinding(EduOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EduOrderActivity_ViewBinding(final EduOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'ivMerchant'", ImageView.class);
    // The row is fetched once as a plain View, so one reference serves both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onClick'");
    target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    view7f090248 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. All three rows call the same onClick, which must tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRider = Utils.findRequiredViewAsType(source, R.id.tv_rider, "field 'tvRider'", TextView.class);
    target.ivRider = Utils.findRequiredViewAsType(source, R.id.iv_rider, "field 'ivRider'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rider, "field 'llRider' and method 'onClick'");
    target.llRider = Utils.castView(view, R.id.ll_rider, "field 'llRider'", LinearLayout.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    target.ivBuilding = Utils.findRequiredViewAsType(source, R.id.iv_building, "field 'ivBuilding'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_building, "field 'llBuilding' and method 'onClick'");
    target.llBuilding = Utils.castView(view, R.id.ll_building, "field 'llBuilding'", LinearLayout.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EduOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.magicIndicator = null;
    target.viewPage = null;
    target.tvMerchant = null;
    target.ivMerchant = null;
    target.llMerchant = null;
    target.tvRider = null;
    target.ivRider = null;
    target.llRider = null;
    target.tvBuilding = null;
    target.ivBuilding = null;
    target.llBuilding = null;

    // Detaching the listeners removes the last references from these views back to the activity.
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
  }
}
