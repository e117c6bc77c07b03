/*
 * Connects HomeSearchMerchantSubAdapter's four view fields to one cell's views and clears them on
 * unbind. The constructor must run on the UI thread. unbind nulls its target before touching the
 * fields, so a repeated call throws instead of running twice.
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

public class HomeSearchMerchantSubAdapter_ViewBinding implements Unbinder {
  private HomeSearchMerchantSubAdapter target;

  @UiThread
  public HomeSearchMerchantSubAdapter_ViewBinding(HomeSearchMerchantSubAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or holds a view of
    // another class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchMerchantSubAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
