/*
 * Shows coupons, each with its face value, name, a prefixed creation date and a status line. The
 * status text and colour are chosen by whether the coupon has been used.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.PhoneCouponsEntity;

import java.util.List;

public class SendCouponsAdapter extends BaseQuickAdapter<PhoneCouponsEntity.CouponUseBOListBean,
        BaseViewHolder> {
    /**
     * These fields belong to the adapter, not to a holder, and are refreshed from the current row
     * by ButterKnife at the start of each convert call.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_coupons_status)
    TextView tvCouponsStatus;

    public SendCouponsAdapter(List<PhoneCouponsEntity.CouponUseBOListBean> data) {
        super(R.layout.item_send_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneCouponsEntity.CouponUseBOListBean item) {
        ButterKnife.bind(this, helper.itemView);

        // String concatenation turns the face value into text whatever its numeric type. For
        // example, a value of 5 shows as "5".
        tvMoney.setText(item.getFaceValue() + "");
        tvName.setText(item.getName());
        tvTime.setText("领取时间: " + item.getCreateDate());
        // A used coupon gets its status text in dark grey #333333. An unused one gets different
        // text in lighter grey #999999.
        if (item.isIsUse()) {
            tvCouponsStatus.setText("已使用");
            tvCouponsStatus.setTextColor(Color.parseColor("#333333"));
        } else {
            tvCouponsStatus.setText("未使用");
            tvCouponsStatus.setTextColor(Color.parseColor("#999999"));
        }
    }
}
