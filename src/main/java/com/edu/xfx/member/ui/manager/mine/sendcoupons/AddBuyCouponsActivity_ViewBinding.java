/*
 * Binds AddBuyCouponsActivity's annotated fields to views found under a source view. It routes
 * clicks on the two threshold radio buttons and the release button to onBindClick. The constructor
 * must run before the activity touches any bound field. unbind reverses it by clearing the fields
 * and the three click listeners, and it may run only once.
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

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxDiscountNumCounterView;
import com.hjq.bar.TitleBar;

public class AddBuyCouponsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the bindings as already released.
   */
  private AddBuyCouponsActivity target;

  /**
   * Each of these three fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view7f09035e;

  private View view7f090360;

  private View view7f090594;

  public AddBuyCouponsActivity_ViewBinding(AddBuyCouponsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddBuyCouponsActivity_ViewBinding(final AddBuyCouponsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // so the layout and the fields must match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etFaceValue = Utils.findRequiredViewAsType(source, R.id.et_face_value, "field 'etFaceValue'", EditText.class);
    target.etTotalNum = Utils.findRequiredViewAsType(source, R.id.et_total_num, "field 'etTotalNum'", EditText.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", XfxDiscountNumCounterView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    // A clickable view is found once, cast into its field, kept in a holder field, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.rb_need_money, "field 'rbNeedMoney' and method 'onBindClick'");
    target.rbNeedMoney = Utils.castView(view, R.id.rb_need_money, "field 'rbNeedMoney'", RadioButton.class);
    view7f09035e = view;
    // The debouncing listener drops repeat clicks that come too close together, then passes the
    // clicked view to onBindClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_money, "field 'rbNoMoney' and method 'onBindClick'");
    target.rbNoMoney = Utils.castView(view, R.id.rb_no_money, "field 'rbNoMoney'", RadioButton.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These views are bound without listeners; the activity only reads or changes them.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.etMinFaceValue = Utils.findRequiredViewAsType(source, R.id.et_min_face_value, "field 'etMinFaceValue'", EditText.class);
    target.llMinUserMoney = Utils.findRequiredViewAsType(source, R.id.ll_min_user_money, "field 'llMinUserMoney'", LinearLayout.class);
    target.tvSelectSchool = Utils.findRequiredViewAsType(source, R.id.tv_select_school, "field 'tvSelectSchool'", TextView.class);
    target.llSelectSchool = Utils.findRequiredViewAsType(source, R.id.ll_select_school, "field 'llSelectSchool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onBindClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", SuperTextView.class);
    view7f090594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBuyCouponsActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etFaceValue = null;
    target.etTotalNum = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.etDay = null;
    target.rbNeedMoney = null;
    target.rbNoMoney = null;
    target.radiogroup = null;
    target.etMinFaceValue = null;
    target.llMinUserMoney = null;
    target.tvSelectSchool = null;
    target.llSelectSchool = null;
    target.tvRelease = null;

    // Removing the listeners drops the views' references, through the anonymous listeners, to the
    // activity.
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
  }
}
