/*
 * Shows each string in the list as the text of one row's phone view, using ButterKnife to bind
 * that view on every convert.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;

import java.util.List;

public class GetCouponsRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Points at the row being bound only while convert runs.
     */
    @BindView(R.id.tv_phone) public TextView tvPhone;

    public GetCouponsRecordAdapter(List<String> data) {
        super(R.layout.item_get_coupos_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Re-points tvPhone to this row's view before its text is set.
        ButterKnife.bind(this ,helper.itemView);
        tvPhone.setText(item);
    }
}
