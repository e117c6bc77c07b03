/*
 * Connects a HomePlateFromProductAdapter's three fields (a LinearLayout, an ImageView and a
 * TextView) to the views with matching ids under a root view, and nulls them in unbind. The stored
 * target is dropped on the first unbind, so calling it again throws IllegalStateException.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class HomePlateFromProductAdapter_ViewBinding implements Unbinder {
  private HomePlateFromProductAdapter target;

  public HomePlateFromProductAdapter_ViewBinding(HomePlateFromProductAdapter target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePlateFromProductAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.img = null;
    target.tvProductName = null;
  }
}
