/*
 * Binds and releases HomeManagerSortAdapter's two views for one row. The constructor finds
 * img_home_type and tv_home_type inside the row and stores them on the adapter, and unbind
 * detaches itself and then clears those adapter fields.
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

public class HomeManagerSortAdapter_ViewBinding implements Unbinder {
  private HomeManagerSortAdapter target;

  @UiThread
  public HomeManagerSortAdapter_ViewBinding(HomeManagerSortAdapter target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, quoting the field named
    // here.
    target.imgHomeType = Utils.findRequiredViewAsType(source, R.id.img_home_type, "field 'imgHomeType'", ImageView.class);
    target.tvHomeType = Utils.findRequiredViewAsType(source, R.id.tv_home_type, "field 'tvHomeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeManagerSortAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHomeType = null;
    target.tvHomeType = null;
  }
}
