/*
 * Assigns the seven fee-row views, including the edit and delete buttons, to the adapter's fields.
 * unbind clears them again. A missing id or a wrong view type fails when the binding is
 * constructed.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class DeliveryFreeAdapter_ViewBinding implements Unbinder {
  private DeliveryFreeAdapter target;

  @UiThread
  public DeliveryFreeAdapter_ViewBinding(DeliveryFreeAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or has another class. The quoted field name
    // identifies it in the error.
    target.tvMinMax = Utils.findRequiredViewAsType(source, R.id.tv_min_max, "field 'tvMinMax'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDeliverySub = Utils.findRequiredViewAsType(source, R.id.tv_delivery_sub, "field 'tvDeliverySub'", TextView.class);
    target.tvZhongZhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhongzhuan, "field 'tvZhongZhuan'", TextView.class);
    target.tvSuShe = Utils.findRequiredViewAsType(source, R.id.tv_sushe, "field 'tvSuShe'", TextView.class);
    target.tvItemEdit = Utils.findRequiredViewAsType(source, R.id.tv_item_edit, "field 'tvItemEdit'", TextView.class);
    target.tvItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_delete, "field 'tvItemDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFreeAdapter target = this.target;
    // Unbinding twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMinMax = null;
    target.tvDelivery = null;
    target.tvDeliverySub = null;
    target.tvZhongZhuan = null;
    target.tvSuShe = null;
    target.tvItemEdit = null;
    target.tvItemDelete = null;
  }
}
