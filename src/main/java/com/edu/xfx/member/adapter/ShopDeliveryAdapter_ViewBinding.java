/*
 * Fills ShopDeliveryAdapter's two text fields from a row view when the adapter calls
 * ButterKnife.bind, and clears them again in unbind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class ShopDeliveryAdapter_ViewBinding implements Unbinder {
  private ShopDeliveryAdapter target;

  /**
   * Each lookup throws if the id is missing under source or the view found is not a TextView.
   */
  @UiThread
  public ShopDeliveryAdapter_ViewBinding(ShopDeliveryAdapter target, View source) {
    this.target = target;

    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  /**
   * Works only once: the target is nulled before the fields, so a repeated call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopDeliveryAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchool = null;
    target.tvMoney = null;
  }
}
