package com.edu.xfx.member.ui.manager.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the order detail views and sends all five click targets to target.onViewClicked, which
 * must tell them apart by view id.
 */
public class ManagerOrderDetailActivity_ViewBinding implements Unbinder {
  private ManagerOrderDetailActivity target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View shopNameClick;

  private View tv1Click;

  private View tv2Click;

  private View llRiderClick;

  private View riderPhoneClick;

  public ManagerOrderDetailActivity_ViewBinding(ManagerOrderDetailActivity target) {
    // Uses the window decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerOrderDetailActivity_ViewBinding(final ManagerOrderDetailActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // One lookup serves both as a field and as a click target. The message names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    shopNameClick = view;
    // Debouncing ignores further clicks until the main thread has run again, so a double tap opens
    // a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvBoxFee = Utils.findRequiredViewAsType(source, R.id.tv_box_fee, "field 'tvBoxFee'", TextView.class);
    target.llPackFee = Utils.findRequiredViewAsType(source, R.id.ll_pack_fee, "field 'llPackFee'", LinearLayout.class);
    target.tvPackFee = Utils.findRequiredViewAsType(source, R.id.tv_pack_fee, "field 'tvPackFee'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvBuTieDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_delivery_price, "field 'tvBuTieDeliveryPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvDeliveryModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode_title, "field 'tvDeliveryModeTitle'", TextView.class);
    target.llPeisongTime = Utils.findRequiredViewAsType(source, R.id.ll_peisong_time, "field 'llPeisongTime'", LinearLayout.class);
    target.tvPeisongTime = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'tvPeisongTime'", TextView.class);
    target.tvArriveTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_title, "field 'tvArriveTimeTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPaidMode = Utils.findRequiredViewAsType(source, R.id.ll_paid_mode, "field 'llPaidMode'", LinearLayout.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llTableware = Utils.findRequiredViewAsType(source, R.id.ll_tableware, "field 'llTableware'", LinearLayout.class);
    target.tvTableware = Utils.findRequiredViewAsType(source, R.id.tv_tableware, "field 'tvTableware'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvRiderStatus = Utils.findRequiredViewAsType(source, R.id.tv_rider_status, "field 'tvRiderStatus'", TextView.class);
    target.tvRiderReceiverStatus = Utils.findRequiredViewAsType(source, R.id.tv_rider_receiver_status, "field 'tvRiderReceiverStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rider, "field 'llRider' and method 'onViewClicked'");
    target.llRider = Utils.castView(view, R.id.ll_rider, "field 'llRider'", LinearLayout.class);
    llRiderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rider phone view is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.tv_rider_phone, "method 'onViewClicked'");
    riderPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerOrderDetailActivity target = this.target;
    // Unbinding is allowed once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvShopName = null;
    target.rvProduct = null;
    target.tvBoxFee = null;
    target.llPackFee = null;
    target.tvPackFee = null;
    target.tvDeliveryPrice = null;
    target.tvBuTieDeliveryPrice = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.tvDeliveryModeTitle = null;
    target.llPeisongTime = null;
    target.tvPeisongTime = null;
    target.tvArriveTimeTitle = null;
    target.tvAddressTitle = null;
    target.tvArriveTime = null;
    target.tvAddress = null;
    target.tvDeliveryMode = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.llPayTime = null;
    target.tvPayTime = null;
    target.llPaidMode = null;
    target.tvPayMode = null;
    target.llNote = null;
    target.tvNote = null;
    target.llTableware = null;
    target.tvTableware = null;
    target.smartRefresh = null;
    target.tv1 = null;
    target.tv2 = null;
    target.llBottom = null;
    target.tvRiderStatus = null;
    target.tvRiderReceiverStatus = null;
    target.llRider = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable after unbind.
    shopNameClick.setOnClickListener(null);
    shopNameClick = null;
    tv1Click.setOnClickListener(null);
    tv1Click = null;
    tv2Click.setOnClickListener(null);
    tv2Click = null;
    llRiderClick.setOnClickListener(null);
    llRiderClick = null;
    riderPhoneClick.setOnClickListener(null);
    riderPhoneClick = null;
  }
}
