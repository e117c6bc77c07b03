/*
 * Binds five views of the single-coupon screen to the activity's fields and routes clicks on the
 * coupon selector and the send button to its onClick. It keeps those two views so that unbind can
 * detach their listeners. unbind then clears the fields and throws if it is called a second time.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddSingleCouponsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddSingleCouponsActivity target;

  private View tvSelectCouponsView;

  private View tvSendView;

  public AddSingleCouponsActivity_ViewBinding(AddSingleCouponsActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddSingleCouponsActivity_ViewBinding(final AddSingleCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    // The coupon selector is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_select_coupons, "field 'tvSelectCoupons' and method 'onClick'");
    target.tvSelectCoupons = Utils.castView(view, R.id.tv_select_coupons, "field 'tvSelectCoupons'", TextView.class);
    tvSelectCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // The send button has no field on the activity; it is looked up only to attach the debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSingleCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPhone = null;
    target.llCoupons = null;
    target.tvSelectCoupons = null;
    target.etNum = null;

    // Detaching the listeners drops their reference to the activity, which they capture through
    // target.
    tvSelectCouponsView.setOnClickListener(null);
    tvSelectCouponsView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
