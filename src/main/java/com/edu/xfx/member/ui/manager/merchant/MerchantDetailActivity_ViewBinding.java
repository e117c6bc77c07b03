/*
 * Wires MerchantDetailActivity's fields to views in its layout and sends taps on twenty-one views
 * to the activity's single onClick(View) handler. The constructor looks up each required id in the
 * source view and casts it where the field has a type. It also keeps each clickable view in its
 * own field, so unbind can later detach that view's listener. unbind clears every view field on
 * the activity and every listener, and it works once per binding: a second call throws. Every id
 * must exist in the source view, or the constructor throws part way through.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private MerchantDetailActivity target;

  /**
   * These views are kept only so unbind can remove the click listener set on each. The eight from
   * tvAddDeliveryView onward have no matching field on the activity.
   */
  private View llInfoView;

  private View llTimeView;

  private View llAuthView;

  private View llPeisongTypeView;

  private View switchAutoOrderView;

  private View rbGoodsBoxOpenView;

  private View rbGoodsBoxCloseView;

  private View rbBoxOpenView;

  private View rbBoxCloseView;

  private View rbPackFeeOpenView;

  private View rbPackFeeCloseView;

  private View rbFastRunOpenView;

  private View rbFastRunCloseView;

  private View tvAddDeliveryView;

  private View tvAddSchoolView;

  private View llFenzhangMoneyView;

  private View llGoodsView;

  private View llBankView;

  private View llPeisongMoneyView;

  private View llPackFreeView;

  private View llPrinterView;

  /**
   * Searches the activity's whole window decor view, so it only finds views once the layout is in
   * the window.
   */
  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view has the
   * wrong type, and the message names the field or method. One missing id therefore stops the
   * binding with the earlier fields already assigned.
   */
  public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
    // Reused temporary. Each clickable view is assigned here inside the findRequiredView call, so
    // one reference is both cast into the activity field and stored in the matching View field.
    View view;
    target.llInfo = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'"), R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, then forwards to target.onClick. Every clickable view shares that one handler,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTime = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'"), R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuth = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_auth, "field 'llAuth' and method 'onClick'"), R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    llAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields get no listener. findRequiredViewAsType finds and casts them in one
    // step.
    target.tvPeisongType = Utils.findRequiredViewAsType(source, R.id.tv_peisong_type, "field 'tvPeisongType'", TextView.class);
    target.llPeisongType = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_peisong_type, "field 'llPeisongType' and method 'onClick'"), R.id.ll_peisong_type, "field 'llPeisongType'", LinearLayout.class);
    llPeisongTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch is sent to the same onClick as the rows, so the handler sees a tap on it as a
    // click on this view id.
    target.switchAutoOrder = Utils.castView(view = Utils.findRequiredView(source, R.id.switch_auto_order, "field 'switchAutoOrder' and method 'onClick'"), R.id.switch_auto_order, "field 'switchAutoOrder'", SwitchView.class);
    switchAutoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPeiSongMoney = Utils.findRequiredViewAsType(source, R.id.tv_peisong_money, "field 'tvPeiSongMoney'", TextView.class);
    target.tvDefaultPeisongMoney = Utils.findRequiredViewAsType(source, R.id.tv_default_peisong_money, "field 'tvDefaultPeisongMoney'", TextView.class);
    target.tvPrinter = Utils.findRequiredViewAsType(source, R.id.tv_printer, "field 'tvPrinter'", TextView.class);
    // Radio buttons come in open/close pairs for goods box, box, pack fee and fast run. Each
    // button forwards separately, so onClick learns which side of a pair was tapped.
    target.rbGoodsBoxOpen = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_goods_box_open, "field 'rbGoodsBoxOpen' and method 'onClick'"), R.id.rb_goods_box_open, "field 'rbGoodsBoxOpen'", RadioButton.class);
    rbGoodsBoxOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbGoodsBoxClose = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_goods_box_close, "field 'rbGoodsBoxClose' and method 'onClick'"), R.id.rb_goods_box_close, "field 'rbGoodsBoxClose'", RadioButton.class);
    rbGoodsBoxCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbBoxOpen = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_box_open, "field 'rbBoxOpen' and method 'onClick'"), R.id.rb_box_open, "field 'rbBoxOpen'", RadioButton.class);
    rbBoxOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbBoxClose = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_box_close, "field 'rbBoxClose' and method 'onClick'"), R.id.rb_box_close, "field 'rbBoxClose'", RadioButton.class);
    rbBoxCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbPackFeeOpen = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_packFee_open, "field 'rbPackFeeOpen' and method 'onClick'"), R.id.rb_packFee_open, "field 'rbPackFeeOpen'", RadioButton.class);
    rbPackFeeOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbPackFeeClose = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_packFee_close, "field 'rbPackFeeClose' and method 'onClick'"), R.id.rb_packFee_close, "field 'rbPackFeeClose'", RadioButton.class);
    rbPackFeeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbFastRunOpen = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_fastRun_open, "field 'rbFastRunOpen' and method 'onClick'"), R.id.rb_fastRun_open, "field 'rbFastRunOpen'", RadioButton.class);
    rbFastRunOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbFastRunClose = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_fastRun_close, "field 'rbFastRunClose' and method 'onClick'"), R.id.rb_fastRun_close, "field 'rbFastRunClose'", RadioButton.class);
    rbFastRunCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPackFree = Utils.findRequiredViewAsType(source, R.id.tv_pack_free, "field 'tvPackFree'", TextView.class);
    // From here on the ids are bound for clicks only. The view is not stored on the activity, only
    // in this binding, so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_add_delivery, "method 'onClick'");
    tvAddDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_school, "method 'onClick'");
    tvAddSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenzhang_money, "method 'onClick'");
    llFenzhangMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onClick'");
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onClick'");
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peisong_money, "method 'onClick'");
    llPeisongMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pack_free, "method 'onClick'");
    llPackFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_printer, "method 'onClick'");
    llPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // Makes unbind one-shot: the first call nulls target, so any later call throws instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be released. Any use of these fields after
    // unbind sees null.
    target.titleBar = null;
    target.rvSchool = null;
    target.llInfo = null;
    target.llTime = null;
    target.llAuth = null;
    target.tvPeisongType = null;
    target.llPeisongType = null;
    target.switchAutoOrder = null;
    target.tvPeiSongMoney = null;
    target.tvDefaultPeisongMoney = null;
    target.tvPrinter = null;
    target.rbGoodsBoxOpen = null;
    target.rbGoodsBoxClose = null;
    target.rbBoxOpen = null;
    target.rbBoxClose = null;
    target.rbPackFeeOpen = null;
    target.rbPackFeeClose = null;
    target.rbFastRunOpen = null;
    target.rbFastRunClose = null;
    target.tvPackFree = null;

    // Listeners are removed before the references are dropped, so a tap after unbind cannot reach
    // the activity's onClick. Each stored view is non-null here, because a constructor that
    // returned normally set all of them.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llAuthView.setOnClickListener(null);
    llAuthView = null;
    llPeisongTypeView.setOnClickListener(null);
    llPeisongTypeView = null;
    switchAutoOrderView.setOnClickListener(null);
    switchAutoOrderView = null;
    rbGoodsBoxOpenView.setOnClickListener(null);
    rbGoodsBoxOpenView = null;
    rbGoodsBoxCloseView.setOnClickListener(null);
    rbGoodsBoxCloseView = null;
    rbBoxOpenView.setOnClickListener(null);
    rbBoxOpenView = null;
    rbBoxCloseView.setOnClickListener(null);
    rbBoxCloseView = null;
    rbPackFeeOpenView.setOnClickListener(null);
    rbPackFeeOpenView = null;
    rbPackFeeCloseView.setOnClickListener(null);
    rbPackFeeCloseView = null;
    rbFastRunOpenView.setOnClickListener(null);
    rbFastRunOpenView = null;
    rbFastRunCloseView.setOnClickListener(null);
    rbFastRunCloseView = null;
    tvAddDeliveryView.setOnClickListener(null);
    tvAddDeliveryView = null;
    tvAddSchoolView.setOnClickListener(null);
    tvAddSchoolView = null;
    llFenzhangMoneyView.setOnClickListener(null);
    llFenzhangMoneyView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
    llPeisongMoneyView.setOnClickListener(null);
    llPeisongMoneyView = null;
    llPackFreeView.setOnClickListener(null);
    llPackFreeView = null;
    llPrinterView.setOnClickListener(null);
    llPrinterView = null;
  }
}
