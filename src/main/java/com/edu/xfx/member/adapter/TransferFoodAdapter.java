/*
 * Binds a food order into a rider list row. convert chooses the status title and grab button from
 * orderStatus, and shows the fee less the transfer fee. It also shows an elapsed-time counter once
 * the delivery time has passed, and fills the shop, buyer and transfer-rider details. Grab taps go
 * to the one OnRobbingClickListener set through setOnRobbingClickListener. Each of the three phone
 * views asks XfxPhoneUtils.callPhone to confirm and call its own number.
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

public class TransferFoodAdapter extends BaseQuickAdapter<BaseOrderEntity.DataBean, BaseViewHolder> {
    /**
     * Read at tap time; while it is null, grab taps do nothing.
     */
    public OnRobbingClickListener onRobbingClickListener;

    public TransferFoodAdapter(List<BaseOrderEntity.DataBean> data) {
        super(R.layout.item_common_rider_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseOrderEntity.DataBean orderEntity) {
        TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
        SuperTextView tvTakeFood = helper.getView(R.id.tv_take_food);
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
        LinearLayout llTransfer = helper.getView(R.id.ll_transfer);
        TextView tvTransferName = helper.getView(R.id.tv_transfer_name);
        TextView tvTransferPhone = helper.getView(R.id.tv_transfer_phone);
        LinearLayout llDengTime = helper.getView(R.id.ll_deng_time);
        XfxCountDownView2 tvDengTime = helper.getView(R.id.tv_deng_time);
        SuperTextView tvRobbing = helper.getView(R.id.tv_robbing);

        String orderStatus = orderEntity.getOrderStatus();
        // The transfer block is shown for every order, so each order needs riderInfo for the name
        // here and for the phone tap below.
        llTransfer.setVisibility(View.VISIBLE);
        tvTransferName.setText(orderEntity.getRiderInfo().getName());
        // Three cases: "transferred" shows the button as "抢单", "grabbed" hides it, and any other
        // status shows it as "抢单" under the "骑手待接单" title.
        if (orderStatus.equals("transferred")) {
            tvOrderNumber.setText("一级骑手已送达");
            tvRobbing.setText("抢单");
            tvRobbing.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals("grabbed")){
            tvOrderNumber.setText("等待一级骑手送达");
            tvRobbing.setText("待抢单");
            tvRobbing.setVisibility(View.GONE);
        }else{
            tvOrderNumber.setText("骑手待接单");
            tvRobbing.setText("抢单");
            tvRobbing.setVisibility(View.VISIBLE);
        }

        tvTodayNum.setText("取餐号:" + orderEntity.getOrderNo());
        tvPaidTime.setText("支付时间:" + orderEntity.getPayTime());
        // The fee shown is expressFee plus riderSubsidy minus transferFee, e.g. 5 + 1.5 − 2 = 4.5,
        // shown as "¥4.50".
        tvDistributionFee.setText("¥" + String.format("%.2f", (orderEntity.getExpressFee() + orderEntity.getRiderSubsidy() - orderEntity.getTransferFee())));
        // The remarks row appears only when checkIsNotNull accepts the remarks, and is hidden
        // otherwise so a reused row shows no stale note.
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getRemarks())) {
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(orderEntity.getRemarks());
        } else {
            llNote.setVisibility(View.GONE);
        }
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getDeliveryTime())) {
            tvPeisongTime.setVisibility(View.VISIBLE);
            // A pre-order shows the same delivery time with the "(预订单)" suffix.
            if (orderEntity.isPreOrder()) {
                tvPeisongTime.setText("配送时间:" + orderEntity.getDeliveryTime() + "(预订单)");
            } else {
                tvPeisongTime.setText("配送时间:" + orderEntity.getDeliveryTime());
            }
            // The delivery time is parsed with the pattern yyyy-MM-dd HH:mm:ss. Once the current
            // time reaches it, the elapsed-time row is shown.
            if (System.currentTimeMillis() >= XfxTimeUtils.getTimeStamp(orderEntity.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss")) {
                llDengTime.setVisibility(View.VISIBLE);
                // The count passed is whole seconds since the delivery time. For example, delivery
                // at 12:00:00 and now at 12:05:30 give 330000 ms / 1000 = 330, and integer
                // division drops any leftover milliseconds.
                tvDengTime.setCountTime((System.currentTimeMillis() - XfxTimeUtils.getTimeStamp(orderEntity.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss")) / 1000)
                        .setHourTvBackgroundRes(R.drawable.shape_countdow_bg)
                        .setHourTvPadding(10, 4, 10, 4)
                        .setHourTvTextColorHex("#ffffff")
                        .setHourTvGravity(XfxCountDownView2.CountDownViewGravity.GRAVITY_CENTER)
                        .setHourTvTextSize(12.0f)
                        .setHourColonTvMargins(5, 0, 5, 0)
                        .setMinuteColonTvSize(12, 0)
                        .setMinuteColonTvTextColorHex("#FF4040")
                        .setMinuteColonTvTextSize(12.0f)
                        .setMinuteTvBackgroundRes(R.drawable.shape_countdow_bg)
                        .setMinuteTvPadding(10, 4, 10, 4)
                        .setMinuteTvTextColorHex("#ffffff")
                        .setHourTvGravity(XfxCountDownView2.CountDownViewGravity.GRAVITY_CENTER)
                        .setMinuteTvTextSize(12.0f)
                        .setMinuteColonTvSize(12, 0)
                        .setMinuteColonTvTextColorHex("#FF4040")
                        .setMinuteColonTvTextSize(12.0f)
                        .setMinuteColonTvMargins(5, 0, 5, 0)
                        .setSecondTvBackgroundRes(R.drawable.shape_countdow_bg)
                        .setSecondTvPadding(10, 4, 10, 4)
                        .setSecondTvTextColorHex("#ffffff")
                        .setHourTvGravity(XfxCountDownView2.CountDownViewGravity.GRAVITY_CENTER)
                        .setSecondTvTextSize(12.0f)
                        .startCountDown()
                        .setCountDownEndListener(new XfxCountDownView2.CountDownEndListener() {
                            // Nothing is done when the counter reports its end.
                            @Override
                            public void onCountDownEnd() {
                            }
                        });
            } else {
                // Before the delivery time is reached the counter row stays hidden.
                llDengTime.setVisibility(View.GONE);
            }
        } else {
            tvPeisongTime.setVisibility(View.GONE);
            llDengTime.setVisibility(View.GONE);
        }

        tvShopName.setText(orderEntity.getShop().getName());
        tvShopAddress.setText(orderEntity.getShop().getLocation());
        String sex = orderEntity.getReceAddr().getSex();
        if (XfxPhoneUtils.checkIsNotNull(sex)) {
            // Sex "1" adds "(男同学)" and any other accepted value adds "(女同学)"; an empty or missing
            // value shows the name alone.
            tvStudentName.setText(orderEntity.getReceAddr().getContractor() + "(" + (sex.equals("1") ? "男同学)" : "女同学)"));
        } else {
            tvStudentName.setText(orderEntity.getReceAddr().getContractor());
        }
        // Floor name and layer go before the location only when both are accepted; otherwise only
        // the location is shown.
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getReceAddr().getFloorName()) && XfxPhoneUtils.checkIsNotNull(orderEntity.getReceAddr().getFloorLayer())) {
            tvStudentAddress.setText(orderEntity.getReceAddr().getFloorName() + orderEntity.getReceAddr().getFloorLayer() + orderEntity.getReceAddr().getLocation());
        } else {
            tvStudentAddress.setText(orderEntity.getReceAddr().getLocation());
        }


        // Both phone views are set visible on every bind, whatever state a reused row was left in.
        tvShopPhone.setVisibility(View.VISIBLE);
        tvStudentPhone.setVisibility(View.VISIBLE);
        tvRobbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRobbingClickListener != null){
                    // The position is read at tap time and passed with the order bean.
                    onRobbingClickListener.setRobbingClickListener(helper.getLayoutPosition(),orderEntity);
                }
            }
        });
        tvShopPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callPhone gets the number together with a prompt to show. The shop, buyer and
                // transfer-rider views each pass their own number and prompt.
                XfxPhoneUtils.callPhone(getContext(), orderEntity.getShop().getPhone(), "确定联系商家?");
            }
        });
        tvStudentPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfxPhoneUtils.callPhone(getContext(), orderEntity.getReceAddr().getPhone(), "确定联系买家?");
            }
        });
        tvTransferPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfxPhoneUtils.callPhone(getContext(), orderEntity.getRiderInfo().getPhone(), "确定联系前段骑手?");
            }
        });
    }

    /**
     * Single-method callback for the grab button, given the row position and the order bean.
     */
    public interface OnRobbingClickListener {
        void setRobbingClickListener(int position, BaseOrderEntity.DataBean dataBean);
    }

    /**
     * Replaces any earlier listener; null makes grab taps do nothing.
     */
    public void setOnRobbingClickListener(OnRobbingClickListener onRobbingClickListener) {
        this.onRobbingClickListener = onRobbingClickListener;
    }

}
