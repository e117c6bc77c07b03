/*
 * Binds the image and text views of a ManagerBaseMerchantAdapter row to the target's fields by id.
 * No listeners are attached, so unbind only has to null the same fields. Every lookup is required
 * and typed, so a layout missing an id, or holding a different view class, fails here with an
 * IllegalStateException naming the field.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class ManagerBaseMerchantAdapter_ViewBinding implements Unbinder {
  private ManagerBaseMerchantAdapter target;

  /**
   * Fields are set one after another; if a lookup throws, the fields before it have already been
   * assigned.
   */
  public ManagerBaseMerchantAdapter_ViewBinding(ManagerBaseMerchantAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvShopTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_tag, "field 'tvShopTag'", SuperTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_mouth_sales, "field 'tvMouthSales'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", SuperTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", SuperTextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManagerBaseMerchantAdapter target = this.target;
    // Guards against a second unbind; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the holder no longer references the row's
    // views.
    target.img = null;
    target.tvShopTag = null;
    target.tvName = null;
    target.tvRating = null;
    target.tvMouthSales = null;
    target.tvStartPrice = null;
    target.tvArriveTime = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvOpenTime = null;
    target.imgMenu = null;
  }
}
