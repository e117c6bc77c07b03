/*
 * Connects the eight view fields of SpellRiceManagerAdapter to the views of one row and later
 * releases them. Each ButterKnife.bind call in convert builds one instance, whose constructor
 * fills the fields. unbind clears the fields and the target, so a second unbind on the same
 * instance fails.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SpellRiceManagerAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SpellRiceManagerAdapter target;

  public SpellRiceManagerAdapter_ViewBinding(SpellRiceManagerAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, naming
    // the field in the message.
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
    SpellRiceManagerAdapter target = this.target;
    // Guards against double release: the second call throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the adapter's references to this row's views.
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
