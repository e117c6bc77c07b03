/*
 * Binds and clears the six view fields of OrderDetailAdapter2 for ButterKnife. The constructor
 * looks up each view by id in the given row view and stores it on the adapter, and unbind nulls
 * them all. Because the adapter calls ButterKnife.bind on every row, each bind points the fields
 * at a new row.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class OrderDetailAdapter2_ViewBinding implements Unbinder {
  private OrderDetailAdapter2 target;

  public OrderDetailAdapter2_ViewBinding(OrderDetailAdapter2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted field name goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttributeName = Utils.findRequiredViewAsType(source, R.id.tv_attribute_name, "field 'tvAttributeName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailAdapter2 target = this.target;
    // target was nulled by the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvAttributeName = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
