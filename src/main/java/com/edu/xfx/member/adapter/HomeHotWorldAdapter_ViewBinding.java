/*
 * Links HomeHotWorldAdapter's single tvName field to the tv_name view inside a row, and unbind
 * sets that field back to null.
 */
package com.edu.xfx.member.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class HomeHotWorldAdapter_ViewBinding implements Unbinder {
  private HomeHotWorldAdapter target;

  @UiThread
  public HomeHotWorldAdapter_ViewBinding(HomeHotWorldAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotWorldAdapter target = this.target;
    // Target is cleared before the field, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
