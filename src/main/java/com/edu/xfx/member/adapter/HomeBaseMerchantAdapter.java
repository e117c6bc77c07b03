/*
 * Turns each shop record from the home page list into a merchant card with image, name, optional
 * colored tag, rating, sales, start price, arrival time, open status, business hours, and three
 * horizontal sub-lists for description tags, coupons and recommended products. The ButterKnife
 * fields are pointed at the current row's views at the start of every convert call, so they refer
 * to the row being filled and are only meaningful inside convert. Each sub-list gets a new adapter
 * and layout manager on every bind, and is hidden with GONE when its source list is null or empty.
 * Tapping a recommended product opens MerchantActivity for that product's shop and default spec.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.TimeListEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeBaseMerchantAdapter extends BaseQuickAdapter<HomeShopPageEntity.DataBean, BaseViewHolder> {
    /**
     * These fields belong to the single adapter instance that serves every row, so their values
     * change each time convert binds another row.
     */
    @BindView(R.id.card_root)
    CardView cardRoot;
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
    @BindView(R.id.tv_shop_status)
    SuperTextView tvShopStatus;
    @BindView(R.id.tv_shop_peisong)
    SuperTextView tvShopPeisong;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.rv_shop_des)
    RecyclerView rvShopDes;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_shop_tag)
    SuperTextView tvShopTag;

    /**
     * The list, which may be null, is passed unchanged to BaseQuickAdapter together with the
     * item_home_base_merchant row layout.
     */
    public HomeBaseMerchantAdapter(@Nullable List<HomeShopPageEntity.DataBean> data) {
        super(R.layout.item_home_base_merchant, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeShopPageEntity.DataBean item) {
        // Fills the fields above from this row's itemView through
        // HomeBaseMerchantAdapter_ViewBinding. It must run first, because every later step writes
        // through those fields.
        ButterKnife.bind(this, helper.itemView);
        // Only the first file's URL is used as the card image. With no files the default image is
        // shown.
        if(item.getFileList()!=null&&item.getFileList().size()>0){
            XfxImageLoader.getInstance().displayRoundImage(getContext(),item.getFileList().get(0).getFileUrl(),img, R.mipmap.default_img_plachode,20);
        }else {
            img.setImageResource(R.mipmap.default_img_plachode);
        }
        tvName.setText(item.getName());
        // The tag shows only when shopTag exists and both its color and its content pass
        // checkIsNotNull. The color must be a string Color.parseColor accepts, such as "#FF5500",
        // or parseColor throws IllegalArgumentException.
        if (item.getShopTag()!=null&& XfxPhoneUtils.checkIsNotNull(item.getShopTag().getColor())&&XfxPhoneUtils.checkIsNotNull(item.getShopTag().getContent())){
            tvShopTag.setVisibility(View.VISIBLE);
            tvShopTag.setText(item.getShopTag().getContent());
            tvShopTag.setSolid(Color.parseColor(item.getShopTag().getColor()));
        }else {
            // INVISIBLE rather than GONE keeps the tag's space, so the card layout does not shift
            // between rows with and without a tag.
            tvShopTag.setVisibility(View.INVISIBLE);
        }

        // Description tags scroll horizontally in their own ShopDesAdapter. The adapter starts
        // empty and is filled with setList after it is attached.
        if(item.getShopDescTags()!=null&&item.getShopDescTags().size()>0){
            rvShopDes.setVisibility(View.VISIBLE);
            ShopDesAdapter shopDesAdapter = new ShopDesAdapter(new ArrayList<>());
            rvShopDes.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            rvShopDes.setAdapter(shopDesAdapter);
            shopDesAdapter.setList(item.getShopDescTags());
        }else {
            rvShopDes.setVisibility(View.GONE);
        }

        // The rating is shown followed by 分; for example, an average star value of 4.5 gives
        // "4.5分".
        tvRating.setText(item.getAvgTotalStar()+"分");
        // The three spaces separate the two counts; monthly sales 120 and total sales 3000 give
        // "月销120   总销3000".
        tvMouthSales.setText("月销"+item.getMonthSale()+"   总销"+item.getTotalSale());
        tvStartPrice.setText("起送¥"+item.getStartPrice());

        // When the arrive time is empty the text view is cleared.
        if (XfxPhoneUtils.checkIsNotNull(item.getArrivedTime())){
            // A non-empty arrive time such as "30" is shown as "30分钟".
            tvArriveTime.setText(item.getArrivedTime()+"分钟");
        }else {
            tvArriveTime.setText("");
        }

        String deliveryMode = item.getDeliveryMode();
        if (XfxPhoneUtils.checkIsNotNull(deliveryMode)){
            switch (deliveryMode){
                case "xfxDelivery":     //  平台配送
                    break;
                case "shopGive":    //  商家自派
                    break;
                case "all":      // 商家自派和平台配送
                    break;
                case "selfTake":     // 自取
                    break;
            }
        }


        // Three states are possible. Open and working gives 营业中 in theme colors, open but not
        // working gives 可预定 in yellow, and not open gives 打烊中 in grey.
        if (item.isIsOpen()){
            if (item.isWorking()){
                tvShopStatus.setText("营业中");
                tvShopStatus.setSolid(getContext().getResources().getColor(R.color.appThemeColor20High));
                tvShopStatus.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
                // In every state tvShopPeisong shows the work tip; only its stroke and text colors
                // differ.
                tvShopPeisong.setText(item.getWorkTip());
                tvShopPeisong.setStrokeColor(getContext().getResources().getColor(R.color.appThemeColor20High));
                tvShopPeisong.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
            }else {
                tvShopStatus.setText("可预定");
                tvShopStatus.setSolid(getContext().getResources().getColor(R.color.yellow));
                tvShopStatus.setTextColor(getContext().getResources().getColor(R.color.white));
                tvShopPeisong.setText(item.getWorkTip());
                tvShopPeisong.setStrokeColor(getContext().getResources().getColor(R.color.yellow));
                tvShopPeisong.setTextColor(getContext().getResources().getColor(R.color.yellow));
            }
        }else {
            // Closed shops use the grey fill with white status text, and color666666 for the work
            // tip text.
            tvShopStatus.setText("打烊中");
            tvShopStatus.setSolid(getContext().getResources().getColor(R.color.colorD5D5D5));
            tvShopStatus.setTextColor(getContext().getResources().getColor(R.color.white));
            tvShopPeisong.setText(item.getWorkTip());
            tvShopPeisong.setStrokeColor(getContext().getResources().getColor(R.color.colorD5D5D5));
            tvShopPeisong.setTextColor(getContext().getResources().getColor(R.color.color666666));
        }
        // Coupons use the same pattern as the description tags: a new horizontal ShopCouponAdapter
        // per bind, or GONE when there are no coupons.
        if(item.getCouponList()!=null&&item.getCouponList().size()>0){
            rvCoupons.setVisibility(View.VISIBLE);
            ShopCouponAdapter couponAdapter = new ShopCouponAdapter(new ArrayList<>());
            rvCoupons.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            rvCoupons.setAdapter(couponAdapter);
            couponAdapter.setList(item.getCouponList());
        }else {
            rvCoupons.setVisibility(View.GONE);
        }

        // 营业时间转换
        if (item.getTimeList()!=null&&item.getTimeList().size()>0) {
            // Each start-end pair is joined with "-", and a comma goes before every pair once
            // start already has content. For example, two ranges 08:00–12:00 and 14:00–20:00 give
            // "营业时间:08:00-12:00,14:00-20:00".
            String start = "";
            for (int i = 0; i < item.getTimeList().size(); i++) {
                start = start + (!XfxPhoneUtils.checkIsNotNull(start) ? "" : ",") + item.getTimeList().get(i).getStart() + "-" + item.getTimeList().get(i).getEnd();
            }
            tvOpenTime.setText("营业时间:" + start);
        }else {
            tvOpenTime.setText("");
        }


        if(item.getTjGoods()!=null&&item.getTjGoods().size()>0){
            rvProduct.setVisibility(View.VISIBLE);
            // Recommended goods use the item_merchant_recommend_product row inside a horizontal
            // list.
            HomePlateFromProductAdapter homePlatformProductAdapter = new HomePlateFromProductAdapter(R.layout.item_merchant_recommend_product,new ArrayList<>());
            rvProduct.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            rvProduct.setAdapter(homePlatformProductAdapter);
            homePlatformProductAdapter.setList(item.getTjGoods());

            // The listener is set on the adapter created for this bind, so a click always refers
            // to the goods of the card it sits in.
            homePlatformProductAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The position indexes the nested adapter's own data, not the merchant list.
                    HomeEntity.TjGoodsBean tjGoodsBean = homePlatformProductAdapter.getData().get(position);
                    Intent intent = new Intent(getContext(), MerchantActivity.class);
                    intent.putExtra("id", tjGoodsBean.getShopId());    //商店ID
                    // Each recommended goods entry must have a default spec, since its id is read
                    // here without a check.
                    intent.putExtra("specId", tjGoodsBean.getDefaultSpec().getId());    //规格ID
                    getContext().startActivity(intent);
                }
            });
        }else {
            rvProduct.setVisibility(View.GONE);
        }
    }

}
