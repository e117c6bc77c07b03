/*
 * Binds each ordered product to a detail row showing its image, its name with the spec in
 * parentheses, an optional attribute line, the count and the price. A non-zero discount is treated
 * as a ten-based rate applied to the goods price, and the undiscounted price is then shown struck
 * through. With no discount, only the goods price is shown.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailEntity.ItemListBean, BaseViewHolder> {

    public OrderDetailAdapter(List<OrderDetailEntity.ItemListBean> list) {
        super(R.layout.item_order_detail_product, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailEntity.ItemListBean bean) {

        ImageView imgGoods = (ImageView) holder.getView(R.id.img);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvAttributeName = (TextView) holder.getView(R.id.tv_attribute_name);
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvOldPrice = (TextView) holder.getView(R.id.tv_old_price);

        // 商品图片
        XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(), bean.getGoodsImg(), imgGoods, false, false);
        // 名称
        String goodsSpecName = bean.getGoodsSpecName();
        if (XfxPhoneUtils.checkIsNotNull(goodsSpecName)) {
            // With the spec "Large", the name reads, for example, "Tea(Large)".
            tvName.setText(bean.getGoodsName() + "(" + goodsSpecName + ")");
        } else {
            tvName.setText(bean.getGoodsName());
        }

        // 属性名称
        if (XfxPhoneUtils.checkIsNotNull(bean.getGoodsAttrItemName())) {
            tvAttributeName.setText(bean.getGoodsAttrItemName());
            tvAttributeName.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the line's space, so rows stay the same height whether or not they
            // have an attribute.
            tvAttributeName.setVisibility(View.INVISIBLE);
        }

        // 数量
        tvCount.setText("x" + bean.getCount());
        // 价格
        if (bean.getDiscount()!=0) {
            // The discount is divided by 10. A price of 20.00 with discount 8 gives 20*8/10, shown
            // as ¥16.00, with ¥20.00 struck through beside it.
            tvPrice.setText("¥" + String.format("%.2f",bean.getGoodsPrice()*bean.getDiscount()/10));
            tvOldPrice.setText("¥" + String.format("%.2f",bean.getGoodsPrice()));
            // setFlags replaces every paint flag with strike-through plus anti-aliasing.
            tvOldPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |  Paint.ANTI_ALIAS_FLAG);
            tvOldPrice.setVisibility(View.VISIBLE);
        }else {
            tvPrice.setText("¥" + String.format("%.2f",bean.getGoodsPrice()));
            // The old-price view stays INVISIBLE rather than GONE, so the row layout is the same
            // as for a discounted item.
            tvOldPrice.setVisibility(View.INVISIBLE);
        }
    }
}
