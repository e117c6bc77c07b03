/*
 * Fills ShopTagColorAdapter's swatch layout and check image fields from a row view when the
 * adapter calls ButterKnife.bind, and nulls them again in unbind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class ShopTagColorAdapter_ViewBinding implements Unbinder {
  private ShopTagColorAdapter target;

  /**
   * Each lookup throws if the id is missing under source or the view found is not of the expected
   * type.
   */
  @UiThread
  public ShopTagColorAdapter_ViewBinding(ShopTagColorAdapter target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
  }

  /**
   * Works only once: the target is nulled first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopTagColorAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imgGou = null;
  }
}
