/*
 * Connects HomeHaoCaiProductAdapter's view fields to the views of one row, and later releases
 * them. ButterKnife.bind in the adapter's convert creates one of these for each bound row. The
 * constructor looks up each field's view by id inside that row, and unbind clears the fields
 * again.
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

public class HomeHaoCaiProductAdapter_ViewBinding implements Unbinder {
  private HomeHaoCaiProductAdapter target;

  @UiThread
  public HomeHaoCaiProductAdapter_ViewBinding(HomeHaoCaiProductAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or holds a view of another class, and the quoted
    // text names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_mouth_sales, "field 'tvMouthSales'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHaoCaiProductAdapter target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvMouthSales = null;
    target.tvName = null;
  }
}
