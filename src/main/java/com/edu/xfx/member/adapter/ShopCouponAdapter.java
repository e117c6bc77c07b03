/*
 * Shows each shop coupon as one SuperTextView in the item_shop_coupon layout, holding only the
 * coupon's name. No amount, date or click handling is set for each row.
 */
package com.edu.xfx.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShopCouponEntity;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopCouponEntity, BaseViewHolder> {
    public ShopCouponAdapter(List<ShopCouponEntity> data) {
        super(R.layout.item_shop_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponEntity entity) {
        SuperTextView tv = helper.getView(R.id.tv);
        tv.setText(entity.getName());

    }
}
