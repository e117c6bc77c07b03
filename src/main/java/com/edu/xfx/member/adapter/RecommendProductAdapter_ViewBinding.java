/*
 * Connects RecommendProductAdapter's seven view fields to a row. The constructor finds each view
 * by id in the given row view and assigns it to the adapter. unbind releases them all, and calling
 * unbind a second time throws.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class RecommendProductAdapter_ViewBinding implements Unbinder {
  private RecommendProductAdapter target;

  public RecommendProductAdapter_ViewBinding(RecommendProductAdapter target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has a different type, so
    // the row layout must contain all seven ids.
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_sale, "field 'tvMonthSale'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null. Any later
    // unbind call then fails on the check below.
    RecommendProductAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the adapter's references to the row's views.
    target.imgMenu = null;
    target.img = null;
    target.tvShopName = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvMonthSale = null;
    target.tvDel = null;
  }
}
