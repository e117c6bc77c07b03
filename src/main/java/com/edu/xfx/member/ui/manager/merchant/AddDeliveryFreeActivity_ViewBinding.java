/*
 * Binds AddDeliveryFreeActivity's view fields to views found under a root view, and sends clicks
 * on the transfer switch and the save button to onBindClick. The constructor must run once the
 * layout is in place, because every lookup is required. unbind undoes the binding by nulling the
 * fields and detaching both listeners, and throws if called a second time.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddDeliveryFreeActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; null marks the binding as already released.
   */
  private AddDeliveryFreeActivity target;

  /**
   * Kept only so unbind can remove the switch's click listener.
   */
  private View view7f090439;

  /**
   * Kept only so unbind can remove the save button's click listener.
   */
  private View view7f0905a7;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public AddDeliveryFreeActivity_ViewBinding(AddDeliveryFreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeliveryFreeActivity_ViewBinding(final AddDeliveryFreeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The switch is fetched as a plain View, so one reference serves both the typed field and the
    // listener. The listener passes the clicked view on, so onBindClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.switch_zhongzhuan, "field 'switchZhongzhuan' and method 'onBindClick'");
    target.switchZhongzhuan = Utils.castView(view, R.id.switch_zhongzhuan, "field 'switchZhongzhuan'", SwitchView.class);
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Required lookups throw when an id is missing or its view is not of the given class.
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    target.etDelivery = Utils.findRequiredViewAsType(source, R.id.et_delivery, "field 'etDelivery'", EditText.class);
    target.etDeliverySub = Utils.findRequiredViewAsType(source, R.id.et_delivery_sub, "field 'etDeliverySub'", EditText.class);
    target.etZhongZhuan = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuan, "field 'etZhongZhuan'", EditText.class);
    target.llZhongzhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhongzhuan, "field 'llZhongzhuan'", LinearLayout.class);
    target.tvSuShe = Utils.findRequiredViewAsType(source, R.id.tv_sushe, "field 'tvSuShe'", TextView.class);
    target.llSushe = Utils.findRequiredViewAsType(source, R.id.ll_sushe, "field 'llSushe'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The save button also goes through onBindClick, and the debouncing listener drops repeat taps
    // that arrive before the first one is handled.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeliveryFreeActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.switchZhongzhuan = null;
    target.etMin = null;
    target.etMax = null;
    target.etDelivery = null;
    target.etDeliverySub = null;
    target.etZhongZhuan = null;
    target.llZhongzhuan = null;
    target.tvSuShe = null;
    target.llSushe = null;
    target.tvTip = null;
    target.tvSave = null;

    // Removing the listeners leaves the views with no reference to the activity.
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
  }
}
