/*
 * Assigns the phone view of a record row to the adapter's tvPhone field and clears it on unbind.
 * The lookup throws if the id is missing or the view is not a TextView.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class GetCouponsRecordAdapter_ViewBinding implements Unbinder {
  private GetCouponsRecordAdapter target;

  @UiThread
  public GetCouponsRecordAdapter_ViewBinding(GetCouponsRecordAdapter target, View source) {
    this.target = target;

    // The quoted field name appears in the exception if the lookup fails.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponsRecordAdapter target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
  }
}
