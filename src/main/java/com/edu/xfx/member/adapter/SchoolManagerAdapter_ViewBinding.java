/*
 * Connects a SchoolManagerAdapter to three text views found by id in a given root view, and later
 * releases them. The constructor fills the fields, and each view must exist with the expected
 * type. unbind clears the fields, and a second unbind call throws instead of repeating the
 * release.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SchoolManagerAdapter_ViewBinding implements Unbinder {
  private SchoolManagerAdapter target;

  public SchoolManagerAdapter_ViewBinding(SchoolManagerAdapter target, View source) {
    this.target = target;

    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolManagerAdapter target = this.target;
    // Because target is nulled right after this check, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvDeliveryTime = null;
    target.tvDeliveryMoney = null;
  }
}
