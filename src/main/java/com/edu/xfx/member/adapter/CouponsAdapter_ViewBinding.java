/*
 * Copies the six coupon-row views into the adapter's fields by id and type, then sets them back to
 * null on unbind. ButterKnife.bind finds this class through the target's class name plus
 * "_ViewBinding".
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class CouponsAdapter_ViewBinding implements Unbinder {
  private CouponsAdapter target;

  @UiThread
  public CouponsAdapter_ViewBinding(CouponsAdapter target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type. The quoted field name is used
    // in the error message.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFaceAmount = Utils.findRequiredViewAsType(source, R.id.tv_face_amount, "field 'tvFaceAmount'", TextView.class);
    target.tvUserFaceAmount = Utils.findRequiredViewAsType(source, R.id.tv_user_face_amount, "field 'tvUserFaceAmount'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsAdapter target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShop = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFaceAmount = null;
    target.tvUserFaceAmount = null;
    target.tvUser = null;
  }
}
