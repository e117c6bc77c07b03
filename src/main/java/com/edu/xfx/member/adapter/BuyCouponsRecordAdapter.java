/*
 * Lists coupon purchase records as rows of item_buy_coupons_record with phone, purchase date and
 * amount paid.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CouponSellRecordEntity;

import java.util.List;

public class BuyCouponsRecordAdapter extends BaseQuickAdapter<CouponSellRecordEntity.Data, BaseViewHolder> {
    public BuyCouponsRecordAdapter(List<CouponSellRecordEntity.Data> data) {
        super(R.layout.item_buy_coupons_record, data);
    }

    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;

    @Override
    protected void convert(BaseViewHolder helper, CouponSellRecordEntity.Data item) {
        // Points the shared fields at this row's views before any text is set.
        ButterKnife.bind(this, helper.itemView);

        // The phone label shows the item's remarks value. Date and amount are inserted as given,
        // with no formatting.
        tvPhone.setText("手机号: " + item.getRemarks());
        tvTime.setText("购买日期: " + (item.getCreateDate()));
        tvAmount.setText("¥: " + item.getOrderPay());
    }
}
