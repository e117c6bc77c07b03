/*
 * Renders one product line of an order detail list: image, name with optional spec, optional
 * attribute, quantity and line total. Each convert call first rebinds the adapter's ButterKnife
 * fields to the current row's views, so every following setter targets that row and the fields
 * always point at the most recently bound row. When the item has a discount, the discounted line
 * total is shown and the undiscounted total appears struck through beside it.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * 描述：订单子适配器
 */
public class OrderDetailAdapter2 extends BaseQuickAdapter<PreShowOrderEntity.ItemListBean, BaseViewHolder> {
    public OrderDetailAdapter2(List<PreShowOrderEntity.ItemListBean> data) {
        super(R.layout.item_order_detail_product, data);
    }

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_attribute_name)
    TextView tvAttributeName;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;

    @Override
    protected void convert(BaseViewHolder helper, PreShowOrderEntity.ItemListBean item) {
        ButterKnife.bind(this,helper.itemView);

        XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(), item.getGoodsImg(), img, false, false);

        //商品名称
        if (XfxPhoneUtils.checkIsNotNull(item.getGoodsSpecName())) {
            // A spec name that passes the check is appended in brackets, e.g. name "Tea" and spec
            // "Large" give "Tea(Large)".
            tvName.setText(item.getGoodsName() + "(" + item.getGoodsSpecName() + ")");
        } else {
            tvName.setText(item.getGoodsName());
        }

        //属性名称
        if (XfxPhoneUtils.checkIsNotNull(item.getGoodsAttrItemName())) {
            tvAttributeName.setText(item.getGoodsAttrItemName());
            tvAttributeName.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the attribute line's space, so rows with and
            // without an attribute keep the same height.
            tvAttributeName.setVisibility(View.INVISIBLE);
        }

        //数量
        tvCount.setText("x" + item.getCount());

        // The discount counts in tenths, and zero means no discount. For example, price 20,
        // discount 8 and count 2 give 20 × 8 / 10 × 2 = 32.00 as the price, with 40.00 struck
        // through.
        if (item.getDiscount() != 0) {
            tvPrice.setText("¥" + String.format("%.2f", item.getGoodsPrice() * item.getDiscount() / 10 * item.getCount()));
            tvOldPrice.setText("¥" + String.format("%.2f", item.getGoodsPrice() * item.getCount()));
            // setFlags replaces all paint flags, leaving only anti-alias and strike-through set.
            tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText("¥" + String.format("%.2f", item.getGoodsPrice() * item.getCount()));
            // The old price is only hidden, so on a recycled row its previous text and
            // strike-through flag remain on the view.
            tvOldPrice.setVisibility(View.INVISIBLE);
        }
    }
}
