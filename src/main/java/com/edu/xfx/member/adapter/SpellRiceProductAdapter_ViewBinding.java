/*
 * Connects the five view fields of SpellRiceProductAdapter, including the root layout used for
 * highlighting, to one row's views, and clears them on unbind. The constructor throws on any
 * missing view, and unbind throws when repeated.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SpellRiceProductAdapter_ViewBinding implements Unbinder {
  private SpellRiceProductAdapter target;

  public SpellRiceProductAdapter_ViewBinding(SpellRiceProductAdapter target, View source) {
    this.target = target;

    // The root layout is package-private in the adapter, but this class shares its package, so it
    // can still assign the field.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SpellRiceProductAdapter target = this.target;
    // The target is captured locally before the field is nulled, so the clearing below still
    // reaches the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.img = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
