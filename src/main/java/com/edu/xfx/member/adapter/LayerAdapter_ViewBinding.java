/*
 * Ties a LayerAdapter to one row's views. The constructor looks up the five row views by id and
 * stores them in the adapter's fields. unbind nulls them once and throws IllegalStateException if
 * called again.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class LayerAdapter_ViewBinding implements Unbinder {
  private LayerAdapter target;

  public LayerAdapter_ViewBinding(LayerAdapter target, View source) {
    this.target = target;

    // Each view is required and its class is checked, so a layout lacking any of these ids makes
    // binding fail at once.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvRiderSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_rider_subsidy, "field 'tvRiderSubsidy'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    LayerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what lets a repeated unbind be detected.
    this.target = null;

    target.tvDes = null;
    target.tvExpress = null;
    target.tvRiderSubsidy = null;
    target.tvDel = null;
    target.tvEdit = null;
  }
}
