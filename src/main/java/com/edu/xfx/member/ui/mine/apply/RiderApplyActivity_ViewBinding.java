/*
 * Wires RiderApplyActivity's view fields to views in a layout and sends taps on the clickable ones
 * to the activity's single onClick(View). The constructor looks up each required id under the
 * given root and stores the result in the activity's field. For clickable views it also keeps its
 * own reference, so unbind can remove the listener later. unbind reverses all of this, clearing
 * the activity fields and listeners, and may run only once per binding.
 */
package com.edu.xfx.member.ui.mine.apply;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class RiderApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private RiderApplyActivity target;

  /**
   * These copies of the clickable views exist so unbind can detach their listeners even after the
   * activity's own fields are nulled.
   */
  private View rbManView;
  private View rbWomanView;
  private View llSchoolView;
  private View imgIdCardFrontView;
  private View imgIdCardBackView;
  private View imgStudentBookView;
  private View imgRewardView;
  private View cbView;
  private View tvAgreeView;
  private View tvXieyiView;
  private View tvCommitView;

  /**
   * Uses the window's decor view as the search root. It must therefore run after the activity's
   * content view is set, or the required lookups fail.
   */
  public RiderApplyActivity_ViewBinding(RiderApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiderApplyActivity_ViewBinding(final RiderApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Clickable views are fetched once as a plain View and then cast for the field, so the field
    // and the listener sit on the same object. The description also names the method, which makes
    // a missing-view error clearer.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onClick'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // reaches onClick once. Every listener passes the tapped view, and onClick tells the views
    // apart by id.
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
    // The radio group, id number, school text and dorm field are only bound, with no listener. For
    // the school, the surrounding row takes the tap.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onClick'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSushe = Utils.findRequiredViewAsType(source, R.id.et_sushe, "field 'etSushe'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.img_student_book, "field 'imgStudentBook' and method 'onClick'");
    target.imgStudentBook = Utils.castView(view, R.id.img_student_book, "field 'imgStudentBook'", ImageView.class);
    imgStudentBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reward, "field 'imgReward' and method 'onClick'");
    target.imgReward = Utils.castView(view, R.id.img_reward, "field 'imgReward'", ImageView.class);
    imgRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox also sends its click to onClick, while its checked state still toggles through
    // normal CheckBox behaviour.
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
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    // The submit view is bound as a SuperTextView, so the activity field must have a matching type
    // or the cast fails at bind time.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiderApplyActivity target = this.target;
    // A second call fails here instead of touching views whose references are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads these activity fields gets null, so nothing may use them once
    // the views are unbound.
    target.titleBar = null;
    target.tvStatus = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.radiogroup = null;
    target.etIdCardNumber = null;
    target.tvSchool = null;
    target.llSchool = null;
    target.etSushe = null;
    target.imgIdCardFront = null;
    target.imgIdCardBack = null;
    target.imgStudentBook = null;
    target.imgReward = null;
    target.cb = null;
    target.tvAgree = null;
    target.tvXieyi = null;
    target.tvCommit = null;

    // Each anonymous listener captured target, so removing the listeners drops the views'
    // references back to the activity.
    rbManView.setOnClickListener(null);
    rbManView = null;
    rbWomanView.setOnClickListener(null);
    rbWomanView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    imgIdCardFrontView.setOnClickListener(null);
    imgIdCardFrontView = null;
    imgIdCardBackView.setOnClickListener(null);
    imgIdCardBackView = null;
    imgStudentBookView.setOnClickListener(null);
    imgStudentBookView = null;
    imgRewardView.setOnClickListener(null);
    imgRewardView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
