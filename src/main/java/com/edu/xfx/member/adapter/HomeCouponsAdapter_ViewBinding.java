/*
 * Fills HomeCouponsAdapter's four view fields from one coupon row and sets them to null on unbind.
 * The adapter's convert creates a new instance on every bind through ButterKnife.bind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class HomeCouponsAdapter_ViewBinding implements Unbinder {
  private HomeCouponsAdapter target;

  @UiThread
  public HomeCouponsAdapter_ViewBinding(HomeCouponsAdapter target, View source) {
    this.target = target;

    // Every ID must exist in the row with the matching view type, or the lookup throws an
    // exception that names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponsAdapter target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvUser = null;
  }
}
