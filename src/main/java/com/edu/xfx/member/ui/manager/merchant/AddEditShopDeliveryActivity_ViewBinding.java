/*
 * Connects AddEditShopDeliveryActivity's view fields to views found in a layout and sends clicks
 * on the campus row and the confirm button to its onBindClick. The constructor sets both the
 * fields and the listeners, and unbind clears them again, so unbind can run only once for each
 * binding.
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

public class AddEditShopDeliveryActivity_ViewBinding implements Unbinder {
  private AddEditShopDeliveryActivity target;

  private View llSelectSchoolView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public AddEditShopDeliveryActivity_ViewBinding(AddEditShopDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEditShopDeliveryActivity_ViewBinding(final AddEditShopDeliveryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails when the screen opens.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvSelectSchool = Utils.findRequiredViewAsType(source, R.id.tv_select_school, "field 'tvSelectSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_school, "field 'llSelectSchool' and method 'onBindClick'");
    target.llSelectSchool = Utils.castView(view, R.id.ll_select_school, "field 'llSelectSchool'", LinearLayout.class);
    // The clickable views are stored so that unbind can detach their listeners later.
    llSelectSchoolView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap on confirm sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onBindClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditShopDeliveryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSelectSchool = null;
    target.llSelectSchool = null;
    target.etMoney = null;
    target.tvSure = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    llSelectSchoolView.setOnClickListener(null);
    llSelectSchoolView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
