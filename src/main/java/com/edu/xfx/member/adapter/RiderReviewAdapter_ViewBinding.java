/*
 * Finds the name, time, phone, image list and two button views in a row view and stores them in a
 * RiderReviewAdapter's fields, and unbind sets all six back to null.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class RiderReviewAdapter_ViewBinding implements Unbinder {
  private RiderReviewAdapter target;

  /**
   * Each lookup below throws if its view is missing from the row or has another type.
   */
  public RiderReviewAdapter_ViewBinding(RiderReviewAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // The two buttons must be SuperTextView in the layout, since the adapter's fields use that
    // type.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", SuperTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    RiderReviewAdapter target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.rvImg = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
