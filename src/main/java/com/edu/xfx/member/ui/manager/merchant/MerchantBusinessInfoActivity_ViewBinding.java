/*
 * Attaches MerchantBusinessInfoActivity's five view fields from the layout and sends clicks on the
 * save button and the time row to its onClick. The save button is both a field and a click target,
 * so it is found once and then cast. unbind clears the fields, detaches both listeners and throws
 * if called again.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class MerchantBusinessInfoActivity_ViewBinding implements Unbinder {
  private MerchantBusinessInfoActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View tvSaveView;

  private View timeView;

  @UiThread
  public MerchantBusinessInfoActivity_ViewBinding(MerchantBusinessInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantBusinessInfoActivity_ViewBinding(final MerchantBusinessInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etShopNotice = Utils.findRequiredViewAsType(source, R.id.et_shop_notice, "field 'etShopNotice'", EditText.class);
    target.etShopDes = Utils.findRequiredViewAsType(source, R.id.et_shop_des, "field 'etShopDes'", EditText.class);
    // The view is first found without a type so it can serve as a click target; it is then cast to
    // SuperTextView, and the cast throws with a message naming tvSave if the type differs.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantBusinessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTime = null;
    target.etShopNotice = null;
    target.etShopDes = null;
    target.tvSave = null;

    // Detaching the listeners drops their reference to the activity, which each anonymous listener
    // captures.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
