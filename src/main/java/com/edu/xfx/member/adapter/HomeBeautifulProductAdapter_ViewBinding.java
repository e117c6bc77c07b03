/*
 * Wires the adapter's five view fields to the views found under a given row view, and clears them
 * again on unbind. Each lookup throws with the field's name in the message if the view is absent
 * or of another type.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class HomeBeautifulProductAdapter_ViewBinding implements Unbinder {
  private HomeBeautifulProductAdapter target;

  @UiThread
  public HomeBeautifulProductAdapter_ViewBinding(HomeBeautifulProductAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_mouth_sales, "field 'tvMouthSales'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled first, so a second unbind finds null and throws
    // instead of clearing twice.
    HomeBeautifulProductAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvMouthSales = null;
    target.tvName = null;
  }
}
