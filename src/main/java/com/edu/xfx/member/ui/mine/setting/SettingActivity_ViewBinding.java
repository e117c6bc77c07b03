/*
 * Connects SettingActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id in the source view, casts the view to the field's type and assigns
 * it. For clickable ids it also installs a debouncing listener that forwards to target.onClick.
 * The clickable views are kept in this object so unbind can detach their listeners and release
 * every reference, and unbind may run only once.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

/**
 * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These eleven fields each keep a clickable view so its listener can be removed in unbind. The
   * cancellation row has no field on the activity, so relCancellationView is its only reference
   * here.
   */
  private View switchNewOrderNoticeView;

  private View switchPushNoticeView;

  private View relUpdatePasswordView;

  private View relPhoneView;

  private View relWeChatView;

  private View relQqView;

  private View relDouyinView;

  private View relAboutUsView;

  private View relCleanCacheView;

  private View tvExitView;

  private View relCancellationView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity has
   * set its content view; otherwise the lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string when an id is missing from the inflated
    // layout, so every id here must exist in activity_setting.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The description names both the field and onClick because this view serves both. castView
    // checks that the view is a SwitchView.
    view = Utils.findRequiredView(source, R.id.switch_new_order_notice, "field 'switchNewOrderNotice' and method 'onClick'");
    target.switchNewOrderNotice = Utils.castView(view, R.id.switch_new_order_notice, "field 'switchNewOrderNotice'", SwitchView.class);
    switchNewOrderNoticeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding to doClick, so a quick
    // double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_push_notice, "field 'switchPushNotice' and method 'onClick'");
    target.switchPushNotice = Utils.castView(view, R.id.switch_push_notice, "field 'switchPushNotice'", SwitchView.class);
    switchPushNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_update_password, "field 'relUpdatePassword' and method 'onClick'");
    target.relUpdatePassword = Utils.castView(view, R.id.rel_update_password, "field 'relUpdatePassword'", RelativeLayout.class);
    relUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views, such as the phone label, are only looked up and cast, with no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_phone, "field 'relPhone' and method 'onClick'");
    target.relPhone = Utils.castView(view, R.id.rel_phone, "field 'relPhone'", RelativeLayout.class);
    relPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWechatBind = Utils.findRequiredViewAsType(source, R.id.tv_wechat_bind, "field 'tvWechatBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_we_chat, "field 'relWeChat' and method 'onClick'");
    target.relWeChat = Utils.castView(view, R.id.rel_we_chat, "field 'relWeChat'", RelativeLayout.class);
    relWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQqBind = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind, "field 'tvQqBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_qq, "field 'relQq' and method 'onClick'");
    target.relQq = Utils.castView(view, R.id.rel_qq, "field 'relQq'", RelativeLayout.class);
    relQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDOuyinBind = Utils.findRequiredViewAsType(source, R.id.tv_douyin_bind, "field 'tvDOuyinBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_douyin, "field 'relDouyin' and method 'onClick'");
    target.relDouyin = Utils.castView(view, R.id.rel_douyin, "field 'relDouyin'", RelativeLayout.class);
    relDouyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about_us, "field 'relAboutUs' and method 'onClick'");
    target.relAboutUs = Utils.castView(view, R.id.rel_about_us, "field 'relAboutUs'", RelativeLayout.class);
    relAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_clean_cache, "field 'relCleanCache' and method 'onClick'");
    target.relCleanCache = Utils.castView(view, R.id.rel_clean_cache, "field 'relCleanCache'", RelativeLayout.class);
    relCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", SuperTextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancellation row is looked up only for its click, since SettingActivity declares no
    // field for it; onClick still handles its id.
    view = Utils.findRequiredView(source, R.id.rel_cancellation, "method 'onClick'");
    relCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling target first makes a second call throw instead of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields, the same ones set in the constructor, drops its references to
    // the views.
    target.titleBar = null;
    target.switchNewOrderNotice = null;
    target.switchPushNotice = null;
    target.relUpdatePassword = null;
    target.tvPhone = null;
    target.relPhone = null;
    target.tvWechatBind = null;
    target.relWeChat = null;
    target.tvQqBind = null;
    target.relQq = null;
    target.tvDOuyinBind = null;
    target.relDouyin = null;
    target.relAboutUs = null;
    target.tvCacheSize = null;
    target.relCleanCache = null;
    target.tvExit = null;

    // Each kept view's listener is detached before the view is dropped, so the view no longer
    // holds a listener that reaches target.
    switchNewOrderNoticeView.setOnClickListener(null);
    switchNewOrderNoticeView = null;
    switchPushNoticeView.setOnClickListener(null);
    switchPushNoticeView = null;
    relUpdatePasswordView.setOnClickListener(null);
    relUpdatePasswordView = null;
    relPhoneView.setOnClickListener(null);
    relPhoneView = null;
    relWeChatView.setOnClickListener(null);
    relWeChatView = null;
    relQqView.setOnClickListener(null);
    relQqView = null;
    relDouyinView.setOnClickListener(null);
    relDouyinView = null;
    relAboutUsView.setOnClickListener(null);
    relAboutUsView = null;
    relCleanCacheView.setOnClickListener(null);
    relCleanCacheView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    relCancellationView.setOnClickListener(null);
    relCancellationView = null;
  }
}
