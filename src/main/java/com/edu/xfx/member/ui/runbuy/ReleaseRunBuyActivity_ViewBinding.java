/*
 * Connects the views of the run-or-buy release layout to ReleaseRunBuyActivity's fields and sends
 * clicks on eight of them to its onClick method. The two-argument constructor looks up each view
 * under a root view and stores it in the matching field of the target. For each clickable view it
 * also keeps the raw View in a private field, so its listener can be removed later. unbind may run
 * once: it clears the target's view fields and detaches every listener, and a second call throws.
 */
package com.edu.xfx.member.ui.runbuy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ReleaseRunBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ReleaseRunBuyActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. The other private View fields below
   * do the same for their own views.
   */
  private View tvSchoolView;

  private View llSelectAddressView;

  private View tvSureView;

  private View rbRunView;

  private View rbBuyView;

  private View cbView;

  private View tvAgreeXyView;

  private View tvUseXyView;

  /**
   * Binds against the activity's window decor view, so the activity's content layout must already
   * be set before this runs, or the required lookups fail.
   */
  public ReleaseRunBuyActivity_ViewBinding(ReleaseRunBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseRunBuyActivity_ViewBinding(final ReleaseRunBuyActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view while it is looked up, cast, stored and given a
    // listener.
    View view;
    // Each required lookup throws if the id is not found under source or the view is not of the
    // given class. The quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    // Clickable views are found untyped first, so the same instance can be cast into the target's
    // field and also kept in tvSchoolView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    // The debouncing listener lets a quick double tap reach onClick only once. All eight listeners
    // forward to the same target.onClick, so the view passed in is the only way to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etGetAddress = Utils.findRequiredViewAsType(source, R.id.et_get_address, "field 'etGetAddress'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onClick'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only one typed lookup and are not remembered here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'tvOtherAmount'", TextView.class);
    target.relBuyPrice = Utils.findRequiredViewAsType(source, R.id.rel_buy_price, "field 'relBuyPrice'", RelativeLayout.class);
    target.etBuyPrice = Utils.findRequiredViewAsType(source, R.id.et_buy_price, "field 'etBuyPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_run, "field 'rbRun' and method 'onClick'");
    target.rbRun = Utils.castView(view, R.id.rb_run, "field 'rbRun'", RadioButton.class);
    rbRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_buy, "field 'rbBuy' and method 'onClick'");
    target.rbBuy = Utils.castView(view, R.id.rb_buy, "field 'rbBuy'", RadioButton.class);
    rbBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_xy, "field 'tvAgreeXy' and method 'onClick'");
    target.tvAgreeXy = Utils.castView(view, R.id.tv_agree_xy, "field 'tvAgreeXy'", TextView.class);
    tvAgreeXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_xy, "field 'tvUseXy' and method 'onClick'");
    target.tvUseXy = Utils.castView(view, R.id.tv_use_xy, "field 'tvUseXy'", TextView.class);
    tvUseXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseRunBuyActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails at the check above.
    this.target = null;

    // Nulls every field set in the constructor, so the activity keeps no references to these views
    // after unbinding.
    target.titleBar = null;
    target.etDes = null;
    target.tvInputNum = null;
    target.tvSchool = null;
    target.etGetAddress = null;
    target.tvAddress = null;
    target.llSelectAddress = null;
    target.rvList = null;
    target.rvList2 = null;
    target.tvOtherAmount = null;
    target.relBuyPrice = null;
    target.etBuyPrice = null;
    target.tvSure = null;
    target.rbRun = null;
    target.rbBuy = null;
    target.cb = null;
    target.tvAgreeXy = null;
    target.tvUseXy = null;

    // Listeners are detached through the saved View references because the target's fields were
    // nulled above. Removing them drops each anonymous listener's hold on target.
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    rbRunView.setOnClickListener(null);
    rbRunView = null;
    rbBuyView.setOnClickListener(null);
    rbBuyView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    tvAgreeXyView.setOnClickListener(null);
    tvAgreeXyView = null;
    tvUseXyView.setOnClickListener(null);
    tvUseXyView = null;
  }
}
