/*
 * Connects the views of an EduManagerApplyActivity layout to the activity's fields and sends
 * clicks from eleven of them to the activity's single onClick method. The two-argument constructor
 * finds each view by resource id under a source view and casts it to the field's type. For each
 * clickable view it attaches a DebouncingOnClickListener and keeps the view in a private field.
 * unbind later reads those fields to detach the listeners, then clears them along with the
 * activity's view fields and the stored target. Build the binding once the layout is in place, and
 * call unbind at most once.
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

/**
 * Holds eighteen view references on the target, plus one stored View per click-bound view so
 * unbind can detach each listener without looking the view up again.
 */
public class EduManagerApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared so that a second unbind call
   * fails.
   */
  private EduManagerApplyActivity target;

  /**
   * Kept only for unbind, which removes this view's listener and then drops the reference.
   */
  private View rbManClickView;

  private View rbWomanClickView;

  private View llSchoolClickView;

  private View imgIdCardFrontClickView;

  private View imgIdCardBackClickView;

  private View imgStudentBookClickView;

  private View imgRewardClickView;

  private View cbClickView;

  private View tvAgreeClickView;

  private View tvXieyiClickView;

  private View tvCommitClickView;

  /**
   * Starts the search from the window's decor view, so the whole activity hierarchy is searched.
   * If the content view is not set yet, the required-view lookups throw instead of returning null.
   */
  public EduManagerApplyActivity_ViewBinding(EduManagerApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout that lacks any of these ids makes construction fail with
   * a message naming the field.
   */
  public EduManagerApplyActivity_ViewBinding(final EduManagerApplyActivity target, View source) {
    this.target = target;

    // Reused for every click-bound view. The value is copied into the matching field before the
    // next lookup replaces it.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The untyped View is fetched first so it can be cast for the field and also stored for
    // unbind. The quoted text only feeds the error message.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onClick'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManClickView = view;
    // The debouncing listener drops clicks until the main thread runs its posted re-enable, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click-bound view calls the same onClick with the view that was clicked, so the
        // activity must tell sources apart by view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onClick'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    rbWomanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The group gets no listener here. Clicks arrive through its two RadioButtons, which were
    // bound just above.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onClick'");
    target.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener. Taps on the enclosing llSchool layout are what reach onClick.
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.etSushe = Utils.findRequiredViewAsType(source, R.id.et_sushe, "field 'etSushe'", EditText.class);
    // The four ImageViews that follow use the same pattern and all route to onClick.
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onClick'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'onClick'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_student_book, "field 'imgStudentBook' and method 'onClick'");
    target.imgStudentBook = Utils.castView(view, R.id.img_student_book, "field 'imgStudentBook'", ImageView.class);
    imgStudentBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reward, "field 'imgReward' and method 'onClick'");
    target.imgReward = Utils.castView(view, R.id.img_reward, "field 'imgReward'", ImageView.class);
    imgRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvAgree and tvXieyi send their clicks to the same onClick as the other views.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    // The commit view is cast to SuperTextView, so a plain TextView with this id would fail the
    // cast.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the activity's fields are still being
    // nulled below.
    EduManagerApplyActivity target = this.target;
    // A second unbind throws here, before any listener fields are touched. Those fields are
    // already null at that point and would otherwise cause a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after unbinding.
    target.titleBar = null;
    target.tvStatus = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.radiogroup = null;
    target.etIdCardNumber = null;
    target.llSchool = null;
    target.tvSchool = null;
    target.etSushe = null;
    target.imgIdCardFront = null;
    target.imgIdCardBack = null;
    target.imgStudentBook = null;
    target.imgReward = null;
    target.cb = null;
    target.tvAgree = null;
    target.tvXieyi = null;
    target.tvCommit = null;

    // Each listener is removed before its field is nulled. The anonymous listeners capture the
    // activity, so a view that outlives the activity would otherwise keep it reachable.
    rbManClickView.setOnClickListener(null);
    rbManClickView = null;
    rbWomanClickView.setOnClickListener(null);
    rbWomanClickView = null;
    llSchoolClickView.setOnClickListener(null);
    llSchoolClickView = null;
    imgIdCardFrontClickView.setOnClickListener(null);
    imgIdCardFrontClickView = null;
    imgIdCardBackClickView.setOnClickListener(null);
    imgIdCardBackClickView = null;
    imgStudentBookClickView.setOnClickListener(null);
    imgStudentBookClickView = null;
    imgRewardClickView.setOnClickListener(null);
    imgRewardClickView = null;
    cbClickView.setOnClickListener(null);
    cbClickView = null;
    tvAgreeClickView.setOnClickListener(null);
    tvAgreeClickView = null;
    tvXieyiClickView.setOnClickListener(null);
    tvXieyiClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
