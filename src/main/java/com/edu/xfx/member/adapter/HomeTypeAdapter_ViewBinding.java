/*
 * Fills HomeTypeAdapter's two view fields from a row's root view and clears them on unbind. A
 * second unbind throws IllegalStateException because the target reference is dropped first.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class HomeTypeAdapter_ViewBinding implements Unbinder {
  private HomeTypeAdapter target;

  public HomeTypeAdapter_ViewBinding(HomeTypeAdapter target, View source) {
    this.target = target;

    // Both views are required, so a layout without either id fails when it is bound.
    target.imgHomeType = Utils.findRequiredViewAsType(source, R.id.img_home_type, "field 'imgHomeType'", ImageView.class);
    target.tvHomeType = Utils.findRequiredViewAsType(source, R.id.tv_home_type, "field 'tvHomeType'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTypeAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHomeType = null;
    target.tvHomeType = null;
  }
}
