/*
 * Connects SelectCouponsActivity's fields to its layout views and routes taps on the confirm view
 * to onClick. The confirm view is bound twice: as a field cast to SuperTextView, and as a click
 * target whose listener ignores rapid repeat taps. It is also kept in tvSureView so unbind can
 * detach the listener. unbind may run only once; it nulls the target first, then clears the fields
 * and removes the click listener.
 */
package com.edu.xfx.member.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class SelectCouponsActivity_ViewBinding implements Unbinder {
  private SelectCouponsActivity target;

  private View tvSureView;

  public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCouponsActivity_ViewBinding(final SelectCouponsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCouponsNum = Utils.findRequiredViewAsType(source, R.id.tv_coupons_num, "field 'tvCouponsNum'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // The description names both the field and the method, so the error for a missing view reports
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.tvCouponsNum = null;
    target.tvDiscountPrice = null;
    target.llSelect = null;
    target.tvSure = null;

    // Removing the listener stops the view from calling into an activity whose binding has been
    // cleared.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
