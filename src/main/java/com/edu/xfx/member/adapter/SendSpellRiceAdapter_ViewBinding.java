/*
 * Locates SendSpellRiceAdapter's picture and seven text views in a row by id and writes them into
 * the adapter's public fields. It fails if any view is missing or of the wrong type. unbind sets
 * all eight back to null.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SendSpellRiceAdapter_ViewBinding implements Unbinder {
  private SendSpellRiceAdapter target;

  /**
   * One binding is made per convert call, so these eight assignments leave the adapter pointing at
   * the row just bound. A lookup failure stops the bind before any text is set.
   */
  public SendSpellRiceAdapter_ViewBinding(SendSpellRiceAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SendSpellRiceAdapter target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind fails fast with
    // IllegalStateException and never touches the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvProductName = null;
    target.tvNum = null;
    target.tvArriveTime = null;
    target.tvRating = null;
    target.tvShopName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
