/*
 * Lists group-buy goods with a picture, name, count, arrival time, rating, shop name, a computed
 * price and the struck-through default spec price. Everything is read from item.getGoods(), and
 * each row's views are rebound by ButterKnife at the start of convert.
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

public class SendSpellRiceAdapter extends BaseQuickAdapter<SpellRiceGoodsEntity.DataBean,
        BaseViewHolder> {
    /**
     * These fields are public and shared by all rows. They are valid only for the row currently
     * being bound.
     */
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

    public SendSpellRiceAdapter(List<SpellRiceGoodsEntity.DataBean> data) {
        super(R.layout.item_send_spell_rice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellRiceGoodsEntity.DataBean item) {
        // The fields must be re-pointed at this row before the text and image calls below.
        ButterKnife.bind(this, helper.itemView);

        // The picture is loaded without rounding, with a default placeholder shown while it loads.
        XfxImageLoader.getInstance().displayImage(getContext(), item.getGoods().getImg().getFileUrl(), img, R.mipmap.default_img_plachode);
        tvProductName.setText(item.getGoods().getName());
        tvNum.setText("已拼" + item.getCount() + "份");
        tvArriveTime.setText(item.getGoods().getArrivedTime() + "分钟");
        tvRating.setText(item.getGoods().getAvgTotalStar() + "分");
        tvShopName.setText(item.getGoods().getShopName());

        // The price is the default spec price times getVal(), divided by 10.0. A price of 20 with
        // a val of 8 gives 16.0, which the format shows as "16.00".
        double price = item.getGoods().getDefaultSpec().getGoodsPrice() * item.getVal() / 10.0;
        tvPrice.setText(String.format("%.2f", price));
        // The unscaled price is shown by plain concatenation, without the two-decimal format used
        // for the computed price.
        tvOldPrice.setText(item.getGoods().getDefaultSpec().getGoodsPrice() + "");

        // The flags are replaced, not added to, so each bind sets the strike-through and
        // anti-alias flags and nothing else.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
    }
}
