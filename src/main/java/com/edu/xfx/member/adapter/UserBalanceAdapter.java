/*
 * Shows one CoinEntity.DataBean per row: its name, account name, creation date and amount, plus a
 * button that opens UserTiXianRecordActivity for that record's account id. The six view fields are
 * bound with ButterKnife onto the adapter itself on every convert, so they refer only to the row
 * currently being bound.
 */
package com.edu.xfx.member.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinEntity;
import com.edu.xfx.member.ui.manager.mine.userbalance.UserTiXianRecordActivity;

import java.util.List;

public class UserBalanceAdapter extends BaseQuickAdapter<CoinEntity.DataBean, BaseViewHolder> {

    public UserBalanceAdapter(List<CoinEntity.DataBean> data) {
        super(R.layout.item_user_balance, data);
    }

    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tixian_record)
    SuperTextView tvTixianRecord;

    @Override
    protected void convert(BaseViewHolder helper, CoinEntity.DataBean coinEntity) {
        // Binding has to come first, because every field used below is assigned by this call.
        ButterKnife.bind(this,helper.itemView);

        tvName.setText("名        称: " + coinEntity.getRelName());
        // The phone line is written only when an account object exists.
        if (coinEntity.getAccount() != null) {
            tvPhone.setText("手  机  号: " + coinEntity.getAccount().getName());
        }
        tvTime.setText("申请时间: " + coinEntity.getCreateDate());
        // The amount is appended as it is, with no fixed number of decimals.
        tvMoney.setText("¥" + coinEntity.getAmount());
        tvTixianRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The record's account id is passed under the key "accountId". The cast on the
                // next line needs the adapter's context to be a BaseActivity.
                bundle.putString("accountId",coinEntity.getAccountId());
                ((BaseActivity)getContext()).gotoActivity(UserTiXianRecordActivity.class, false,bundle);
            }
        });
    }
}
