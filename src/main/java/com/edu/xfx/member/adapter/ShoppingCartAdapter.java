/*
 * Binds goods rows from ProductManageByTypeEntity.GoodsListBean, each with an XfxHandleGoods
 * widget wired to one shared click listener and cart type. A row shows the image loaded without
 * the memory cache, the name with its spec name, optional attributes, and the price, with the
 * original struck through when discounted. The adapter keeps no selection or price state of its
 * own; actions go through the widget's listener.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxCircleImageView;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;

import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> {
    private XfxHandleGoods.OnHandGoodClickListener onHandGoodClickListener;
    /**
     * Passed unchanged to every row's widget.
     */
    private int cartType;

    public ShoppingCartAdapter(List<ProductManageByTypeEntity.GoodsListBean> data, XfxHandleGoods.OnHandGoodClickListener onHandGoodClickListener,int cartType) {
        super(R.layout.item_shopping_cart, data);
        this.onHandGoodClickListener = onHandGoodClickListener;
        this.cartType = cartType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageByTypeEntity.GoodsListBean goodsListBean) {
        XfxCircleImageView ivFood = helper.getView(R.id.iv_food);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvAttributeName = helper.getView(R.id.tv_attribute_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        XfxHandleGoods carAddwidget = helper.getView(R.id.car_addwidget);

        // Each bind rewires the widget to this goods item, since row views are reused across
        // items.
        carAddwidget.setData(onHandGoodClickListener,goodsListBean,3,3,cartType);
        // The image load is skipped when no context is available.
        if (getContext() != null) {
            XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(), goodsListBean.getImg().getFileUrl(), ivFood, false, false);
        }
        if (XfxPhoneUtils.checkIsNotNull(goodsListBean.getDefaultSpec().getName())) {
            tvGoodsName.setText(goodsListBean.getName() + "(" + goodsListBean.getDefaultSpec().getName() + ")");
        } else {
            tvGoodsName.setText(goodsListBean.getName());
        }
        if (XfxPhoneUtils.checkIsNotNull(goodsListBean.getGoodsAttrItemNames())) {
            tvAttributeName.setText(goodsListBean.getGoodsAttrItemNames());
            tvAttributeName.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the line's space when there are no attributes.
            tvAttributeName.setVisibility(View.GONE);
        }
        if (goodsListBean.getDiscount() != 0.0) {
            // The discount is in tenths: price 20 with discount 8 shows 16.00.
            tvGoodsPrice.setText("\u00A5" + String.format("%.2f", goodsListBean.getDefaultSpec().getGoodsPrice() * goodsListBean.getDiscount() / 10.0));
            tvOldPrice.setText("\u00A5" + String.format("%.2f", goodsListBean.getDefaultSpec().getGoodsPrice()));
            tvOldPrice.setVisibility(View.VISIBLE);
            // setPaintFlags replaces the existing flags, so anti-aliasing is set again together
            // with the strike-through.
            tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
            tvGoodsPrice.setText("\u00A5" + String.format("%.2f", goodsListBean.getDefaultSpec().getGoodsPrice()));
        }
    }
}
