/*
 * Fills the featured-dish rows of the recommend page from item_home_recommend_product_page.
 * convert binds the adapter's shared view fields to the current row with ButterKnife. It then
 * writes the image, the name with the default spec's name in parentheses, total sales, price, shop
 * name and average star rating.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeRecommendProductPageEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * 推荐页精品推荐菜品
 */
public class HomeRecommendProductPageAdapter extends BaseQuickAdapter<HomeRecommendProductPageEntity.DataBean, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_mouth_sales)
    TextView tvMouthSales;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_rating)
    TextView tvRating;

    public HomeRecommendProductPageAdapter(@Nullable List<HomeRecommendProductPageEntity.DataBean> data) {
        super(R.layout.item_home_recommend_product_page, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendProductPageEntity.DataBean item) {
        ButterKnife.bind(this, helper.itemView);
        XfxImageLoader.getInstance().displayImage(getContext(), item.getImg().getFileUrl(), img,R.mipmap.default_img_plachode);
        // With a spec name, the title reads like "Rice(Large)"; otherwise it shows just the item
        // name. getDefaultSpec() is dereferenced here and below, so it must not be null.
        if (XfxPhoneUtils.checkIsNotNull(item.getDefaultSpec().getName())) {
            tvProductName.setText(item.getName() + "(" + item.getDefaultSpec().getName() + ")");
        } else {
            tvProductName.setText(item.getName());
        }
        tvMouthSales.setText("总销" + item.getMonthSale());

        if (item.getDiscount() != 0) {
            // The discount counts in tenths: price 30 with discount 9 gives 30 * 9 / 10 = 27,
            // printed with two decimals. The old price beside it is concatenated without
            // formatting.
            tvPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice() * item.getDiscount() / 10));
            tvOldPrice.setText("¥" + item.getDefaultSpec().getGoodsPrice());
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Visibility is set in both branches because recycled rows keep the last item's state.
            tvOldPrice.setVisibility(View.GONE);
            tvPrice.setText("¥" + item.getDefaultSpec().getGoodsPrice());
        }
        tvMerchantName.setText(item.getShopName());
        // The average rating is printed as returned, followed by 分.
        tvRating.setText(item.getAvgTotalStar()+"分");
    }
}
