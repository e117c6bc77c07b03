/*
 * Binds AddEditProductTypeActivity's view fields to the views found by id in its layout. It also
 * wires the switch and the save button to the activity's onClick through debouncing listeners.
 * unbind reverses this by clearing the fields and listeners and dropping the target, and it may be
 * called only once.
 */
package com.edu.xfx.member.ui.manager.merchant.product.type;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddEditProductTypeActivity_ViewBinding implements Unbinder {
  private AddEditProductTypeActivity target;

  private View switchViewClickable;
  private View tvSaveClickable;

  public AddEditProductTypeActivity_ViewBinding(AddEditProductTypeActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddEditProductTypeActivity_ViewBinding(final AddEditProductTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etSortName = Utils.findRequiredViewAsType(source, R.id.et_sort_name, "field 'etSortName'", EditText.class);
    target.etSortDes = Utils.findRequiredViewAsType(source, R.id.et_sort_des, "field 'etSortDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.switch_view, "field 'switchView' and method 'onClick'");
    target.switchView = Utils.castView(view, R.id.switch_view, "field 'switchView'", SwitchView.class);
    // Keeps the clickable view so unbind can remove its listener later.
    switchViewClickable = view;
    // DebouncingOnClickListener ignores further clicks until its debounce resets, which holds back
    // repeated onClick calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditProductTypeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSortName = null;
    target.etSortDes = null;
    target.switchView = null;
    target.tvSave = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    switchViewClickable.setOnClickListener(null);
    switchViewClickable = null;
    tvSaveClickable.setOnClickListener(null);
    tvSaveClickable = null;
  }
}
