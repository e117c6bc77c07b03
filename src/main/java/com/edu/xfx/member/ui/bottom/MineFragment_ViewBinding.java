/*
 * Binds MineFragment's fields to the views of its layout and routes clicks on the user-info row
 * and the coupon card to onViewClicked. unbind reverses both steps: it clears the fields and
 * detaches the two listeners. The click views are kept in fields so that unbind can reach them.
 */
package com.edu.xfx.member.ui.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View llUserInfoClickView;

  private View cardCouponsClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    llUserInfoClickView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvChongYong = Utils.findRequiredViewAsType(source, R.id.rv_changyong, "field 'rvChongYong'", RecyclerView.class);
    target.rvJoinUs = Utils.findRequiredViewAsType(source, R.id.rv_join_us, "field 'rvJoinUs'", RecyclerView.class);
    // The coupon card has no field in MineFragment; it is looked up only so that the click handler
    // can be attached.
    view = Utils.findRequiredView(source, R.id.card_coupons, "method 'onViewClicked'");
    cardCouponsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvNoLogin = null;
    target.llUserInfo = null;
    target.rvChongYong = null;
    target.rvJoinUs = null;

    // Each listener captures the fragment, so detaching it stops the view from keeping the
    // fragment reachable after unbind.
    llUserInfoClickView.setOnClickListener(null);
    llUserInfoClickView = null;
    cardCouponsClickView.setOnClickListener(null);
    cardCouponsClickView = null;
  }
}
