/*
 * Assigns AlipayPaidInfoActivity's annotated fields from views found under a root view, attaches
 * its click handler, and reverses both in unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set.
 */
package com.edu.xfx.member.alipay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AlipayPaidInfoActivity_ViewBinding implements Unbinder {
  private AlipayPaidInfoActivity target;

  private View btnLookView;

  public AlipayPaidInfoActivity_ViewBinding(AlipayPaidInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayPaidInfoActivity_ViewBinding(final AlipayPaidInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgPaid = Utils.findRequiredViewAsType(source, R.id.img_paid, "field 'imgPaid'", ImageView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    // findRequiredView fails with the quoted description if btn_look is absent, and castView then
    // checks its type. The raw view is kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onBindClick'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", SuperTextView.class);
    btnLookView = view;
    // Clicks are forwarded to onBindClick through the library's debouncing listener, which drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlipayPaidInfoActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgPaid = null;
    target.tvPaid = null;
    target.btnLook = null;

    btnLookView.setOnClickListener(null);
    btnLookView = null;
  }
}
