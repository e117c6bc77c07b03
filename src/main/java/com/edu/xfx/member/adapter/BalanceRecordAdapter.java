/*
 * Shows a coin balance history with one row per CoinInfoDetailEntity.DataBean: trade type, time, a
 * signed amount and a status line. ButterKnife binds the row's views into the adapter's own fields
 * at the start of every convert call. Those fields therefore point at the row being bound only
 * until the next bind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CoinInfoDetailEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class BalanceRecordAdapter extends BaseQuickAdapter<CoinInfoDetailEntity.DataBean, BaseViewHolder> {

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

    public BalanceRecordAdapter( List<CoinInfoDetailEntity.DataBean> data ) {
        super(R.layout.item_rider_balance_detail, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, CoinInfoDetailEntity.DataBean dataBean ) {
        // This must run before any field is used, because it points the five fields at this row's
        // views.
        ButterKnife.bind( this, helper.itemView );

        tvName.setText( dataBean.getTradeTypeDesc() );
        tvTime.setText( dataBean.getCreateDate() );
        // Outgoing trades always get a leading minus and the expense icon, so "12.50" shows as
        // "-12.50". Incoming amounts get a plus unless the text already contains a minus, so "5"
        // shows as "+5" and "-3" stays "-3".
        if (dataBean.isIsOut()){
            tvMoney.setText("-"+dataBean.getAmount());
            imgType.setImageResource(R.mipmap.icon_zhichu);
        }else {
            imgType.setImageResource(R.mipmap.icon_shouru);
            if (dataBean.getAmount().contains("-")){
                tvMoney.setText(dataBean.getAmount());
            }else {
                tvMoney.setText("+"+dataBean.getAmount());
            }
        }
        // When both the status description and the remarks pass checkIsNotNull, the line shows
        // "status:remarks". When only one passes, that one is shown alone. When neither passes,
        // the line is hidden.
        if (XfxPhoneUtils.checkIsNotNull(dataBean.getTradeStatusDesc())){
            tvMoneyStatus.setVisibility(View.VISIBLE);
            if (XfxPhoneUtils.checkIsNotNull(dataBean.getRemarks())){
                tvMoneyStatus.setText(dataBean.getTradeStatusDesc()+":"+dataBean.getRemarks());
            }else {
                tvMoneyStatus.setText(dataBean.getTradeStatusDesc());
            }
        }else {
            if (XfxPhoneUtils.checkIsNotNull(dataBean.getRemarks())){
                tvMoneyStatus.setVisibility(View.VISIBLE);
                tvMoneyStatus.setText(dataBean.getRemarks());
            }else {
                tvMoneyStatus.setVisibility( View.GONE );
            }
        }
    }
}
