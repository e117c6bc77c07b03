/*
 * Fills ShopTagSelectAdapter's colour block and text fields from a row view when the adapter calls
 * ButterKnife.bind, and nulls them again in unbind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class ShopTagSelectAdapter_ViewBinding implements Unbinder {
  private ShopTagSelectAdapter target;

  /**
   * Each lookup throws if the id is missing under source or the view found is not of the expected
   * type.
   */
  @UiThread
  public ShopTagSelectAdapter_ViewBinding(ShopTagSelectAdapter target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  /**
   * Works only once: the target is nulled first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopTagSelectAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvContent = null;
  }
}
