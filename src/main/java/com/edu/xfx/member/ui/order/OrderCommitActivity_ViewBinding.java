/*
 * Binds the order-submission screen's views into fields of OrderCommitActivity and wires eight
 * clickable views to the activity's single onViewClicked handler. The constructor looks up every
 * view under one root view, assigns the typed fields and keeps each clickable view in a private
 * field of this binder. unbind reverses this: it clears the activity's fields, then detaches every
 * listener. Construction must happen after the activity's layout is in place, and unbind may be
 * called only once.
 */
package com.edu.xfx.member.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class OrderCommitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a second unbind call
   * fail.
   */
  private OrderCommitActivity target;

  /**
   * Each clickable view is held here, separately from the activity's field, so that unbind can
   * remove its listener after the activity's fields have been nulled.
   */
  private View rbPsView;

  private View rbZtView;

  private View llNoAddressView;

  private View llSelectTimeView;

  private View cardSpellRiceTimeView;

  private View tvCommitView;

  /**
   * This view and llYuyueTimeView have no activity field, so these private fields are the only
   * references through which their listeners can later be removed.
   */
  private View llSelectAddressView;

  private View llYuyueTimeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public OrderCommitActivity_ViewBinding(OrderCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommitActivity_ViewBinding(final OrderCommitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has another type; the quoted text only names the binding in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llShowAddress = Utils.findRequiredViewAsType(source, R.id.ll_show_address, "field 'llShowAddress'", LinearLayout.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    // A clickable view with a field is looked up once with findRequiredView and then cast with
    // castView, so the field and the listener refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.rb_ps, "field 'rbPs' and method 'onViewClicked'");
    target.rbPs = Utils.castView(view, R.id.rb_ps, "field 'rbPs'", RadioButton.class);
    rbPsView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked must tell the sources
        // apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zt, "field 'rbZt' and method 'onViewClicked'");
    target.rbZt = Utils.castView(view, R.id.rb_zt, "field 'rbZt'", RadioButton.class);
    rbZtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSpellRice = Utils.findRequiredViewAsType(source, R.id.ll_spell_rice, "field 'llSpellRice'", LinearLayout.class);
    target.llSpellRice2 = Utils.findRequiredViewAsType(source, R.id.ll_spell_rice2, "field 'llSpellRice2'", LinearLayout.class);
    target.tvSingDelivery = Utils.findRequiredViewAsType(source, R.id.tv_sing_delivery, "field 'tvSingDelivery'", SuperTextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPs = Utils.findRequiredViewAsType(source, R.id.ll_ps, "field 'llPs'", LinearLayout.class);
    target.tvZtAddress = Utils.findRequiredViewAsType(source, R.id.tv_zt_address, "field 'tvZtAddress'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
    target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTableNum = Utils.findRequiredViewAsType(source, R.id.et_table_num, "field 'etTableNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
    target.tvPsDate = Utils.findRequiredViewAsType(source, R.id.tv_ps_date, "field 'tvPsDate'", TextView.class);
    target.tvZtDate = Utils.findRequiredViewAsType(source, R.id.tv_zt_date, "field 'tvZtDate'", TextView.class);
    target.tvPeiSongTime = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'tvPeiSongTime'", TextView.class);
    target.tvSongDaTime = Utils.findRequiredViewAsType(source, R.id.tv_songda_time, "field 'tvSongDaTime'", TextView.class);
    target.tvPsPayType = Utils.findRequiredViewAsType(source, R.id.tv_ps_pay_type, "field 'tvPsPayType'", TextView.class);
    // The field name CardSpellRiceTime is kept exactly as it is declared in the activity, since
    // the assignment must match that member.
    view = Utils.findRequiredView(source, R.id.card_spell_rice_time, "field 'CardSpellRiceTime' and method 'onViewClicked'");
    target.CardSpellRiceTime = Utils.castView(view, R.id.card_spell_rice_time, "field 'CardSpellRiceTime'", CardView.class);
    cardSpellRiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpellRiceTime = Utils.findRequiredViewAsType(source, R.id.tv_spell_rice_time, "field 'tvSpellRiceTime'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    // The submit view goes through the same debounced path, which limits repeated taps but does
    // not block a later deliberate second tap.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvAllDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_discount_price, "field 'tvAllDiscountPrice'", TextView.class);
    // The lookup text names only the method, so only the listener is wired here and nothing is
    // assigned on the activity.
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuyue_time, "method 'onViewClicked'");
    llYuyueTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a repeated
    // call throws "Bindings already cleared." instead of clearing twice.
    OrderCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every bound field on the activity reads null, so activity code running
    // after unbind must not touch these views.
    target.titleBar = null;
    target.llShowAddress = null;
    target.radiogroup = null;
    target.rbPs = null;
    target.rbZt = null;
    target.llSpellRice = null;
    target.llSpellRice2 = null;
    target.tvSingDelivery = null;
    target.tvNamePhone = null;
    target.tvAddressDetail = null;
    target.llNoAddress = null;
    target.llPs = null;
    target.tvZtAddress = null;
    target.tvSelectTime = null;
    target.llSelectTime = null;
    target.etTableNum = null;
    target.etName = null;
    target.etPhone = null;
    target.llZt = null;
    target.tvPsDate = null;
    target.tvZtDate = null;
    target.tvPeiSongTime = null;
    target.tvSongDaTime = null;
    target.tvPsPayType = null;
    target.CardSpellRiceTime = null;
    target.tvSpellRiceTime = null;
    target.rvOrder = null;
    target.tvCommit = null;
    target.tvAllPrice = null;
    target.tvAllDiscountPrice = null;

    // Detaching the listeners matters because each anonymous listener captures target; a view that
    // outlives the activity would otherwise keep it reachable.
    rbPsView.setOnClickListener(null);
    rbPsView = null;
    rbZtView.setOnClickListener(null);
    rbZtView = null;
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    cardSpellRiceTimeView.setOnClickListener(null);
    cardSpellRiceTimeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
    llYuyueTimeView.setOnClickListener(null);
    llYuyueTimeView = null;
  }
}
