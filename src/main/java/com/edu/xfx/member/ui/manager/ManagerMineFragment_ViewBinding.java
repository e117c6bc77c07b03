/*
 * Connects ManagerMineFragment's annotated fields to views in its layout and routes clicks on the
 * today-income and total-income cards to the fragment's onClick. The constructor fills every field
 * from the source view and fails if any id is missing or has the wrong type. unbind later nulls
 * those same fields and removes the two click listeners, so the fragment must not touch its views
 * after unbinding. unbind can run only once per binding.
 */
package com.edu.xfx.member.ui.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class ManagerMineFragment_ViewBinding implements Unbinder {
  private ManagerMineFragment target;

  /**
   * Kept so unbind can remove this listener after the fragment's field has been cleared.
   */
  private View llTodayAmountView;

  private View llAllAmountView;

  @UiThread
  public ManagerMineFragment_ViewBinding(final ManagerMineFragment target, View source) {
    this.target = target;

    View view;
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTodayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_today_order_num, "field 'tvTodayOrderNum'", TextView.class);
    target.tvTodayAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tvTodayAmount'", TextView.class);
    // One lookup feeds both the llTodayAmount field and the click listener, so the same view
    // object serves both.
    view = Utils.findRequiredView(source, R.id.ll_today_amount, "field 'llTodayAmount' and method 'onClick'");
    target.llTodayAmount = Utils.castView(view, R.id.ll_today_amount, "field 'llTodayAmount'", CardView.class);
    llTodayAmountView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a fast double tap opens the detail
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_all_order_num, "field 'tvAllOrderNum'", TextView.class);
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tvAllAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_amount, "field 'llAllAmount' and method 'onClick'");
    target.llAllAmount = Utils.castView(view, R.id.ll_all_amount, "field 'llAllAmount'", CardView.class);
    llAllAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grids and the super card are bound without listeners; the fragment sets up their
    // behaviour itself in initViews.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cardSuper = Utils.findRequiredViewAsType(source, R.id.card_super, "field 'cardSuper'", CardView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMineFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvPhone = null;
    target.tvTodayOrderNum = null;
    target.tvTodayAmount = null;
    target.llTodayAmount = null;
    target.tvAllOrderNum = null;
    target.tvAllAmount = null;
    target.llAllAmount = null;
    target.rv = null;
    target.cardSuper = null;
    target.rv2 = null;

    // Listeners are detached before the view references are released, so the views no longer call
    // back into the fragment.
    llTodayAmountView.setOnClickListener(null);
    llTodayAmountView = null;
    llAllAmountView.setOnClickListener(null);
    llAllAmountView = null;
  }
}
