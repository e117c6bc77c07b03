/*
 * Lists coupons in the gift-coupon popup by name and marks the chosen one with an image. The
 * choice is a single entity held by the adapter, and convert compares each row's id with it.
 * setPlateFormCouponsEntity does not redraw anything, so rows show a new choice only once they are
 * rebound.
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
import com.edu.xfx.member.entity.PlateFormCouponsEntity;

import java.util.List;

/**
 * 描述：赠送优惠券弹窗
 */
public class PopSendCouponsAdapter extends BaseQuickAdapter<PlateFormCouponsEntity, BaseViewHolder> {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.img)
    ImageView img;

    private PlateFormCouponsEntity plateFormCouponsEntity = null;

    public PopSendCouponsAdapter(List<PlateFormCouponsEntity> data) {
        super(R.layout.item_pop_send_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlateFormCouponsEntity item) {
        ButterKnife.bind(this, helper.itemView);

        tvName.setText(item.getName());

        if (getPlateFormCouponsEntity() != null) {
            // The match uses equals on ids, not object identity, so a separate copy of the chosen
            // coupon still marks its row. item.getId() must not be null.
            if (item.getId().equals(getPlateFormCouponsEntity().getId())) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        } else {
            img.setVisibility(View.GONE);
        }
    }

    public PlateFormCouponsEntity getPlateFormCouponsEntity() {
        return plateFormCouponsEntity;
    }

    public void setPlateFormCouponsEntity(PlateFormCouponsEntity plateFormCouponsEntity) {
        this.plateFormCouponsEntity = plateFormCouponsEntity;
    }
}
