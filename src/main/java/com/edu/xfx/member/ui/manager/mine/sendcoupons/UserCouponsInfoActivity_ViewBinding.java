/*
 * Connects UserCouponsInfoActivity's annotated fields to views in its layout and routes clicks on
 * tv_search to the activity's onClick. The one-argument constructor finds views under the activity
 * window's decor view, while the two-argument form searches any given root. unbind sets every
 * bound field to null and removes the click listener; it works once and throws
 * IllegalStateException on a second call.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCouponsInfoActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private UserCouponsInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvSearchView;

  @UiThread
  public UserCouponsInfoActivity_ViewBinding(UserCouponsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCouponsInfoActivity_ViewBinding(final UserCouponsInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", CardView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on search calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserCouponsInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.cardInfo = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvOrder = null;
    target.rvCoupons = null;
    target.smartRefresh = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
