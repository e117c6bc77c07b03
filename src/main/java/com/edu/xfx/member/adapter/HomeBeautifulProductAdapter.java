/*
 * Fills each product row of a list with a TjGoodsBean's image, name, monthly sales and price.
 * convert rebinds the adapter's own view fields to the current row through ButterKnife before
 * writing into them, so those fields only refer to the row being bound at that moment.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class HomeBeautifulProductAdapter extends BaseQuickAdapter<HomeEntity.TjGoodsBean, BaseViewHolder> {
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

    public HomeBeautifulProductAdapter(List<HomeEntity.TjGoodsBean> data) {
        super(R.layout.item_home_beautiful_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeEntity.TjGoodsBean item) {
        // Must run before any field below is touched, because the fields are shared by all rows
        // and still point at the previously bound row until this call.
        ButterKnife.bind(HomeBeautifulProductAdapter.this, holder.itemView);
        XfxImageLoader.getInstance().displayImage(getContext(), item.getImg().getFileUrl(), img, R.mipmap.default_img_plachode);
        tvName.setText(item.getName());
        tvMouthSales.setText("月销:" + item.getMonthSale());
        // Discount works as a tenth-scale factor: a price of 20.0 with discount 8 shows 20.0 × 8 /
        // 10 = 16.00, with the full 20.0 struck through beside it.
        if (item.getDiscount()!=0){
            tvPrice.setText( "¥"+String.format("%.2f",item.getDefaultSpec().getGoodsPrice() * item.getDiscount() / 10));
            tvOldPrice.setText("¥"+item.getDefaultSpec().getGoodsPrice());
            tvOldPrice.setVisibility(View.VISIBLE);
            // Sets the paint flags outright, which adds strike-through to the old price.
            tvOldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            // Hidden here because a recycled row may still show an old price left over from a
            // discounted item.
            tvOldPrice.setVisibility(View.GONE);

            tvPrice.setText("¥"+item.getDefaultSpec().getGoodsPrice());
        }
    }
}
