/*
 * Lists recommended spell-rice goods as rows of R.layout.item_spell_rice_detail, each with a
 * rounded image, name, computed price and struck-through base price. The row whose goods id equals
 * relId gets a red background and every other row a white one. relId is set from outside through
 * setRelId and only read during convert.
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

/**
 * 推荐拼饭商品
 */

public class SpellRiceProductAdapter extends BaseQuickAdapter<SpellRiceGoodsEntity.DataBean, BaseViewHolder> {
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

    /**
     * The id of the goods to highlight. While null, no row matches and all rows stay white.
     */
    private String relId;

    public SpellRiceProductAdapter(List<SpellRiceGoodsEntity.DataBean> data) {
        super(R.layout.item_spell_rice_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellRiceGoodsEntity.DataBean item) {
        ButterKnife.bind(this, helper.itemView);
        // Rounded variant of the image load, with the default placeholder while loading.
        XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getGoods().getImg().getFileUrl(), img, R.mipmap.default_img_plachode, 10);
        tvProductName.setText(item.getGoods().getName());
        // Price 30 with val 7 gives 30*7/10.0 = 21.0, displayed as "21.00".
        tvPrice.setText(String.format("%.2f", item.getGoods().getDefaultSpec().getGoodsPrice() * item.getVal() / 10.0));
        tvOldPrice.setText(item.getGoods().getDefaultSpec().getGoodsPrice() + "");
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The goods id is the receiver of equals, so a null relId simply yields false. Both
        // branches set a background because recycled rows keep their old one.
        if (item.getGoods().getId().equals(getRelId())) {
            llRoot.setBackgroundResource(R.drawable.shape_corner_red_bg);
        } else {
            llRoot.setBackgroundResource(R.drawable.shape_corner_white_bg);
        }
    }

    public String getRelId() {
        return relId;
    }

    /**
     * Does not refresh the list itself; rows already on screen keep their background until they
     * are bound again.
     */
    public void setRelId(String relId) {
        this.relId = relId;
    }
}
