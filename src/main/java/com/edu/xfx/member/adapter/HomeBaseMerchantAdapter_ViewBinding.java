/*
 * Copies the views of one merchant card into HomeBaseMerchantAdapter's package-private fields, and
 * clears them again on unbind. ButterKnife.bind(adapter, itemView) in the adapter's convert
 * constructs this class, so each construction overwrites the fields with the views of the newest
 * row. Only the adapter reference is stored here; the views themselves are reachable only through
 * the adapter's fields.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class HomeBaseMerchantAdapter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null marks this binding as already cleared.
   */
  private HomeBaseMerchantAdapter target;

  @UiThread
  public HomeBaseMerchantAdapter_ViewBinding(HomeBaseMerchantAdapter target, View source) {
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the field's type. A missing ID
    // or a view of another type throws an exception that names the quoted field, so the row layout
    // must contain all fourteen IDs with these view types.
    target.cardRoot = Utils.findRequiredViewAsType(source, R.id.card_root, "field 'cardRoot'", CardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_mouth_sales, "field 'tvMouthSales'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", SuperTextView.class);
    target.tvShopPeisong = Utils.findRequiredViewAsType(source, R.id.tv_shop_peisong, "field 'tvShopPeisong'", SuperTextView.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.rvShopDes = Utils.findRequiredViewAsType(source, R.id.rv_shop_des, "field 'rvShopDes'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvShopTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_tag, "field 'tvShopTag'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaseMerchantAdapter target = this.target;
    // A second unbind on the same instance throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the adapter no longer refers to this row's views.
    target.cardRoot = null;
    target.img = null;
    target.tvName = null;
    target.tvRating = null;
    target.tvMouthSales = null;
    target.tvStartPrice = null;
    target.tvArriveTime = null;
    target.tvShopStatus = null;
    target.tvShopPeisong = null;
    target.rvCoupons = null;
    target.rvShopDes = null;
    target.rvProduct = null;
    target.tvOpenTime = null;
    target.tvShopTag = null;
  }
}
