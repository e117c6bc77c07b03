/*
 * Fills WXEntryActivity's bound fields from a view tree and sends btn_look clicks to onBindClick;
 * unbind reverses both steps. The one-argument constructor searches the activity's decor view, and
 * the two-argument one searches a given root.
 */
package com.edu.xfx.member.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class WXEntryActivity_ViewBinding implements Unbinder {
  private WXEntryActivity target;

  private View viewBtnLook;

  @UiThread
  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXEntryActivity_ViewBinding(final WXEntryActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgPaid = Utils.findRequiredViewAsType(source, R.id.img_paid, "field 'imgPaid'", ImageView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    // A missing id throws, and the description string goes into the error message; the view is
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onBindClick'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", SuperTextView.class);
    viewBtnLook = view;
    // The debouncing listener drops a second click that arrives right after the first, so
    // onBindClick runs only once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXEntryActivity target = this.target;
    // target is cleared before the views, so a second unbind call fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgPaid = null;
    target.tvPaid = null;
    target.btnLook = null;

    viewBtnLook.setOnClickListener(null);
    viewBtnLook = null;
  }
}
