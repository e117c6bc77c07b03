/*
 * Fills one row of R.layout.item_manager_spell_rice per spell-rice goods entry with its image,
 * name, joined count, arrival minutes, rating, shop, computed price and struck-through base price.
 * BaseQuickAdapter calls convert for each row it binds. ButterKnife.bind first points the shared
 * annotated fields at that row's views, so between calls the fields refer only to the row bound
 * last.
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
 * One set of view fields serves every row; they are re-targeted on each convert call instead of
 * being stored per view holder.
 */
public class SpellRiceManagerAdapter extends BaseQuickAdapter<SpellRiceGoodsEntity.DataBean, BaseViewHolder> {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_arrive_time)
    public TextView tvArriveTime;
    @BindView(R.id.tv_rating)
    public TextView tvRating;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;

    public SpellRiceManagerAdapter(List<SpellRiceGoodsEntity.DataBean> data) {
        super(R.layout.item_manager_spell_rice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellRiceGoodsEntity.DataBean item) {
        // Must run before any field is touched; without it the fields would be null on the first
        // call, or still point at the previously bound row.
        ButterKnife.bind(this, helper.itemView);
        // The placeholder mipmap is passed along for display while the goods image loads.
        XfxImageLoader.getInstance().displayImage(getContext(), item.getGoods().getImg().getFileUrl(), img, R.mipmap.default_img_plachode);
        tvProductName.setText(item.getGoods().getName());
        tvNum.setText("已拼" + item.getCount() + "份");
        tvArriveTime.setText(item.getGoods().getArrivedTime() + "分钟");
        tvRating.setText(item.getGoods().getAvgTotalStar() + "分");
        tvShopName.setText(item.getGoods().getShopName());
        // The price is the default spec price times val, divided by 10.0. For example, price 20
        // and val 8 give 20*8/10.0 = 16.0, shown as "16.00".
        tvPrice.setText(String.format("%.2f", item.getGoods().getDefaultSpec().getGoodsPrice() * item.getVal() / 10.0));
        tvOldPrice.setText(item.getGoods().getDefaultSpec().getGoodsPrice() + "");
        // setPaintFlags replaces the whole flag set, so anti-aliasing is included with the
        // strike-through.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }
}
