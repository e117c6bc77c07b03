/*
 * Binds HomeRecommendProductPageAdapter's eight view fields to one row's views and clears them
 * again. The constructor resolves each id within source and assigns the typed view straight into
 * the adapter's fields, so those fields cannot be private. unbind detaches from the adapter before
 * nulling the fields, leaving the adapter holding no row views afterwards.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class HomeRecommendProductPageAdapter_ViewBinding implements Unbinder {
  private HomeRecommendProductPageAdapter target;

  @UiThread
  public HomeRecommendProductPageAdapter_ViewBinding(HomeRecommendProductPageAdapter target,
      View source) {
    this.target = target;

    // Each call throws if source has no view with that id or the view is not of the requested
    // class; the quoted text names the field in that message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_mouth_sales, "field 'tvMouthSales'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendProductPageAdapter target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvProductName = null;
    target.tvMouthSales = null;
    target.tvArriveTime = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvMerchantName = null;
    target.tvRating = null;
  }
}
