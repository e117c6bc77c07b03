/*
 * Connects a PopShopFilterAdapter's name TextView and marker ImageView fields to the views with
 * matching ids under a root view, and nulls both in unbind. The target reference is cleared on the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class PopShopFilterAdapter_ViewBinding implements Unbinder {
  private PopShopFilterAdapter target;

  public PopShopFilterAdapter_ViewBinding(PopShopFilterAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopShopFilterAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
  }
}
