/*
 * Finds the cb_item view in a row view and stores it in a RunBuyDemandAdapter, and unbind sets it
 * back to null.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class RunBuyDemandAdapter_ViewBinding implements Unbinder {
  private RunBuyDemandAdapter target;

  public RunBuyDemandAdapter_ViewBinding(RunBuyDemandAdapter target, View source) {
    this.target = target;

    // The lookup throws if cb_item is missing or is not a TextView.
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", TextView.class);
  }

  @Override
  public void unbind() {
    RunBuyDemandAdapter target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
  }
}
