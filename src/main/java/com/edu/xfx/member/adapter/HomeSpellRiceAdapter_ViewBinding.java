/*
 * Connects a HomeSpellRiceAdapter to the views inside one row. The constructor looks up five views
 * by id under the given root and stores them in the adapter's fields, and unbind clears them
 * again. ButterKnife.bind in the adapter's convert is what creates it.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class HomeSpellRiceAdapter_ViewBinding implements Unbinder {
  private HomeSpellRiceAdapter target;

  public HomeSpellRiceAdapter_ViewBinding(HomeSpellRiceAdapter target, View source) {
    this.target = target;

    // Each lookup is required and typed, so if a row layout lacks one of these ids, or holds a
    // view of another class, binding fails instead of leaving a null field.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSpellRiceAdapter target = this.target;
    // The target is dropped before the fields are cleared, so a second call throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.img = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
