/*
 * Connects RiderMineFragment's inflated view to its seven view fields and sends clicks on six rows
 * to RiderMineFragment.onClick through debouncing listeners. The rows have no fields in the
 * fragment, so their views are held here only so that unbind can detach the listeners. unbind also
 * nulls every field, and it may run only once.
 */
package com.edu.xfx.member.ui.rider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class RiderMineFragment_ViewBinding implements Unbinder {
  private RiderMineFragment target;

  private View todayAmountView;
  private View allAmountView;
  private View balanceView;
  private View jiesuanView;
  private View orderView;
  private View runBuyView;

  /**
   * There is only a source-view constructor, so the caller supplies the fragment's inflated root
   * to search.
   */
  public RiderMineFragment_ViewBinding(final RiderMineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view is
    // not of the expected class, so a layout change that drops one fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTodayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_today_order_num, "field 'tvTodayOrderNum'", TextView.class);
    target.tvTodayAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tvTodayAmount'", TextView.class);
    target.tvAllOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_all_order_num, "field 'tvAllOrderNum'", TextView.class);
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tvAllAmount'", TextView.class);
    // The description names only the method because this row has no field in the fragment; it is
    // bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.ll_today_amount, "method 'onClick'");
    todayAmountView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on a
    // row starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_amount, "method 'onClick'");
    allAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiesuan, "method 'onClick'");
    jiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_run_buy, "method 'onClick'");
    runBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiderMineFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvTodayOrderNum = null;
    target.tvTodayAmount = null;
    target.tvAllOrderNum = null;
    target.tvAllAmount = null;

    // Each row's listener is removed before its reference is dropped, so the row no longer calls
    // into the fragment after unbinding.
    todayAmountView.setOnClickListener(null);
    todayAmountView = null;
    allAmountView.setOnClickListener(null);
    allAmountView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    jiesuanView.setOnClickListener(null);
    jiesuanView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    runBuyView.setOnClickListener(null);
    runBuyView = null;
  }
}
