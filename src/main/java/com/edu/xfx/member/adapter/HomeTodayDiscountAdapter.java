/*
 * Binds goods from the home data to item_home_today_disconut rows, looking each view up through
 * the holder on every bind. It shows the image and name, a price with the discount applied when
 * one is set, and a colored tag only when that tag has both text and a color.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class HomeTodayDiscountAdapter extends BaseQuickAdapter<HomeEntity.DcGoodsBean, BaseViewHolder> {

    public HomeTodayDiscountAdapter(List<HomeEntity.DcGoodsBean> data) {
        super(R.layout.item_home_today_disconut, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.DcGoodsBean item) {
        ImageView img = helper.getView(R.id.img);
        SuperTextView tv_product_tag = helper.getView(R.id.tv_product_tag);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_product_name = helper.getView(R.id.tv_product_name);

        XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getImg().getFileUrl(), img, R.mipmap.default_img_plachode, 10);
        tv_product_name.setText(item.getName());

        // A discount of 0 means none. A price of 30.0 with discount 7 shows ¥21.00, while discount
        // 0 shows ¥30.00 rather than ¥0.00.
        if (item.getDiscount() != 0) {
            tv_price.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice() * item.getDiscount() / 10.0));
        } else {
            tv_price.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice()));
        }

        // Content and color must both be present, because the other branch parses the color
        // string. If any part is missing, the tag is hidden with GONE and takes no space.
        if (item.getTag() == null || !XfxPhoneUtils.checkIsNotNull(item.getTag().getContent()) || !XfxPhoneUtils.checkIsNotNull(item.getTag().getColor())) {
            tv_product_tag.setVisibility(View.GONE);
        } else {
            tv_product_tag.setVisibility(View.VISIBLE);
            tv_product_tag.setText(item.getTag().getContent());
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // on text it cannot parse.
            tv_product_tag.setSolid(Color.parseColor(item.getTag().getColor()));
        }
    }
}
