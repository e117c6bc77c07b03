/*
 * Renders a shop's description tags. Each row shows one tag's content in a SuperTextView from the
 * item_shop_des layout, with no styling or click handling set per row.
 */
package com.edu.xfx.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeShopPageEntity;

import java.util.List;

public class ShopDesAdapter extends BaseQuickAdapter<HomeShopPageEntity.DataBean.ShopDescTags, BaseViewHolder> {
    public ShopDesAdapter(List<HomeShopPageEntity.DataBean.ShopDescTags> data) {
        super(R.layout.item_shop_des, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopPageEntity.DataBean.ShopDescTags entity) {
        SuperTextView tv = helper.getView(R.id.tv);
        tv.setText(entity.getContent());

    }
}
