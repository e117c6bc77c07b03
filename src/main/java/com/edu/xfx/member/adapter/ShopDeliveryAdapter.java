/*
 * Lists delivery entries, one per row, each showing an agency name and an amount taken from the
 * remarks field followed by 元.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShopDeliveryEntity;

import java.util.List;

public class ShopDeliveryAdapter extends BaseQuickAdapter<ShopDeliveryEntity.DataBean, BaseViewHolder> {
    public ShopDeliveryAdapter(List<ShopDeliveryEntity.DataBean> data) {
        super(R.layout.item_shop_delivery, data);
    }

    /**
     * These fields are re-bound to the current row on each convert, so they point at the views of
     * the row bound last.
     */
    @BindView(R.id.tv_school)
    public TextView tvSchool;
    @BindView(R.id.tv_money)
    public TextView tvMoney;

    @Override
    protected void convert(BaseViewHolder helper, ShopDeliveryEntity.DataBean entity) {
        ButterKnife.bind(this, helper.itemView);
        tvSchool.setText(entity.getEduAgencyName());
        // Concatenating with an empty string turns remarks into text, for example 5 gives 5元.
        tvMoney.setText((entity.getRemarks() + "") + "元");
    }

}
