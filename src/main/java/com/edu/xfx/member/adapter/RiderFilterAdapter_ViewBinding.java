/*
 * Finds the tv_name and img views in a row view and stores them in a RiderFilterAdapter's fields,
 * and unbind sets them back to null.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class RiderFilterAdapter_ViewBinding implements Unbinder {
  private RiderFilterAdapter target;

  public RiderFilterAdapter_ViewBinding(RiderFilterAdapter target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this lookup throw instead of leaving the
    // field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    RiderFilterAdapter target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
  }
}
