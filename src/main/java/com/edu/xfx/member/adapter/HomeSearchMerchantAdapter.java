/*
 * Shows merchant search results, one HomeSearchMerchantEntity per item_home_search_merchant row,
 * with a horizontal strip of that merchant's products nested inside. convert binds the shared view
 * fields to the row through ButterKnife. It fills the image, name, rating, sales, minimum order
 * price and delivery time, then hands getProductBeanList() to a fresh
 * HomeSearchMerchantSubAdapter.
 */
package com.edu.xfx.member.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeSearchMerchantEntity;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class HomeSearchMerchantAdapter extends BaseQuickAdapter<HomeSearchMerchantEntity,BaseViewHolder> {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_rating)
        TextView tvRating;
        @BindView(R.id.tv_mouth_sales)
        TextView tvMouthSales;
        @BindView(R.id.tv_start_price)
        TextView tvStartPrice;
        @BindView(R.id.tv_arrive_time)
        TextView tvArriveTime;
        @BindView(R.id.tv_open_merchant_time)
        TextView tvOpenMerchantTime;
        @BindView(R.id.rv_sub)
        RecyclerView rvSub;

    public HomeSearchMerchantAdapter(@Nullable List<HomeSearchMerchantEntity> data) {
        super(R.layout.item_home_search_merchant, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeSearchMerchantEntity item) {

        ButterKnife.bind(this, helper.itemView);
        XfxImageLoader.getInstance().displayImage(getContext(),item.getImg(),img,R.mipmap.ic_launcher);
        tvName.setText(item.getName());
        tvRating.setText(item.getRating()+"分");
        tvMouthSales.setText("总销"+item.getSales());
        tvStartPrice.setText("起送"+item.getStartPrice());
        // The delivery time is shown in minutes, so 30 becomes "30分钟".
        tvArriveTime.setText(item.getTime()+"分钟");
        // The opening hours are a fixed string and are not read from the item, so every merchant
        // shows the same hours.
        tvOpenMerchantTime.setText("营业时间: 07:00-21:00");
       // A new sub-adapter and a new horizontal LinearLayoutManager are created on every bind, so
       // a recycled row shows only the current merchant's products.
       HomeSearchMerchantSubAdapter   homeSearchMerchantSubAdapter= new HomeSearchMerchantSubAdapter(item.getProductBeanList());
        rvSub.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSub.setAdapter(homeSearchMerchantSubAdapter);
    }

}
