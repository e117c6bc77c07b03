/*
 * Connects a MerchantSamplingActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and hooks the save button, the canteen row and the
 * special-rider row to the activity's onBindClick. Unbind later nulls those fields and detaches
 * the listeners. The constructor must run before the activity touches any bound field, and unbind
 * may run only once per binding.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class MerchantSamplingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MerchantSamplingActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener; llSpecRiderView is the
   * only reference to the special-rider row, since the activity has no field for it.
   */
  private View tvSaveView;

  private View llCanteenView;

  private View llSpecRiderView;

  /**
   * Binds against the activity's whole window decor view, so every id below must exist somewhere
   * in its content layout.
   */
  public MerchantSamplingActivity_ViewBinding(MerchantSamplingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSamplingActivity_ViewBinding(final MerchantSamplingActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the id is absent; the text is used only
    // in that message.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveView = view;
    // Taps are debounced so rapid repeats are filtered, then passed on with the tapped view; the
    // same handler serves all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCompanyMoney = Utils.findRequiredViewAsType(source, R.id.tv_company_money, "field 'tvCompanyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_canteen, "field 'llCanteen' and method 'onBindClick'");
    target.llCanteen = Utils.castView(view, R.id.ll_canteen, "field 'llCanteen'", LinearLayout.class);
    llCanteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.etCanteenRatio = Utils.findRequiredViewAsType(source, R.id.et_canteenRatio, "field 'etCanteenRatio'", EditText.class);
    target.tvCanteenPeople = Utils.findRequiredViewAsType(source, R.id.tv_canteen_people, "field 'tvCanteenPeople'", TextView.class);
    target.etSpecRiderRatio = Utils.findRequiredViewAsType(source, R.id.et_specRiderRatio, "field 'etSpecRiderRatio'", EditText.class);
    target.tvSpecRiderPeople = Utils.findRequiredViewAsType(source, R.id.tv_specRider_people, "field 'tvSpecRiderPeople'", TextView.class);
    target.etCityAgentMoney = Utils.findRequiredViewAsType(source, R.id.et_city_agent_money, "field 'etCityAgentMoney'", EditText.class);
    // Only the click handler is bound here; the activity keeps no reference to this row.
    view = Utils.findRequiredView(source, R.id.ll_specRider, "method 'onBindClick'");
    llSpecRiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantSamplingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.titleBar = null;
    target.tvCompanyMoney = null;
    target.llCanteen = null;
    target.etCanteenRatio = null;
    target.tvCanteenPeople = null;
    target.etSpecRiderRatio = null;
    target.tvSpecRiderPeople = null;
    target.etCityAgentMoney = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llCanteenView.setOnClickListener(null);
    llCanteenView = null;
    llSpecRiderView.setOnClickListener(null);
    llSpecRiderView = null;
  }
}
