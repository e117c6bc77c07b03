/*
 * Read-only row for an order the rider has delivered: it fills order, fee, shop and receiver
 * details from a BaseOrderEntity.DataBean and hides every action button and timer in the layout.
 * Optional parts such as remarks, delivery time and the subsidy note are shown or hidden on every
 * bind. This matters because rows are recycled, and a view hidden for one order must be shown
 * again for the next. The shop and receiving address are read without null checks, so every order
 * must carry both.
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

import java.util.List;

/**
 * 骑手已送达的外卖订单：只展示订单、商家和收货信息，所有操作按钮和计时都隐藏，可以点电话联系商家和收货人
 */
public class ArriveFoodAdapter extends BaseQuickAdapter<BaseOrderEntity.DataBean, BaseViewHolder> {

    public ArriveFoodAdapter(List<BaseOrderEntity.DataBean> data) {
        super(R.layout.item_common_rider_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseOrderEntity.DataBean orderEntity) {
        TextView tv_order_number = holder.getView(R.id.tv_order_number);
        TextView tv_today_num = holder.getView(R.id.tv_today_num);
        SuperTextView tv_take_food = holder.getView(R.id.tv_take_food);
        TextView tv_distribution_fee = holder.getView(R.id.tv_distribution_fee);
        TextView tv_butie_delivery_price = holder.getView(R.id.tv_butie_delivery_price);
        LinearLayout ll_transfer_fee = holder.getView(R.id.ll_transfer_fee);
        TextView tv_paid_time = holder.getView(R.id.tv_paid_time);
        TextView tv_peisong_time = holder.getView(R.id.tv_peisong_time);
        LinearLayout ll_note = holder.getView(R.id.ll_note);
        TextView tv_note = holder.getView(R.id.tv_note);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_shop_phone = holder.getView(R.id.tv_shop_phone);
        TextView tv_shop_address = holder.getView(R.id.tv_shop_address);
        TextView tv_student_name = holder.getView(R.id.tv_student_name);
        TextView tv_student_phone = holder.getView(R.id.tv_student_phone);
        TextView tv_student_address = holder.getView(R.id.tv_student_address);
        LinearLayout ll_time = holder.getView(R.id.ll_time);
        TextView tv_out_time = holder.getView(R.id.tv_out_time);

        // The header always reads delivered rather than an order number; the order number appears
        // as the pickup number below.
        tv_order_number.setText("已送达");
        tv_today_num.setText("取餐号:" + orderEntity.getOrderNo());
        tv_paid_time.setText("支付时间:" + orderEntity.getPayTime());
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getRemarks())) {
            ll_note.setVisibility(View.VISIBLE);
            tv_note.setText(orderEntity.getRemarks());
        } else {
            ll_note.setVisibility(View.GONE);
        }
        // Pre-orders get a suffix marking them as booked in advance.
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getDeliveryTime())) {
            tv_peisong_time.setVisibility(View.VISIBLE);
            if (orderEntity.isPreOrder()) {
                tv_peisong_time.setText("配送时间:" + orderEntity.getDeliveryTime() + "(预订单)");
            } else {
                tv_peisong_time.setText("配送时间:" + orderEntity.getDeliveryTime());
            }
        } else {
            tv_peisong_time.setVisibility(View.GONE);
        }
        //配送费：含平台补贴
        if (orderEntity.getRiderSubsidy() > 0) {
            tv_distribution_fee.setText("¥" + String.format("%.2f", orderEntity.getExpressFee() + orderEntity.getRiderSubsidy()));
            tv_butie_delivery_price.setVisibility(View.VISIBLE);
            tv_butie_delivery_price.setText("(含" + orderEntity.getRiderSubsidy() + "元平台补贴)");
        } else {
            tv_butie_delivery_price.setVisibility(View.GONE);
            tv_distribution_fee.setText("¥" + String.format("%.2f", orderEntity.getExpressFee() + orderEntity.getRiderSubsidy()));
        }
        tv_shop_name.setText(orderEntity.getShop().getName());
        tv_shop_address.setText(orderEntity.getShop().getLocation());
        // A sex of "1" labels the receiver a male student and any other accepted value a female
        // student. Values rejected by checkIsNotNull add no label.
        String sex = orderEntity.getReceAddr().getSex();
        if (XfxPhoneUtils.checkIsNotNull(sex)) {
            tv_student_name.setText(orderEntity.getReceAddr().getContractor() + "(" + (sex.equals("1") ? "男同学)" : "女同学)"));
        } else {
            tv_student_name.setText(orderEntity.getReceAddr().getContractor());
        }
        // Same address rule as the address list: building and floor are prefixed only when both
        // exist.
        if (XfxPhoneUtils.checkIsNotNull(orderEntity.getReceAddr().getFloorName())
                && XfxPhoneUtils.checkIsNotNull(orderEntity.getReceAddr().getFloorLayer())) {
            tv_student_address.setText(orderEntity.getReceAddr().getFloorName()
                    + orderEntity.getReceAddr().getFloorLayer() + orderEntity.getReceAddr().getLocation());
        } else {
            tv_student_address.setText(orderEntity.getReceAddr().getLocation());
        }
        //已送达的订单没有操作和计时
        tv_take_food.setVisibility(View.GONE);
        ll_transfer_fee.setVisibility(View.GONE);
        ll_time.setVisibility(View.GONE);
        tv_out_time.setVisibility(View.GONE);
        // setGone with true hides the view; here it hides the take, transfer and grab buttons.
        holder.setGone(R.id.tv_take_order, true);
        holder.setGone(R.id.tv_transfer_order, true);
        holder.setGone(R.id.tv_robbing, true);

        // The number is read from the bound order when tapped, and callPhone is given a
        // confirmation message to show first.
        tv_shop_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfxPhoneUtils.callPhone(getContext(), orderEntity.getShop().getPhone(), "确定致电商家?");
            }
        });
        tv_student_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfxPhoneUtils.callPhone(getContext(), orderEntity.getReceAddr().getPhone(), "确定致电收货人?");
            }
        });
    }
}
