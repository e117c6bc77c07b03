/*
 * Shows a shop's spell-rice goods as rows with image, name, joined count, discounted and
 * struck-through base prices, and a quantity control. Goods that carry attributes or specs show a
 * spec button until something is selected, and then the quantity widget. Plain goods always show
 * the widget. Quantity events go to the OnHandGoodClickListener given at construction. A spec tap
 * first requires a stored login token, and otherwise opens LoginActivity before reaching the
 * optional SpecOnClickListener.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxCircleImageView;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;

import java.util.List;

public class SpellRiceShopMoreProductAdapter extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> {

    /**
     * Handed to every row's XfxHandleGoods in convert; it is the single receiver of quantity
     * actions for all rows.
     */
    private XfxHandleGoods.OnHandGoodClickListener onHandGoodClickListener;


    /**
     * May stay null; spec taps then do nothing once the login check passes.
     */
    public SpecOnClickListener specOnClickListener;


    public SpellRiceShopMoreProductAdapter(List<ProductManageByTypeEntity.GoodsListBean> data, XfxHandleGoods.OnHandGoodClickListener onHandGoodClickListener) {
        super(R.layout.item_shop_spell_rice_more_product, data);
        this.onHandGoodClickListener = onHandGoodClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageByTypeEntity.GoodsListBean item) {
        // Views are looked up through the holder on every bind, so this adapter keeps no per-row
        // fields.
        XfxCircleImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDes = helper.getView(R.id.tv_des);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        SuperTextView tvSpec = helper.getView(R.id.tv_spec);
        XfxHandleGoods addWidget = helper.getView(R.id.addwidget);
        XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(), item.getImg().getFileUrl(), imgGoods,false,false);
        tvName.setText(item.getName());
        tvDes.setText("已拼: " + item.getCount() + "份");
        // Uses the item's discount rather than a val field: price 20 with discount 8.5 gives
        // 20*8.5/10.0 = 17.0, shown as "¥17.00".
        tvGoodsPrice.setText("¥" + String.format("%.2f", (item.getDefaultSpec().getGoodsPrice() * item.getDiscount()/10.0)));
        // Visibility is forced on, so a recycled row always shows the base price.
        tvOldPrice.setText("¥" + String.format("%.2f", (item.getDefaultSpec().getGoodsPrice())));
        tvOldPrice.setVisibility(View.VISIBLE);
        tvOldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        // A null or empty attribute list and a null or empty spec list both count as having no
        // options.
        if (((item.getAttrList() != null && item.getAttrList().size() > 0) ||
                (item.getSpecList() != null && item.getSpecList().size() > 0))) {
            // With options, a positive selected count switches from the spec button to the
            // quantity widget.
            if (item.getSelectCount() > 0) {
                tvSpec.setVisibility(View.GONE);
                addWidget.setVisibility(View.VISIBLE);
            } else {
                tvSpec.setVisibility(View.VISIBLE);
                addWidget.setVisibility(View.GONE);
            }
            // The widget gets data in both cases, so it is ready when the selected count later
            // turns positive.
            addWidget.setData2(onHandGoodClickListener, item, 2, 2, 2);
        } else {
            // Without options, the spec button is hidden and the widget is always shown.
            tvSpec.setVisibility(View.GONE);
            addWidget.setVisibility(View.VISIBLE);
            addWidget.setData2(onHandGoodClickListener, item, 1, 1, 2);
        }
        // A new listener replaces the one left on a recycled view, so each tap reaches the item of
        // the current bind.
        tvSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stored token sends the user to LoginActivity and stops there; the spec
                // callback is never reached.
                if (!XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (specOnClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound.
                    specOnClickListener.specItemClick(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    /**
     * Can be called at any time; taps check the field anew each time.
     */
    public void setSpecOnClickListener(SpecOnClickListener specOnClickListener) {
        this.specOnClickListener = specOnClickListener;
    }

    //自定义点击条目的接口
    public interface SpecOnClickListener {
        void specItemClick(int postion, ProductManageByTypeEntity.GoodsListBean entity);
    }
}
