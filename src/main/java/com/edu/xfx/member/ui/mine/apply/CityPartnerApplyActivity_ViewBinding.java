/*
 * Connects CityPartnerApplyActivity's fields to views of its layout by id and sends clicks on the
 * sex buttons, both ID card images, the commit button, the agreement box, the agreement text and
 * the tv_xieyi link to the activity's onClick(View). Each clickable view is also kept in a private
 * field here so unbind can remove its listener after clearing the activity's fields. tvStatus,
 * titleBar, the text inputs and the radio group get fields only, and tv_xieyi gets a listener
 * only.
 */
package com.edu.xfx.member.ui.mine.apply;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class CityPartnerApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to spot a second call.
   */
  private CityPartnerApplyActivity target;

  private View rbManView;

  private View rbWomanView;

  private View imgIdCardFrontView;

  private View imgIdCardBackView;

  private View tvCommitView;

  private View cbView;

  private View tvAgreeView;

  /**
   * Holds the tv_xieyi view, which has no field in the activity, so this reference is the only way
   * unbind can reach it.
   */
  private View xieyiView;

  @UiThread
  public CityPartnerApplyActivity_ViewBinding(CityPartnerApplyActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPartnerApplyActivity_ViewBinding(final CityPartnerApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so a layout that drops one of these ids fails at bind time rather
    // than later.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onClick'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManView = view;
    // DebouncingOnClickListener drops a click arriving right after another, so a quick double tap
    // reaches onClick once; each listener passes the clicked view so onClick can switch on its id.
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
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onClick'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'onClick'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    // The commit button is cast to SuperTextView, which the activity needs for setSolid when it
    // greys the button.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    xieyiView = view;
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
    CityPartnerApplyActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.titleBar = null;
    target.etName = null;
    target.etIdCardNumber = null;
    target.etSchool = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.radiogroup = null;
    target.imgIdCardFront = null;
    target.imgIdCardBack = null;
    target.tvCommit = null;
    target.cb = null;
    target.tvAgree = null;

    // Listeners are removed from the stored views so the detached activity can no longer receive
    // clicks through them.
    rbManView.setOnClickListener(null);
    rbManView = null;
    rbWomanView.setOnClickListener(null);
    rbWomanView = null;
    imgIdCardFrontView.setOnClickListener(null);
    imgIdCardFrontView = null;
    imgIdCardBackView.setOnClickListener(null);
    imgIdCardBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
