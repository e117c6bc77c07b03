/*
 * Wires the school detail screen's views to SchoolDetailActivity. The constructor finds each view
 * by id under the given root, assigns the activity's fields, and sends clicks from fourteen views
 * to the activity's single onClick(View), which must tell them apart by id. Each clickable view is
 * also kept in a private field so that unbind can later detach its listener. unbind nulls the
 * activity's fields and these references, and it may run only once. Binding must happen on the UI
 * thread after the layout exists, because every lookup is required and throws if its id is absent.
 */
package com.edu.xfx.member.ui.manager.mine.schoolmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private SchoolDetailActivity target;

  /**
   * Holds the clicked view apart from the activity's field, so unbind can still remove the
   * listener after that field has been nulled.
   */
  private View tvMorningStartClickView;

  private View tvMorningEndClickView;

  private View tvAfternoonStartClickView;

  private View tvAfternoonEndClickView;

  private View tvEveningStartClickView;

  private View tvEveningEndClickView;

  private View switchZhongZhuanClickView;

  private View rbQiyongClickView;

  private View rbJinyongClickView;

  private View tvSaveClickView;

  /**
   * tvDes and the three restart views get a listener but no activity field, so these private
   * references are the only handle unbind has on them.
   */
  private View tvDesView;

  private View restart1View;

  private View restart2View;

  private View restart3View;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is not in
    // the tree. castView then checks that the view is a SuperTextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_morning_start, "field 'tvMorningStart' and method 'onClick'");
    target.tvMorningStart = Utils.castView(view, R.id.tv_morning_start, "field 'tvMorningStart'", SuperTextView.class);
    tvMorningStartClickView = view;
    // Every listener forwards to the same target.onClick, so the activity must distinguish sources
    // by v.getId(). The debouncing base class lets the library drop rapid repeat taps before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_morning_end, "field 'tvMorningEnd' and method 'onClick'");
    target.tvMorningEnd = Utils.castView(view, R.id.tv_morning_end, "field 'tvMorningEnd'", SuperTextView.class);
    tvMorningEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afternoon_start, "field 'tvAfternoonStart' and method 'onClick'");
    target.tvAfternoonStart = Utils.castView(view, R.id.tv_afternoon_start, "field 'tvAfternoonStart'", SuperTextView.class);
    tvAfternoonStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afternoon_end, "field 'tvAfternoonEnd' and method 'onClick'");
    target.tvAfternoonEnd = Utils.castView(view, R.id.tv_afternoon_end, "field 'tvAfternoonEnd'", SuperTextView.class);
    tvAfternoonEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evening_start, "field 'tvEveningStart' and method 'onClick'");
    target.tvEveningStart = Utils.castView(view, R.id.tv_evening_start, "field 'tvEveningStart'", SuperTextView.class);
    tvEveningStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evening_end, "field 'tvEveningEnd' and method 'onClick'");
    target.tvEveningEnd = Utils.castView(view, R.id.tv_evening_end, "field 'tvEveningEnd'", SuperTextView.class);
    tvEveningEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no click handler get only a typed lookup: findRequiredViewAsType does the
    // find and the type check in one step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etDelivery = Utils.findRequiredViewAsType(source, R.id.et_delivery, "field 'etDelivery'", EditText.class);
    target.etDeliverySub = Utils.findRequiredViewAsType(source, R.id.et_delivery_sub, "field 'etDeliverySub'", EditText.class);
    // The switch is hooked up through the generic View click listener, not a checked-change
    // callback, so onClick learns only that it was tapped.
    view = Utils.findRequiredView(source, R.id.switch_zhongzhuan, "field 'switchZhongZhuan' and method 'onClick'");
    target.switchZhongZhuan = Utils.castView(view, R.id.switch_zhongzhuan, "field 'switchZhongZhuan'", SwitchView.class);
    switchZhongZhuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llZhongZhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhongzhuan, "field 'llZhongZhuan'", LinearLayout.class);
    target.etZhongZhuan = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuan, "field 'etZhongZhuan'", EditText.class);
    target.tvSuShe = Utils.findRequiredViewAsType(source, R.id.tv_sushe, "field 'tvSuShe'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Nothing in this binding keeps the two radio buttons mutually exclusive; that is left to the
    // layout or the activity.
    view = Utils.findRequiredView(source, R.id.rb_qiyong, "field 'rbQiyong' and method 'onClick'");
    target.rbQiyong = Utils.castView(view, R.id.rb_qiyong, "field 'rbQiyong'", RadioButton.class);
    rbQiyongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jinyong, "field 'rbJinyong' and method 'onClick'");
    target.rbJinyong = Utils.castView(view, R.id.rb_jinyong, "field 'rbJinyong'", RadioButton.class);
    rbJinyongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_des, "method 'onClick'");
    tvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart1, "method 'onClick'");
    restart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart2, "method 'onClick'");
    restart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart3, "method 'onClick'");
    restart3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent before any field is touched.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released. Activity code that runs
    // after this point must null-check them.
    target.tvMorningStart = null;
    target.tvMorningEnd = null;
    target.tvAfternoonStart = null;
    target.tvAfternoonEnd = null;
    target.tvEveningStart = null;
    target.tvEveningEnd = null;
    target.titleBar = null;
    target.etDelivery = null;
    target.etDeliverySub = null;
    target.switchZhongZhuan = null;
    target.llZhongZhuan = null;
    target.etZhongZhuan = null;
    target.tvSuShe = null;
    target.etPhone = null;
    target.rbQiyong = null;
    target.rbJinyong = null;
    target.tvSave = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target. The view reference is then dropped as well.
    tvMorningStartClickView.setOnClickListener(null);
    tvMorningStartClickView = null;
    tvMorningEndClickView.setOnClickListener(null);
    tvMorningEndClickView = null;
    tvAfternoonStartClickView.setOnClickListener(null);
    tvAfternoonStartClickView = null;
    tvAfternoonEndClickView.setOnClickListener(null);
    tvAfternoonEndClickView = null;
    tvEveningStartClickView.setOnClickListener(null);
    tvEveningStartClickView = null;
    tvEveningEndClickView.setOnClickListener(null);
    tvEveningEndClickView = null;
    switchZhongZhuanClickView.setOnClickListener(null);
    switchZhongZhuanClickView = null;
    rbQiyongClickView.setOnClickListener(null);
    rbQiyongClickView = null;
    rbJinyongClickView.setOnClickListener(null);
    rbJinyongClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvDesView.setOnClickListener(null);
    tvDesView = null;
    restart1View.setOnClickListener(null);
    restart1View = null;
    restart2View.setOnClickListener(null);
    restart2View = null;
    restart3View.setOnClickListener(null);
    restart3View = null;
  }
}
