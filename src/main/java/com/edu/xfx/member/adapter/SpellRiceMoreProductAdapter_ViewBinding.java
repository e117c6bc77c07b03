/*
 * Connects the six view fields of SpellRiceMoreProductAdapter to one row's views and releases them
 * again. The constructor fills every field by id, and unbind nulls them once; a repeated unbind
 * throws.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SpellRiceMoreProductAdapter_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means this binding is already released.
   */
  private SpellRiceMoreProductAdapter target;

  public SpellRiceMoreProductAdapter_ViewBinding(SpellRiceMoreProductAdapter target, View source) {
    this.target = target;

    // Throws when the id is missing from the row or the view is not of the requested class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SpellRiceMoreProductAdapter target = this.target;
    // A second unbind on the same instance fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvProductName = null;
    target.tvNum = null;
    target.tvArriveTime = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
