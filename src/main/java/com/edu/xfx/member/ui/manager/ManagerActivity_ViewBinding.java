/*
 * Butter Knife binding for ManagerActivity. The constructor finds each annotated view under the
 * given root, stores it in the activity's fields, and routes the four clickable views to
 * onViewClicked through a debouncing listener. unbind undoes all of this.
 */
package com.edu.xfx.member.ui.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxCustomViewPager;

public class ManagerActivity_ViewBinding implements Unbinder {
  private ManagerActivity target;

  private View tvOrderView;
  private View tvHomeView;
  private View tvMineView;
  private View llSelectSchoolView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public ManagerActivity_ViewBinding(ManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerActivity_ViewBinding(final ManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", XfxCustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    // The view is kept here so that unbind can detach its click listener after the activity fields
    // are cleared.
    tvOrderView = view;
    // Every clickable view goes to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectSchool = Utils.findRequiredViewAsType(source, R.id.tv_select_school, "field 'tvSelectSchool'", TextView.class);
    target.imgSelectSchool = Utils.findRequiredViewAsType(source, R.id.img_select_school, "field 'imgSelectSchool'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_school, "field 'llSelectSchool' and method 'onViewClicked'");
    target.llSelectSchool = Utils.castView(view, R.id.ll_select_school, "field 'llSelectSchool'", LinearLayout.class);
    llSelectSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManagerActivity target = this.target;
    // Calling unbind a second time fails, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.tvOrder = null;
    target.tvHome = null;
    target.tvMsgNumber = null;
    target.tvMine = null;
    target.tvSelectSchool = null;
    target.imgSelectSchool = null;
    target.llSelectSchool = null;
    target.llBottom = null;
    target.rlMain = null;

    // Removes the listeners so that the views no longer point back to the activity through the
    // binding.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    llSelectSchoolView.setOnClickListener(null);
    llSelectSchoolView = null;
  }
}
