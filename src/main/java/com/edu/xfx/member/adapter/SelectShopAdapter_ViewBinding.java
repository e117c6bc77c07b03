/*
 * Looks up SelectShopAdapter's picture, name and checkbox views in a row by id and stores them in
 * the adapter's fields. It fails if a view is missing or of the wrong type. unbind nulls them.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SelectShopAdapter_ViewBinding implements Unbinder {
  private SelectShopAdapter target;

  /**
   * Because the adapter creates a binding on each convert, these assignments replace whatever row
   * was bound before.
   */
  public SelectShopAdapter_ViewBinding(SelectShopAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectShopAdapter target = this.target;
    // The target is nulled here so that any later unbind call on this binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.cb = null;
  }
}
