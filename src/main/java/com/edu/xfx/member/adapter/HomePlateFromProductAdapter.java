/*
 * Renders recommended home-page dishes in a layout the caller supplies, each with an image, name,
 * price and an optional coloured tag. convert looks up every view through the BaseViewHolder and
 * works on locals rather than shared fields. It also sizes each row's container from the screen
 * width.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * 首页推荐菜品
 */
public class HomePlateFromProductAdapter extends BaseQuickAdapter<HomeEntity.TjGoodsBean,BaseViewHolder> {

    /**
     * The views HomePlateFromProductAdapter_ViewBinding binds; convert finds its own row's views.
     */
    LinearLayout ll;
    ImageView img;
    TextView tvProductName;


    /**
     * layoutResId must contain the ids ll, img, tv_product_tag, tv_product_name and tv_price,
     * which convert looks up.
     */
    public HomePlateFromProductAdapter(int layoutResId, @Nullable List<HomeEntity.TjGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.TjGoodsBean item) {

        LinearLayout ll = helper.getView(R.id.ll);
        ImageView img = helper.getView(R.id.img);
        SuperTextView tvProductTag = helper.getView(R.id.tv_product_tag);
        TextView tvProductName = helper.getView(R.id.tv_product_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        XfxImageLoader.getInstance().displayImage(getContext(), item.getImg().getFileUrl(), img,R.mipmap.default_img_plachode);
        tvProductName.setText(item.getName());
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // Division binds before subtraction, so a reported width of 1080 gives 1080 / 5 - 20 = 196
        // pixels for this row.
        layoutParams.width = XfxPhoneUtils.getPhoneWidth(getContext()) / 5-20;
        ll.setLayoutParams(layoutParams);
        // The discount scales the price in tenths (20 with discount 8 gives 16), and both branches
        // print two decimals.
        if (item.getDiscount() != 0) {
            tvPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice() * item.getDiscount() / 10));
        } else {
            tvPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice()));
        }
        // The tag shows only when it exists and XfxPhoneUtils.checkIsNotNull accepts both its
        // content and its colour. The colour must be a string Color.parseColor understands, such
        // as "#FF5500", or parseColor throws IllegalArgumentException.
        if (item.getTag()!= null && XfxPhoneUtils.checkIsNotNull(item.getTag().getContent()) && XfxPhoneUtils.checkIsNotNull(item.getTag().getColor())) {
            tvProductTag.setVisibility(View.VISIBLE);
            tvProductTag.setText(item.getTag().getContent());
            tvProductTag.setSolid(Color.parseColor(item.getTag().getColor()));
        } else {
            // The tag is hidden explicitly so a recycled row does not keep the previous item's
            // tag.
            tvProductTag.setVisibility(View.GONE);
        }
    }
}
