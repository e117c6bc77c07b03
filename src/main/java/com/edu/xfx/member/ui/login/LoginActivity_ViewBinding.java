/*
 * Binds a LoginActivity's view fields to views looked up by id under a source root, and sends
 * clicks on eleven of them to the activity's single onViewClicked handler. The constructor fills
 * sixteen activity fields, five without a click handler, and keeps its own reference to each
 * clickable view. unbind reverses this: it clears the activity fields, then detaches the listeners
 * through the kept references, and it can run only once per binding. Every lookup is required, so
 * a layout missing one of these ids, or holding a view of another type, fails while binding rather
 * than later.
 */
package com.edu.xfx.member.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how unbind detects a repeated call.
   */
  private LoginActivity target;

  /**
   * Kept apart from the activity's typed fields so unbind can still reach the views to detach
   * their listeners after those fields are nulled.
   */
  private View tvSendCodeView;
  private View tvLoginView;
  private View tvForgetPasswordView;
  private View tvLoginTypeView;
  private View imgWxView;
  private View imgQqView;
  private View imgDouyinView;
  private View cbView;
  private View tvAgreeXyView;
  private View tvUseXyView;
  private View tvPriveXyView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the typed activity field,
    // remembered in its own field, then given a click listener.
    View view;
    // The description string is only used in the failure message when the id is absent or the view
    // has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", XfxEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XfxEditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", XfxEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // Debouncing drops extra clicks that come in quick succession; the clicked view is passed on
    // so onViewClicked can tell the eleven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relCodeView = Utils.findRequiredViewAsType(source, R.id.rel_code_view, "field 'relCodeView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", SuperTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onViewClicked'");
    target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
    imgWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onViewClicked'");
    target.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_douyin, "field 'imgDouyin' and method 'onViewClicked'");
    target.imgDouyin = Utils.castView(view, R.id.img_douyin, "field 'imgDouyin'", ImageView.class);
    imgDouyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox goes to the same handler as the buttons, so onViewClicked receives its clicks
    // alongside theirs.
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onViewClicked'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_xy, "field 'tvAgreeXy' and method 'onViewClicked'");
    target.tvAgreeXy = Utils.castView(view, R.id.tv_agree_xy, "field 'tvAgreeXy'", TextView.class);
    tvAgreeXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_xy, "field 'tvUseXy' and method 'onViewClicked'");
    target.tvUseXy = Utils.castView(view, R.id.tv_use_xy, "field 'tvUseXy'", TextView.class);
    tvUseXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prive_xy, "field 'tvPriveXy' and method 'onViewClicked'");
    target.tvPriveXy = Utils.castView(view, R.id.tv_prive_xy, "field 'tvPriveXy'", TextView.class);
    tvPriveXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before the field is nulled so the rest of the method can still clear
    // the activity's fields.
    LoginActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etMobile = null;
    target.etPassword = null;
    target.etSmsCode = null;
    target.tvSendCode = null;
    target.relCodeView = null;
    target.tvLogin = null;
    target.tvForgetPassword = null;
    target.tvLoginType = null;
    target.imgWx = null;
    target.imgQq = null;
    target.imgDouyin = null;
    target.cb = null;
    target.tvAgreeXy = null;
    target.tvUseXy = null;
    target.tvPriveXy = null;

    // Listeners are removed through the saved views because the activity fields were nulled above;
    // this drops each anonymous listener's reference to the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    imgWxView.setOnClickListener(null);
    imgWxView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgDouyinView.setOnClickListener(null);
    imgDouyinView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    tvAgreeXyView.setOnClickListener(null);
    tvAgreeXyView = null;
    tvUseXyView.setOnClickListener(null);
    tvUseXyView = null;
    tvPriveXyView.setOnClickListener(null);
    tvPriveXyView = null;
  }
}
