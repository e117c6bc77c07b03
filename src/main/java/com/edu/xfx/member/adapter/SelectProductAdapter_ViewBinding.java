/*
 * Fills SelectProductAdapter's picture, name and checkbox fields from a row view by id, failing if
 * a required view is missing or of the wrong type. unbind nulls those fields.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SelectProductAdapter_ViewBinding implements Unbinder {
  private SelectProductAdapter target;

  /**
   * Each construction overwrites the adapter's fields, so they always hold the most recently bound
   * row.
   */
  public SelectProductAdapter_ViewBinding(SelectProductAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectProductAdapter target = this.target;
    // A second unbind on the same binding throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.cb = null;
  }
}
