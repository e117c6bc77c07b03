/*
 * Attaches HomeSearchMerchantAdapter's eight view fields, including the nested rv_sub
 * RecyclerView, to the views of one row, and detaches them on unbind. Construction must run on the
 * UI thread and resolves every id inside source. unbind first drops its own reference to the
 * adapter, so it can succeed only once, and then nulls each field.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class HomeSearchMerchantAdapter_ViewBinding implements Unbinder {
  private HomeSearchMerchantAdapter target;

  @UiThread
  public HomeSearchMerchantAdapter_ViewBinding(HomeSearchMerchantAdapter target, View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, when the id is absent from source or the view
    // has a different class, so the row layout must keep all eight ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_mouth_sales, "field 'tvMouthSales'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvOpenMerchantTime = Utils.findRequiredViewAsType(source, R.id.tv_open_merchant_time, "field 'tvOpenMerchantTime'", TextView.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchMerchantAdapter target = this.target;
    // A second unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvRating = null;
    target.tvMouthSales = null;
    target.tvStartPrice = null;
    target.tvArriveTime = null;
    target.tvOpenMerchantTime = null;
    target.rvSub = null;
  }
}
