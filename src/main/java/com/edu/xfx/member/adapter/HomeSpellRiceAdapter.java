/*
 * Binds each goods entry in the list to an item_home_spell_rice row, showing its image, its name,
 * a price scaled by val and the original price struck through. The view fields are filled through
 * HomeSpellRiceAdapter_ViewBinding on every convert call, so at any moment they point at the row
 * being bound.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class HomeSpellRiceAdapter extends BaseQuickAdapter<SpellRiceGoodsEntity.DataBean, BaseViewHolder> {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;

    public HomeSpellRiceAdapter(List<SpellRiceGoodsEntity.DataBean> data) {
        super(R.layout.item_home_spell_rice, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpellRiceGoodsEntity.DataBean item) {
        // Points the shared fields at this row's views; without this call they would still refer
        // to the row bound before.
        ButterKnife.bind(this, holder.itemView);
        XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getGoods().getImg().getFileUrl(), img, R.mipmap.default_img_plachode, 10);
        tvProductName.setText(item.getGoods().getName());
        // val is used as a factor in tenths. A price of 20.0 with val 8 gives 20.0*8/10.0 = 16.0,
        // shown as ¥16.00. Dividing by 10.0 keeps the division in floating point.
        tvPrice.setText("¥" + String.format("%.2f", item.getGoods().getDefaultSpec().getGoodsPrice() * item.getVal() / 10.0));
        tvOldPrice.setText("¥" + item.getGoods().getDefaultSpec().getGoodsPrice());
        // setPaintFlags replaces all the paint's flags, leaving only strike-through and
        // anti-aliasing.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
