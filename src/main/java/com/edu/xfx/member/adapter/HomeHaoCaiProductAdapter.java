/*
 * Fills each row of a recommended-dish list (HomeEntity.TjGoodsBean) from the
 * item_home_haocai_product layout. BaseQuickAdapter calls convert for each row it shows. convert
 * first points the shared view fields at that row through ButterKnife, then writes the image,
 * name, total sales and price. A struck-through original price appears only when the item carries
 * a discount.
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
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

/**
 * 好菜优选菜品
 */
public class HomeHaoCaiProductAdapter extends BaseQuickAdapter<HomeEntity.TjGoodsBean, BaseViewHolder> {

    /**
     * These view fields are shared by every row, and they refer to whichever row convert bound
     * last, so they are only valid inside convert after the bind call.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_mouth_sales)
    TextView tvMouthSales;
    @BindView(R.id.tv_name)
    TextView tvName;

    public HomeHaoCaiProductAdapter(@Nullable List<HomeEntity.TjGoodsBean> data) {
        super(R.layout.item_home_haocai_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.TjGoodsBean item) {
        ButterKnife.bind(this, helper.itemView);
        XfxImageLoader.getInstance().displayImage(getContext(), item.getImg().getFileUrl(), img, R.mipmap.default_img_plachode);
        tvName.setText(item.getName());
        tvMouthSales.setText("总销:"+item.getMonthSale());
        if (item.getDiscount() != 0) {
            // The discount counts in tenths: a price of 20 with discount 8 gives 20 * 8 / 10 = 16,
            // printed with two decimals.
            tvPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice() * item.getDiscount() / 10));
            tvOldPrice.setText("¥" + item.getDefaultSpec().getGoodsPrice());
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        } else {
            // Visibility is set in both branches because rows are recycled; without it a recycled
            // row would keep showing the previous item's struck price.
            tvOldPrice.setVisibility(View.GONE);
            tvPrice.setText("¥" + item.getDefaultSpec().getGoodsPrice());
        }
    }
}
