/*
 * Assigns CityAgentCouponsAdapter's view fields from one row view and clears them on unbind.
 * ButterKnife.bind creates this class with the adapter and the row view, and unbind is allowed
 * only once afterwards.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class CityAgentCouponsAdapter_ViewBinding implements Unbinder {
  private CityAgentCouponsAdapter target;

  public CityAgentCouponsAdapter_ViewBinding(CityAgentCouponsAdapter target, View source) {
    this.target = target;

    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvFaceAmount = Utils.findRequiredViewAsType(source, R.id.tv_face_amount, "field 'tvFaceAmount'", TextView.class);
    target.tvUserFaceAmount = Utils.findRequiredViewAsType(source, R.id.tv_user_face_amount, "field 'tvUserFaceAmount'", TextView.class);
    // tv_del and tv_send must be SuperTextView instances in the row layout, otherwise the lookup
    // fails with the quoted field name.
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    CityAgentCouponsAdapter target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShop = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvUsed = null;
    target.tvFaceAmount = null;
    target.tvUserFaceAmount = null;
    target.tvDel = null;
    target.tvSend = null;
  }
}
