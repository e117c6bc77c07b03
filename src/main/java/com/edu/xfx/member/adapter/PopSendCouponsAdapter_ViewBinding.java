/*
 * ButterKnife binding for PopSendCouponsAdapter. The constructor looks up tv_name and img in the
 * row view and assigns them to the adapter; unbind nulls both and throws IllegalStateException if
 * the binding was already cleared.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class PopSendCouponsAdapter_ViewBinding implements Unbinder {
  private PopSendCouponsAdapter target;

  public PopSendCouponsAdapter_ViewBinding(PopSendCouponsAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopSendCouponsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
  }
}
