/*
 * Finds the tv_name and img views in a row view and stores them in a SchoolFilterAdapter's fields,
 * and unbind sets them back to null.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SchoolFilterAdapter_ViewBinding implements Unbinder {
  private SchoolFilterAdapter target;

  public SchoolFilterAdapter_ViewBinding(SchoolFilterAdapter target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolFilterAdapter target = this.target;
    // Only the first unbind call works, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
  }
}
