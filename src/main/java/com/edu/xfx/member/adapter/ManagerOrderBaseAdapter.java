/*
 * Fills one row of an order-management list from a BaseOrderEntity.DataBean, laying out the
 * item_manager_order layout for each record the adapter holds. For each row, convert first binds
 * the ButterKnife fields to that row's views, then fills the parts that depend on delivery mode
 * (icon, fees, customer, timers), then remarks, shop, rider, group and payment lines, and finally
 * the status text and the two action buttons. The type string given to the constructor decides the
 * buttons: "cityPartner" gets btn1 as well as btn2 in most statuses. Button taps go to an
 * OnBtnClickListener set through setOnBtnClickListener, and phone views open
 * XfxPhoneUtils.callPhone. dengTime and daoJiShi use the same fields, so they only work while
 * convert is binding a row.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.views.XfxCountDownView;
import com.edu.xfx.member.views.XfxCountDownView2;

import java.util.List;

/**
 * The view fields below belong to the adapter, not to a holder. Each convert call points them at
 * the row being bound, so outside that call they refer to whichever row was bound most recently.
 */
public class ManagerOrderBaseAdapter extends BaseQuickAdapter<BaseOrderEntity.DataBean, BaseViewHolder> {

  @BindView(R.id.tv_today_num)
  TextView tvTodayNum;
  @BindView(R.id.img_order_type)
  ImageView imgOrderType;
  @BindView(R.id.tv_student_name)
  TextView tvStudentName;
  @BindView(R.id.tv_student_address)
  TextView tvStudentAddress;
  @BindView(R.id.tv_deng_time)
  XfxCountDownView2 tvDengTime;
  @BindView(R.id.ll_deng_time)
  LinearLayout llDengTime;
  @BindView(R.id.tv_peisong_time)
  TextView tvPeiSongTime;
  @BindView(R.id.tv_distribution_fee_title)
  TextView tvDistributionFeeTitle;
  @BindView(R.id.tv_distribution_fee)
  TextView tvDistributionFee;
  @BindView(R.id.tv_butie_delivery_price)
  TextView tvBuTieDistributionFee;
  @BindView(R.id.tv_note)
  TextView tvNote;
  @BindView(R.id.ll_note)
  LinearLayout llNote;
  @BindView(R.id.tv_shop_name)
  TextView tvShopName;
  @BindView(R.id.tv_shop_address)
  TextView tvShopAddress;
  @BindView(R.id.tv_shop_phone)
  TextView tvShopPhone;
  @BindView(R.id.tv_student_phone)
  TextView tvStudentPhone;
  @BindView(R.id.tv_rider_name)
  TextView tvRiderName;
  @BindView(R.id.tv_rider_phone)
  TextView tvRiderPhone;
  @BindView(R.id.tv_order_status)
  TextView tvOrderStatus;
  @BindView(R.id.btn1)
  SuperTextView btn1;
  @BindView(R.id.btn2)
  SuperTextView btn2;
  @BindView(R.id.ll_daojishitime)
  LinearLayout llDaoJiShiTime;
  @BindView(R.id.tv_daojishitime)
  XfxCountDownView tvDaoJiShiTime;
  @BindView(R.id.ll_rider)
  LinearLayout llRider;
  @BindView(R.id.tv_out_time)
  TextView tvOutTime;

  @BindView(R.id.tv_spell_rice)
  TextView tvSpellRice;
  @BindView(R.id.tv_paid_time)
  TextView tvPaidTime;
  @BindView(R.id.ll_btn_bottom)
  LinearLayout llBtnBottom;

  /**
   * Compared with "cityPartner" in the status switch to decide whether btn1 (refund, or approve
   * and reject) is offered. It must be non-null for statuses that call equals on it.
   */
  private String type;

  public ManagerOrderBaseAdapter(List<BaseOrderEntity.DataBean> data, String type) {
    super(R.layout.item_manager_order, data);
    this.type = type;
  }

  @Override
  protected void convert(BaseViewHolder helper, final BaseOrderEntity.DataBean orderEntity) {
    // This must run before any field is used. Otherwise the fields would still point at the views
    // of the row bound before.
    ButterKnife.bind(this, helper.itemView);
    String number = orderEntity.getOrderNo();
    // The same order number is read again later to tell a completed group order from a pending
    // one.
    tvTodayNum.setText("取餐号:" + number);
    String deliveryMode = orderEntity.getDeliveryMode();
    // If the mode is empty or is none of the three cases below, this block touches none of its
    // views. The icon, fee, customer and timer views then keep whatever was last set on them.
    if (XfxPhoneUtils.checkIsNotNull(deliveryMode)) {
      switch (deliveryMode) {
        case "shopGive":
        case "xfxDelivery":
          imgOrderType.setImageResource(R.mipmap.icon_wai);
          tvDistributionFeeTitle.setVisibility(View.VISIBLE);
          tvDistributionFee.setVisibility(View.VISIBLE);
          // The shown fee is expressFee plus riderSubsidy whenever the subsidy is non-zero.
          // Example: fee 3.0 and subsidy 1.5 show "¥4.50" plus a note holding the raw 1.5. Subsidy
          // -1.0 shows "¥2.00" with no note. Subsidy 0 shows just "¥3.00".
          if (orderEntity.getRiderSubsidy() > 0) {
            tvDistributionFee.setText(
                "¥" + String.format("%.2f", orderEntity.getExpressFee() + orderEntity.getRiderSubsidy()));
            tvBuTieDistributionFee.setVisibility(View.VISIBLE);
            tvBuTieDistributionFee.setText(
                "(含" + orderEntity.getRiderSubsidy() + "元平台补贴)");
          } else if (orderEntity.getRiderSubsidy() < 0) {
            tvBuTieDistributionFee.setVisibility(View.GONE);
            tvDistributionFee.setText(
                "¥" + String.format("%.2f", orderEntity.getExpressFee() + orderEntity.getRiderSubsidy()));
          } else {
            tvBuTieDistributionFee.setVisibility(View.GONE);
            tvDistributionFee.setText("¥" + String.format("%.2f", orderEntity.getExpressFee()));
          }
          // With no receiving address, the customer name and address are not set for this mode.
          if (orderEntity.getReceAddr() != null) {

            String sex = orderEntity.getReceAddr().getSex();
            if (XfxPhoneUtils.checkIsNotNull(sex)) {
              // Only "1" picks the first suffix, and any other non-empty value picks the second.
              // Each suffix carries its own closing parenthesis, so the text stays balanced.
              tvStudentName.setText(orderEntity.getReceAddr().getContractor() + "(" + (
                  sex.equals("1") ? "男同学)" : "女同学)"));
            } else {
              tvStudentName.setText(orderEntity.getReceAddr().getContractor());
            }

            // The three address parts are joined with no separator between them.
            tvStudentAddress.setText(orderEntity.getReceAddr().getFloorName() + orderEntity.getReceAddr().getFloorLayer() + orderEntity.getReceAddr().getLocation());
          }
          // Both timer helpers run only for the delivery modes. selfTake hides their rows
          // directly, so a recycled view cannot show a stale timer.
          dengTime(orderEntity);
          daoJiShi(orderEntity);
          break;
        case "selfTake":
          imgOrderType.setImageResource(R.mipmap.icon_zi);
          tvDistributionFeeTitle.setVisibility(View.GONE);
          tvDistributionFee.setVisibility(View.GONE);
          tvBuTieDistributionFee.setVisibility(View.GONE);
          //倒计时隐藏 等待时间隐藏
          llDengTime.setVisibility(View.GONE);
          llDaoJiShiTime.setVisibility(View.GONE);
          tvOutTime.setVisibility(View.GONE);
          // If there is no self-take info, neither the take-time line nor the customer lines are
          // updated.
          if (orderEntity.getSelfTakeInfo() != null) {
            tvPeiSongTime.setVisibility(View.VISIBLE);
            // Pre-orders get the same suffix that dengTime adds to delivery times.
            if (orderEntity.isPreOrder()) {
              tvPeiSongTime.setText("自提时间:" + orderEntity.getSelfTakeInfo().getTakeTime() + "(预订单)");
            } else {
              tvPeiSongTime.setText("自提时间:" + orderEntity.getSelfTakeInfo().getTakeTime());
            }
          }
          //顾客信息
          if (orderEntity.getSelfTakeInfo() != null) {
            tvStudentName.setText(orderEntity.getSelfTakeInfo().getPersonName());
            tvStudentAddress.setText(orderEntity.getSelfTakeInfo().getLocation());
          }
          break;
      }
    }

    // The note row appears only when remarks are non-empty.
    if (XfxPhoneUtils.checkIsNotNull(orderEntity.getRemarks())) {
      llNote.setVisibility(View.VISIBLE);
      tvNote.setText(orderEntity.getRemarks());
    } else {
      llNote.setVisibility(View.GONE);
    }
    //商家信息
    tvShopName.setText(orderEntity.getShop().getName());
    // getShop() is used without a null check here and again in the shop-phone click handler.
    tvShopAddress.setText(orderEntity.getShop().getLocation());

    //骑手信息
    if (orderEntity.getRiderInfo() != null && XfxPhoneUtils.checkIsNotNull(orderEntity.getRiderInfo().getName())) {
      // The rider row needs both a rider object and a non-empty name. A rider without a name keeps
      // the row hidden.
      llRider.setVisibility(View.VISIBLE);
      tvRiderName.setText(orderEntity.getRiderInfo().getName());
    } else {
      llRider.setVisibility(View.GONE);
    }
    // A non-empty group number marks a group order. Its state is read from the order number: a
    // non-empty value other than "0" counts as completed. For example, "0" or an empty number
    // shows the pending text.
    if (XfxPhoneUtils.checkIsNotNull(orderEntity.getGroupNo())) {
      tvSpellRice.setVisibility(View.VISIBLE);
      if (XfxPhoneUtils.checkIsNotNull(number) && !number.equals("0")) {
        tvSpellRice.setText("已拼成");
      } else {
        tvSpellRice.setText("拼单中");
      }

    } else {
      tvSpellRice.setVisibility(View.GONE);
    }

    //已支付
    if (XfxPhoneUtils.checkIsNotNull(orderEntity.getPayTime())) {
      // Set only for paid orders. Otherwise the line is hidden so a recycled row does not keep an
      // old time.
      tvPaidTime.setText("支付时间:" + orderEntity.getPayTime());
      tvPaidTime.setVisibility(View.VISIBLE);
    } else {
      tvPaidTime.setVisibility(View.GONE);
    }

    // A switch on a null String throws NullPointerException, so every record needs a status. A
    // status not listed below leaves the status text and buttons as they were.
    String orderStatus = orderEntity.getOrderStatus();
    switch (orderStatus) {
      // Across the cases, cityPartner gets btn1 as refund and btn2 as dispatch. Other types get
      // only btn2 in the same statuses. Terminal statuses hide the whole button bar.
      case "arrived":
        //已送达
        tvOrderStatus.setText("已送达，待评价");
        llBtnBottom.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        break;
      case "noRefunded":
        //商家拒绝退款
        tvOrderStatus.setText("商家拒绝退款");
        llBtnBottom.setVisibility(View.VISIBLE);
        // Same button pattern as taken, riderCancel, the grabbed group and received with
        // xfxDelivery.
        if (type.equals("cityPartner")) {
          btn1.setVisibility(View.VISIBLE);
          btn2.setVisibility(View.VISIBLE);
          btn1.setText("退款");
          btn2.setText("派单");
        } else {
          btn1.setVisibility(View.GONE);
          btn2.setVisibility(View.VISIBLE);
          btn2.setText("派单");
        }
        break;
      case "mertRefunded":
        tvOrderStatus.setText("商家同意退款");
        llBtnBottom.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        break;
      case "cancel":
        tvOrderStatus.setText("用户已取消");
        llBtnBottom.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        break;
      case "taken":
        tvOrderStatus.setText("骑手已取货");

        llBtnBottom.setVisibility(View.VISIBLE);
        if (type.equals("cityPartner")) {
          btn1.setVisibility(View.VISIBLE);
          btn2.setVisibility(View.VISIBLE);
          btn1.setText("退款");
          btn2.setText("派单");
        } else {
          btn1.setVisibility(View.GONE);
          btn2.setVisibility(View.VISIBLE);
          btn2.setText("派单");
        }
        break;

      // Hides the wait row again, because dengTime may already have run for this row before the
      // status switch.
      case "init":
        //未支付
        tvOrderStatus.setText("待付款");
        //等待不显示
        llDengTime.setVisibility(View.GONE);
        llBtnBottom.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        break;
      case "paid":
        tvOrderStatus.setText("已付款，商家待接单");
        llBtnBottom.setVisibility(View.VISIBLE);
        // A paid order offers only the refund button, and only to cityPartner. Other types see an
        // empty visible bar.
        if (type.equals("cityPartner")) {
          btn1.setVisibility(View.VISIBLE);
          btn1.setText("退款");
          btn2.setVisibility(View.GONE);
        } else {
          btn1.setVisibility(View.GONE);
          btn2.setVisibility(View.GONE);
        }
        break;
      case "received":
        // The text depends on delivery mode here. shopGive and selfTake have no buttons, and
        // xfxDelivery gets the dispatch buttons. An empty or other mode leaves the status text
        // unchanged.
        if (XfxPhoneUtils.checkIsNotNull(deliveryMode)) {
          switch (deliveryMode) {
            case "shopGive":
            case "selfTake":
              tvOrderStatus.setText("商家待确认送达");
              llBtnBottom.setVisibility(View.GONE);
              btn1.setVisibility(View.GONE);
              btn2.setVisibility(View.GONE);
              break;
            case "xfxDelivery":
              //已接单，待配送
              tvOrderStatus.setText("骑手待抢单");
              llBtnBottom.setVisibility(View.VISIBLE);
              if (type.equals("cityPartner")) {
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText("退款");
                btn2.setText("派单");
              } else {
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("派单");
              }
              break;
          }
        }
        break;
      case "refunding":
        //退款申请中
        tvOrderStatus.setText("退款申请中");
        // Only cityPartner can act on a refund request. btn1 and btn2 are relabelled to approve
        // and reject, so the listener must read the status to interpret taps.
        if (type.equals("cityPartner")) {
          llBtnBottom.setVisibility(View.VISIBLE);
          btn1.setVisibility(View.VISIBLE);
          btn2.setVisibility(View.VISIBLE);
          btn1.setText("同意退款");
          btn2.setText("拒绝退款");
        } else {
          llBtnBottom.setVisibility(View.GONE);
        }
        break;
      case "refunded":
        tvOrderStatus.setText("退款成功");
        llBtnBottom.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        break;
      case "grabbed":
      case "transferred":
      case "transferGrab":
        //骑手已抢单
        if (orderStatus.equals("grabbed")) {
          tvOrderStatus.setText("骑手已抢单");
        } else if (orderStatus.equals("transferred")) {
          tvOrderStatus.setText("骑手已送到中转站");
        } else if (orderStatus.equals("transferGrab")) {
          tvOrderStatus.setText("骑手中转站已抢单");
        }

        llBtnBottom.setVisibility(View.VISIBLE);
        if (type.equals("cityPartner")) {
          btn1.setVisibility(View.VISIBLE);
          btn2.setVisibility(View.VISIBLE);
          btn1.setText("退款");
          btn2.setText("派单");
        } else {
          btn1.setVisibility(View.GONE);
          btn2.setVisibility(View.VISIBLE);
          btn2.setText("派单");
        }
        break;
      case "rejected":
        tvOrderStatus.setText("商家拒绝接单");
        llBtnBottom.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        break;
      case "reviewed":
        tvOrderStatus.setText("已评价");
        llBtnBottom.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        break;
      case "riderCancel":
        tvOrderStatus.setText("骑手已取消");
        llBtnBottom.setVisibility(View.VISIBLE);
        if (type.equals("cityPartner")) {
          btn1.setVisibility(View.VISIBLE);
          btn2.setVisibility(View.VISIBLE);
          btn1.setText("退款");
          btn2.setText("派单");
        } else {
          btn1.setVisibility(View.GONE);
          btn2.setVisibility(View.VISIBLE);
          btn2.setText("派单");
        }
        break;
    }

    // Listeners are replaced on every bind. The position is read when the tap happens, not when
    // the row is bound, so it matches the row's current layout position. A tap with no listener
    // set does nothing.
    btn1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onBtnClickListener != null) {
          onBtnClickListener.setBtn1ClickListener(helper.getLayoutPosition(), orderEntity);
        }
      }
    });
    btn2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onBtnClickListener != null) {
          onBtnClickListener.setBtn2ClickListener(helper.getLayoutPosition(), orderEntity);
        }
      }
    });

    // The shop phone is read when the tap happens, from the record captured at bind time.
    tvShopPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        XfxPhoneUtils.callPhone(getContext(), orderEntity.getShop().getPhone(), "确定联系商家?");
      }
    });

    tvStudentPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only selfTake and xfxDelivery place a call. For shopGive or an empty mode, a tap does
        // nothing. Each mode reads its phone from a different sub-object.
        if (XfxPhoneUtils.checkIsNotNull(deliveryMode)) {
          switch (deliveryMode) {
            case "selfTake":
              XfxPhoneUtils.callPhone(getContext(), orderEntity.getSelfTakeInfo().getPhone(), "确定联系买家?");

              break;
            case "xfxDelivery":
              XfxPhoneUtils.callPhone(getContext(), orderEntity.getReceAddr().getPhone(), "确定联系买家?");
              break;
          }
        }
      }
    });
    tvRiderPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads riderInfo without checking for null. The rider row holding this view is shown only
        // when riderInfo has a name.
        XfxPhoneUtils.callPhone(getContext(), orderEntity.getRiderInfo().getPhone(), "确定联系骑手?");
      }
    });
  }

  /**
   * The listener is read at tap time, so setting it after rows are bound still affects them.
   */
  public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
    this.onBtnClickListener = onBtnClickListener;
  }

  public OnBtnClickListener onBtnClickListener;

  /**
   * Both callbacks receive the adapter position and the bound record. What a tap means depends on
   * the status, for example refund and dispatch, or approve and reject while refunding.
   */
  public interface OnBtnClickListener {
    void setBtn1ClickListener(final int position, BaseOrderEntity.DataBean orderEntity);

    void setBtn2ClickListener(final int position, BaseOrderEntity.DataBean orderEntity);
  }

  /**
   * 配送时间
   */
  private void dengTime(BaseOrderEntity.DataBean orderEntity) {
    // Without a delivery time, the delivery-time line and the wait row are hidden.
    if (XfxPhoneUtils.checkIsNotNull(orderEntity.getDeliveryTime())) {
      // Shows the delivery time, with the pre-order suffix when isPreOrder is true.
      tvPeiSongTime.setVisibility(View.VISIBLE);
      if (orderEntity.isPreOrder()) {
        tvPeiSongTime.setText("配送时间:" + orderEntity.getDeliveryTime() + "(预订单)");
      } else {
        tvPeiSongTime.setText("配送时间:" + orderEntity.getDeliveryTime());
      }
      //只有骑手已取消、商家拒绝退款以及已接单需要等待时间，其他不需要
      if (orderEntity.getOrderStatus().equals("riderCancel")
          || orderEntity.getOrderStatus().equals("noRefunded")
          || orderEntity.getOrderStatus().equals("received")) {
        //判断是否已超过配送时间
        if (System.currentTimeMillis() >= XfxTimeUtils
            .getTimeStamp(orderEntity.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss")) {
          // The wait row appears only once the current time has reached the delivery time, parsed
          // as "yyyy-MM-dd HH:mm:ss". The value passed to setCountTime is the elapsed time in
          // whole seconds. For example, delivery at 12:00:00 and now at 12:05:30 gives 330.
          llDengTime.setVisibility(View.VISIBLE);
          tvDengTime.setCountTime((System.currentTimeMillis() - XfxTimeUtils
              .getTimeStamp(orderEntity.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss")) / 1000)
              .setHourTvBackgroundRes(R.drawable.shape_countdow_bg)
              .setHourTvPadding(10, 4, 10, 4)
              .setHourTvTextColorHex("#ffffff")
              .setHourTvGravity(XfxCountDownView2.CountDownViewGravity.GRAVITY_CENTER)
              .setHourTvTextSize(12)
              .setHourColonTvMargins(5, 0, 5, 0)
              .setMinuteColonTvSize(12, 0)
              .setMinuteColonTvTextColorHex("#FF4040")
              .setMinuteColonTvTextSize(12)
              .setMinuteTvBackgroundRes(R.drawable.shape_countdow_bg)
              .setMinuteTvPadding(10, 4, 10, 4)
              .setMinuteTvTextColorHex("#ffffff")
              .setHourTvGravity(XfxCountDownView2.CountDownViewGravity.GRAVITY_CENTER)
              .setMinuteTvTextSize(12)
              .setMinuteColonTvSize(12, 0)
              .setMinuteColonTvTextColorHex("#FF4040")
              .setMinuteColonTvTextSize(12)
              .setMinuteColonTvMargins(5, 0, 5, 0)
              .setSecondTvBackgroundRes(R.drawable.shape_countdow_bg)
              .setSecondTvPadding(10, 4, 10, 4)
              .setSecondTvTextColorHex("#ffffff")
              .setHourTvGravity(XfxCountDownView2.CountDownViewGravity.GRAVITY_CENTER)
              .setSecondTvTextSize(12)
              .startCountDown()
              .setCountDownEndListener(new XfxCountDownView2.CountDownEndListener() {
                // Nothing happens when this timer ends, so the wait row stays visible.
                @Override
                public void onCountDownEnd() {

                }
              });
        } else {
          // The delivery time has not passed yet, so there is nothing to wait for.
          llDengTime.setVisibility(View.GONE);
        }
      } else {
        // Statuses other than riderCancel, noRefunded and received never show the wait row.
        llDengTime.setVisibility(View.GONE);
      }
    } else {
      // With no delivery time, both the time line and the wait row are hidden.
      tvPeiSongTime.setVisibility(View.GONE);
      llDengTime.setVisibility(View.GONE);
    }
  }

  /**
   * 骑手送达倒计时
   */
  private void daoJiShi(BaseOrderEntity.DataBean orderEntity) {
    //有骑手
    if (orderEntity.getOrderStatus().equals("grabbed")) {
      // Only grabbed shows this timer, and every other status hides both rows. Within the work
      // range, the server's countdown value drives the timer. Outside it, only the rider's arrival
      // date is compared with the current time.
      if (orderEntity.isWorkRange()) {
        // A positive value starts the timer, while zero or less means the rider is already
        // overdue.
        long mizan = orderEntity.getCountdown();
        if (mizan > 0) {
          // Local copies keep the end callback on this row's views, because the fields are
          // re-pointed each time another row is bound.
          final LinearLayout daoJiShiRow = llDaoJiShiTime;
          final TextView outTimeView = tvOutTime;
          llDaoJiShiTime.setVisibility(View.VISIBLE);
          tvOutTime.setVisibility(View.GONE);
          tvDaoJiShiTime.setCountTime(mizan)
              .setMinuteTvBackgroundRes(R.drawable.shape_countdow_bg)
              .setMinuteTvPadding(10, 4, 10, 4)
              .setMinuteTvTextColorHex("#ffffff")
              .setHourTvGravity(XfxCountDownView.CountDownViewGravity.GRAVITY_CENTER)
              .setMinuteTvTextSize(12)
              .setMinuteColonTvSize(12, 0)
              .setMinuteColonTvTextColorHex("#FF4040")
              .setMinuteColonTvTextSize(12)
              .setSecondTvBackgroundRes(R.drawable.shape_countdow_bg)
              .setSecondTvPadding(10, 4, 10, 4)
              .setSecondTvTextColorHex("#ffffff")
              .setHourTvGravity(XfxCountDownView.CountDownViewGravity.GRAVITY_CENTER)
              .setSecondTvTextSize(12)
              .startCountDown()
              .setCountDownEndListener(new XfxCountDownView.CountDownEndListener() {
                // When the countdown ends, its row is swapped for the overdue label. This happens
                // only while the adapter still has a context.
                @Override
                public void onCountDownEnd() {
                  if (daoJiShiRow != null && outTimeView != null && getContext() != null) {
                    daoJiShiRow.setVisibility(View.GONE);
                    outTimeView.setVisibility(View.VISIBLE);
                  }
                }
              });
        } else {
          // An expired countdown goes straight to the overdue label without starting the timer.
          if (llDaoJiShiTime != null && tvOutTime != null && getContext() != null) {
            llDaoJiShiTime.setVisibility(View.GONE);
            tvOutTime.setVisibility(View.VISIBLE);
          }
        }

      } else {
        //有到达时间
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getRiderArrivedDate())) {
          //当前时间大于到达时间
          if (System.currentTimeMillis() > XfxTimeUtils
              .getTimeStamp(orderEntity.getRiderArrivedDate(), "yyyy-MM-dd HH:mm:ss")) {
            //超时
            llDaoJiShiTime.setVisibility(View.GONE);
            // The arrival date, parsed as "yyyy-MM-dd HH:mm:ss", is already past, so only the
            // overdue label shows.
            tvOutTime.setVisibility(View.VISIBLE);
          } else {
            // Arrival is still ahead, so neither the countdown nor the overdue label is shown.
            llDaoJiShiTime.setVisibility(View.GONE);
            tvOutTime.setVisibility(View.GONE);
          }
        } else {
          // Without an arrival date there is nothing to compare, so both rows are hidden.
          llDaoJiShiTime.setVisibility(View.GONE);
          tvOutTime.setVisibility(View.GONE);
        }
      }
    } else {
      // Hiding both rows here clears any timer row left on a recycled view by an earlier grabbed
      // order.
      llDaoJiShiTime.setVisibility(View.GONE);
      tvOutTime.setVisibility(View.GONE);
    }
  }
}
