/*
 * Binds orders waiting for a rider into item_common_rider_order, and reports a tap on the grab
 * button to the OnRobbingClickListener set through setOnRobbingClickListener. convert fills the
 * status text, pickup number, pay time, fee with any platform subsidy, remarks, and the delivery
 * time. Once that time has passed, it also shows a counter of the time since then. Shop details
 * and the buyer's name and address follow. The two phone labels call the shop or the buyer through
 * XfxPhoneUtils with a confirmation prompt.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.edu.xfx.member.views.XfxCountDownView2;

import java.util.List;

public class GrabFoodAdapter extends BaseQuickAdapter<BaseOrderEntity.DataBean, BaseViewHolder> {
  public OnRobbingClickListener onRobbingClickListener;

  public GrabFoodAdapter(List<BaseOrderEntity.DataBean> data) {
    super(R.layout.item_common_rider_order, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BaseOrderEntity.DataBean item) {
    TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
    TextView tvTodayNum = helper.getView(R.id.tv_today_num);
    TextView tvDistributionFee = helper.getView(R.id.tv_distribution_fee);
    TextView tvButieDeliveryPrice = helper.getView(R.id.tv_butie_delivery_price);
    TextView tvPaidTime = helper.getView(R.id.tv_paid_time);
    TextView tvPeisongTime = helper.getView(R.id.tv_peisong_time);
    LinearLayout llNote = helper.getView(R.id.ll_note);
    TextView tvNote = helper.getView(R.id.tv_note);
    TextView tvShopName = helper.getView(R.id.tv_shop_name);
    TextView tvShopPhone = helper.getView(R.id.tv_shop_phone);
    TextView tvShopAddress = helper.getView(R.id.tv_shop_address);
    TextView tvStudentName = helper.getView(R.id.tv_student_name);
    TextView tvStudentPhone = helper.getView(R.id.tv_student_phone);
    TextView tvStudentAddress = helper.getView(R.id.tv_student_address);
    LinearLayout llDengTime = helper.getView(R.id.ll_deng_time);
    XfxCountDownView2 countDownView = helper.getView(R.id.tv_deng_time);
    SuperTextView tvRobbing = helper.getView(R.id.tv_robbing);
    // Only refunding gets its own text (user refund in progress). received, any other status and
    // an empty one all show "waiting for a rider to accept".
    String orderStatus = item.getOrderStatus();
    if (XfxPhoneUtils.checkIsNotNull(orderStatus)) {
      if (orderStatus.equals("received")) {
        tvOrderNumber.setText("骑手待接单");
      } else if (orderStatus.equals("refunding")) {
        tvOrderNumber.setText("用户退款中");
      } else {
        tvOrderNumber.setText("骑手待接单");
      }
    } else {
      tvOrderNumber.setText("骑手待接单");
    }

    tvTodayNum.setText("取餐号:" + item.getOrderNo());
    tvPaidTime.setText("支付时间:" + item.getPayTime());

    // A non-zero subsidy is added to the express fee. Fee 3.0 with subsidy 2 shows ¥5.00 plus a
    // note naming the subsidy, while fee 3.0 with subsidy -1 shows ¥2.00 and no note. A zero
    // subsidy shows the bare fee.
    if (item.getRiderSubsidy() > 0) {
      tvDistributionFee.setText("¥" + String.format("%.2f", item.getExpressFee() + item.getRiderSubsidy()));
      tvButieDeliveryPrice.setVisibility(View.VISIBLE);
      tvButieDeliveryPrice.setText("(含" + item.getRiderSubsidy() + "元平台补贴)");
    } else if (item.getRiderSubsidy() < 0) {
      tvButieDeliveryPrice.setVisibility(View.GONE);
      tvDistributionFee.setText("¥" + String.format("%.2f", item.getExpressFee() + item.getRiderSubsidy()));
    } else {
      tvButieDeliveryPrice.setVisibility(View.GONE);
      tvDistributionFee.setText("¥" + String.format("%.2f", item.getExpressFee()));
    }
    if (XfxPhoneUtils.checkIsNotNull(item.getRemarks())) {
      llNote.setVisibility(View.VISIBLE);
      tvNote.setText(item.getRemarks());
    } else {
      llNote.setVisibility(View.GONE);
    }

    // The delivery time feeds the label, with (预订单), meaning pre-order, appended for pre-orders.
    // It also feeds the counter, where it is read with the pattern yyyy-MM-dd HH:mm:ss.
    if (XfxPhoneUtils.checkIsNotNull(item.getDeliveryTime())) {
      tvPeisongTime.setVisibility(View.VISIBLE);
      if (item.isPreOrder()) {
        tvPeisongTime.setText("配送时间:" + item.getDeliveryTime() + "(预订单)");
      } else {
        tvPeisongTime.setText("配送时间:" + item.getDeliveryTime());
      }
      // The counter starts from the whole seconds elapsed since the delivery time: 90,500 ms past
      // gives 90. Before that time the counter row stays hidden.
      if (System.currentTimeMillis() >= XfxTimeUtils.getTimeStamp(item.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss")) {
        llDengTime.setVisibility(View.VISIBLE);
        // The chained calls style the hour, minute and second boxes and their colon separators,
        // then start the counter.
        countDownView.setCountTime((System.currentTimeMillis() - XfxTimeUtils.getTimeStamp(item.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss")) / 1000)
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
              @Override
              public void onCountDownEnd() {
              }
            });
      } else {
        llDengTime.setVisibility(View.GONE);
      }
    } else {
      tvPeisongTime.setVisibility(View.GONE);
      llDengTime.setVisibility(View.GONE);
    }

    // getShop() and getReceAddr() must be non-null for every order.
    tvShopName.setText(item.getShop().getName());
    tvShopAddress.setText(item.getShop().getLocation());
    String sex = item.getReceAddr().getSex();
    // Sex "1" adds 男同学 (male student); any other non-empty value adds 女同学 (female student).
    if (XfxPhoneUtils.checkIsNotNull(sex)) {
      tvStudentName.setText(item.getReceAddr().getContractor() + "(" + (sex.equals("1") ? "男同学)" : "女同学)"));
    } else {
      tvStudentName.setText(item.getReceAddr().getContractor());
    }
    // The building name and floor are put before the location only when both are present;
    // otherwise the location stands alone.
    if (XfxPhoneUtils.checkIsNotNull(item.getReceAddr().getFloorName()) &&
        XfxPhoneUtils.checkIsNotNull(item.getReceAddr().getFloorLayer())) {
      tvStudentAddress.setText(item.getReceAddr().getFloorName() + item.getReceAddr().getFloorLayer() + item.getReceAddr().getLocation());
    } else {
      tvStudentAddress.setText(item.getReceAddr().getLocation());
    }
    tvShopPhone.setVisibility(View.VISIBLE);
    tvStudentPhone.setVisibility(View.VISIBLE);
    // Listeners are set again on each bind, so a tap on a recycled view acts on the order bound
    // now, with its position read at tap time.
    tvRobbing.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (onRobbingClickListener != null) {
          onRobbingClickListener.setRobbingClickListener(helper.getLayoutPosition(), item);
        }
      }
    });
    tvShopPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The phone number is read when tapped, and callPhone is given the prompt text, here
        // asking to confirm contacting the merchant.
        XfxPhoneUtils.callPhone(getContext(), item.getShop().getPhone(), "确定联系商家?");
      }
    });
    tvStudentPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        XfxPhoneUtils.callPhone(getContext(), item.getReceAddr().getPhone(), "确定联系买家?");
      }
    });
  }

  public void setOnRobbingClickListener(OnRobbingClickListener onRobbingClickListener) {
    this.onRobbingClickListener = onRobbingClickListener;
  }

  public interface OnRobbingClickListener {
    void setRobbingClickListener(int position, BaseOrderEntity.DataBean item);
  }
}
