/*
 * Assigns SendCouponsAdapter's money, name, time and status text views from a row by id, failing
 * if one is missing or not a TextView. unbind clears all four fields.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SendCouponsAdapter_ViewBinding implements Unbinder {
  private SendCouponsAdapter target;

  /**
   * These assignments run for every bound row and overwrite the adapter's fields each time, so the
   * fields always match the row just bound.
   */
  public SendCouponsAdapter_ViewBinding(SendCouponsAdapter target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCouponsStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupons_status, "field 'tvCouponsStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SendCouponsAdapter target = this.target;
    // After the first unbind the target is null, so calling unbind again throws
    // IllegalStateException instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCouponsStatus = null;
  }
}
