/*
 * Binds tv_name and img of one filter row into HomeFilterAdapter's fields, and sets them to null
 * on unbind. If either ID is missing from the row, the constructor throws.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class HomeFilterAdapter_ViewBinding implements Unbinder {
  private HomeFilterAdapter target;

  @UiThread
  public HomeFilterAdapter_ViewBinding(HomeFilterAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFilterAdapter target = this.target;
    // A second unbind on the same instance throws IllegalStateException rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
  }
}
