/*
 * Connects the five view fields of BalanceRecordAdapter to views found by id in a given row view,
 * and clears those fields on unbind. The constructor does all lookups at once.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type, and the error
 * message names the field.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class BalanceRecordAdapter_ViewBinding implements Unbinder {
  private BalanceRecordAdapter target;

  public BalanceRecordAdapter_ViewBinding(BalanceRecordAdapter target, View source) {
    this.target = target;

    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_money_status, "field 'tvMoneyStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceRecordAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvMoneyStatus = null;
  }
}
