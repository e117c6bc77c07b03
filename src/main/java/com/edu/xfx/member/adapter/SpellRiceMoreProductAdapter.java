/*
 * Binds spell-rice goods entries to rows of R.layout.item_spell_rice_more_product, showing image,
 * name, joined count, arrival minutes, a computed price and a struck-through base price, each
 * prefixed with a currency sign. For every row, convert re-targets the shared annotated fields to
 * that row's views through ButterKnife and then fills them.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * Uses the same entity type as SpellRiceManagerAdapter, but a different layout and a smaller set
 * of fields.
 */
public class SpellRiceMoreProductAdapter extends BaseQuickAdapter<SpellRiceGoodsEntity.DataBean, BaseViewHolder> {

    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_arrive_time)
    public TextView tvArriveTime;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;

    public SpellRiceMoreProductAdapter(List<SpellRiceGoodsEntity.DataBean> data) {
        super(R.layout.item_spell_rice_more_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellRiceGoodsEntity.DataBean item) {
        // Has to come first; the field writes below go to whichever row this bind call targets.
        ButterKnife.bind(this, helper.itemView);
        // The whole paint flag set is replaced, not merged, so anti-aliasing has to be listed with
        // the strike-through.
        tvOldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        XfxImageLoader.getInstance().displayImage(getContext(), item.getGoods().getImg().getFileUrl(), img, R.mipmap.default_img_plachode);
        tvProductName.setText(item.getGoods().getName());
        // Same formula as the manager list: price 15 and val 9 give 15*9/10.0 = 13.5, shown as
        // "¥13.50".
        tvPrice.setText("¥" + String.format("%.2f", item.getGoods().getDefaultSpec().getGoodsPrice() * item.getVal() / 10.0));
        // The base price is concatenated as is, without the two-decimal formatting used for the
        // computed price.
        tvOldPrice.setText("¥" + item.getGoods().getDefaultSpec().getGoodsPrice());
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvNum.setText("已拼" + item.getCount() + "份");
        tvArriveTime.setText(item.getGoods().getArrivedTime() + "分钟");
    }
}
