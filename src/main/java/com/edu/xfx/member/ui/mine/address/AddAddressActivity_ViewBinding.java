/*
 * Implements ButterKnife's binding for AddAddressActivity. The constructor looks up each required
 * view in the source view, which defaults to the window's decor view, assigns the activity's
 * fields, and routes clicks from eight views to target.onClick through DebouncingOnClickListener.
 * unbind undoes this: it clears the target, nulls the fields and removes every listener.
 */
package com.edu.xfx.member.ui.mine.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private AddAddressActivity target;

  /**
   * View references are kept, even for views with no field in the activity, so unbind can detach
   * their listeners.
   */
  private View rbManView;

  private View rbWomanView;

  private View llBuildingView;

  private View cbView;

  private View tvSaveView;

  private View tvGetPhoneView;

  private View tvDefaultView;

  private View llSchoolView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Binds against the activity's own window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onClick'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManView = view;
    // ButterKnife's debouncing listener shares one enabled flag across bound views, so a burst of
    // quick clicks reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onClick'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    rbWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_building, "field 'llBuilding' and method 'onClick'");
    target.llBuilding = Utils.castView(view, R.id.ll_building, "field 'llBuilding'", LinearLayout.class);
    llBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.etSuShe = Utils.findRequiredViewAsType(source, R.id.et_su_she, "field 'etSuShe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_get_phone, "method 'onClick'");
    tvGetPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onClick'");
    tvDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "method 'onClick'");
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A repeated unbind fails here instead of touching views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer holds the bound views.
    target.titleBar = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.llBuilding = null;
    target.tvBuilding = null;
    target.etPhone = null;
    target.tvSchool = null;
    target.etSuShe = null;
    target.cb = null;
    target.tvSave = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    rbManView.setOnClickListener(null);
    rbManView = null;
    rbWomanView.setOnClickListener(null);
    rbWomanView = null;
    llBuildingView.setOnClickListener(null);
    llBuildingView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvGetPhoneView.setOnClickListener(null);
    tvGetPhoneView = null;
    tvDefaultView.setOnClickListener(null);
    tvDefaultView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
  }
}
