/*
 * Wires the views of the group-coupon screen into fields of its activity and sends clicks from six
 * views to the activity's single onClick method. The constructor looks up each view by id in the
 * given root, casts it to the field's type and stores it on the activity. Views that also take
 * clicks get a DebouncingOnClickListener, and each of them is kept in a private field of this
 * binder. unbind clears every field it set on the activity and detaches each listener. It must run
 * at most once, since a second call finds target null and throws.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddGroupCouponsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private AddGroupCouponsActivity target;

  /**
   * Clickable views are kept here so that unbind can remove the listeners it attached; the
   * activity's own fields are cleared separately.
   */
  private View llSelectStartTimeView;

  private View llSelectEndTimeView;

  private View rbNeedMoneyView;

  private View rbNoMoneyView;

  private View llSelectShopView;

  private View tvReleaseView;

  public AddGroupCouponsActivity_ViewBinding(AddGroupCouponsActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupCouponsActivity_ViewBinding(final AddGroupCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etCouponsTitle = Utils.findRequiredViewAsType(source, R.id.et_coupons_title, "field 'etCouponsTitle'", EditText.class);
    target.tvSelectStartTime = Utils.findRequiredViewAsType(source, R.id.tv_select_start_time, "field 'tvSelectStartTime'", TextView.class);
    // The view is found once as a plain View because it serves both a field and a click handler;
    // the description names both, so a missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_select_start_time, "field 'llSelectStartTime' and method 'onClick'");
    target.llSelectStartTime = Utils.castView(view, R.id.ll_select_start_time, "field 'llSelectStartTime'", LinearLayout.class);
    llSelectStartTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted
    // back, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectEndTime = Utils.findRequiredViewAsType(source, R.id.tv_select_end_time, "field 'tvSelectEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_end_time, "field 'llSelectEndTime' and method 'onClick'");
    target.llSelectEndTime = Utils.castView(view, R.id.ll_select_end_time, "field 'llSelectEndTime'", LinearLayout.class);
    llSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFaceValue = Utils.findRequiredViewAsType(source, R.id.et_face_value, "field 'etFaceValue'", EditText.class);
    target.etTotalNum = Utils.findRequiredViewAsType(source, R.id.et_total_num, "field 'etTotalNum'", EditText.class);
    target.etLimitNum = Utils.findRequiredViewAsType(source, R.id.et_limit_num, "field 'etLimitNum'", EditText.class);
    // The two radio buttons route their clicks to the same onClick as the rows, so the activity
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rb_need_money, "field 'rbNeedMoney' and method 'onClick'");
    target.rbNeedMoney = Utils.castView(view, R.id.rb_need_money, "field 'rbNeedMoney'", RadioButton.class);
    rbNeedMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_money, "field 'rbNoMoney' and method 'onClick'");
    target.rbNoMoney = Utils.castView(view, R.id.rb_no_money, "field 'rbNoMoney'", RadioButton.class);
    rbNoMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.etMinFaceValue = Utils.findRequiredViewAsType(source, R.id.et_min_face_value, "field 'etMinFaceValue'", EditText.class);
    target.llMinUserMoney = Utils.findRequiredViewAsType(source, R.id.ll_min_user_money, "field 'llMinUserMoney'", LinearLayout.class);
    target.tvSelectSchool = Utils.findRequiredViewAsType(source, R.id.tv_select_school, "field 'tvSelectSchool'", TextView.class);
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    // The shop row and the release button have no field on the activity; they are looked up only
    // to attach the click listener, and each view is held here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "method 'onClick'");
    llSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGroupCouponsActivity target = this.target;
    // A second unbind fails fast here instead of writing to a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etCouponsTitle = null;
    target.tvSelectStartTime = null;
    target.llSelectStartTime = null;
    target.tvSelectEndTime = null;
    target.llSelectEndTime = null;
    target.etFaceValue = null;
    target.etTotalNum = null;
    target.etLimitNum = null;
    target.rbNeedMoney = null;
    target.rbNoMoney = null;
    target.radiogroup = null;
    target.etMinFaceValue = null;
    target.llMinUserMoney = null;
    target.tvSelectSchool = null;
    target.tvSelectShop = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which refer to the
    // activity through the captured target.
    llSelectStartTimeView.setOnClickListener(null);
    llSelectStartTimeView = null;
    llSelectEndTimeView.setOnClickListener(null);
    llSelectEndTimeView = null;
    rbNeedMoneyView.setOnClickListener(null);
    rbNeedMoneyView = null;
    rbNoMoneyView.setOnClickListener(null);
    rbNoMoneyView = null;
    llSelectShopView.setOnClickListener(null);
    llSelectShopView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
