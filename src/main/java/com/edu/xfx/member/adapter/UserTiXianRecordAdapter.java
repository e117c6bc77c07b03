/*
 * Shows CoinTradeEntity.DataBean entries as withdrawal-record rows using the
 * item_user_tixian_record layout. Each time a row is bound, convert points the adapter's own view
 * fields at that row's views and then fills them from the item.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CoinTradeEntity;

import java.util.List;

public class UserTiXianRecordAdapter extends BaseQuickAdapter<CoinTradeEntity.DataBean, BaseViewHolder> {

    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_status)
    TextView tvMoneyStatus;

    public UserTiXianRecordAdapter(List<CoinTradeEntity.DataBean> data) {
        super(R.layout.item_user_tixian_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinTradeEntity.DataBean item) {
        // The view fields belong to the adapter, not to the holder. Rebinding here on every call
        // makes them refer to this row, and without it they would still point at the previous
        // row's views.
        ButterKnife.bind(this,helper.itemView);

        tvName.setText(item.getTradeTypeDesc());
        tvTime.setText("申请时间: "+item.getCreateDate());
        // The amount is shown with a leading minus sign, so an amount of 50 appears as "-50".
        tvMoney.setText("-" + item.getAmount());
        tvMoneyStatus.setText(item.getTradeStatusDesc());

    }
}
