/*
 * Connects WithdrawalActivity's layout to its fields and click handling. The constructor looks up
 * each view by id once and stores it in the matching target field. Six of those views get a
 * listener that forwards to target.onClick(View). Views with a listener are also kept in this
 * object's own fields, so unbind can later null the target's view fields and detach every
 * listener. The constructor must run after the layout is in place, and unbind may be called only
 * once.
 */
package com.edu.xfx.member.ui.rider.mine.withdrawal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Kept only so unbind can detach listeners. tvWithdrawalAllView and llAlypayView have no target
   * field, so these are the only references to them here.
   */
  private View cbPayAlypayView;
  private View tvSureView;
  private View cbPayWxView;
  private View llWechatView;
  private View tvWithdrawalAllView;
  private View llAlypayView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvAccountBalance1 = Utils.findRequiredViewAsType(source, R.id.tv_account_balance1, "field 'tvAccountBalance1'", TextView.class);
    target.etCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'etCash'", EditText.class);
    target.tvAccountBalance2 = Utils.findRequiredViewAsType(source, R.id.tv_account_balance2, "field 'tvAccountBalance2'", TextView.class);
    // The view is looked up once and then cast, so the same instance becomes the field, gets the
    // listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.cb_pay_alypay, "field 'cbPayAlypay' and method 'onClick'");
    target.cbPayAlypay = Utils.castView(view, R.id.cb_pay_alypay, "field 'cbPayAlypay'", CheckBox.class);
    cbPayAlypayView = view;
    // All six listeners call the same target.onClick, so that method must tell the views apart by
    // the id of the view it receives. The debouncing base drops a repeat click that arrives before
    // the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_wx, "field 'cbPayWx' and method 'onClick'");
    target.cbPayWx = Utils.castView(view, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    cbPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only, with no target field, so the listener is the only thing unbind has
    // to undo.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_all, "method 'onClick'");
    tvWithdrawalAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alypay, "method 'onClick'");
    llAlypayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAccountBalance1 = null;
    target.etCash = null;
    target.tvAccountBalance2 = null;
    target.cbPayAlypay = null;
    target.etName = null;
    target.tvAccountName = null;
    target.etAccount = null;
    target.tvSure = null;
    target.cbPayWx = null;
    target.llWechat = null;

    // Removing the listeners drops the anonymous classes, which captured target when they were
    // created, so the views no longer reference the activity.
    cbPayAlypayView.setOnClickListener(null);
    cbPayAlypayView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    cbPayWxView.setOnClickListener(null);
    cbPayWxView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvWithdrawalAllView.setOnClickListener(null);
    tvWithdrawalAllView = null;
    llAlypayView.setOnClickListener(null);
    llAlypayView = null;
  }
}
