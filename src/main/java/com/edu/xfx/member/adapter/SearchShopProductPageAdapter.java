/*
 * Binds shop products from a search into rows showing image, optional tag, name, description,
 * sales counts, price and a quantity widget. For each row, convert sets visibility from the item.
 * A nonzero discount shows a reduced price with the original price struck through, and products
 * with attributes or specs show a spec button until a count is selected. Quantity actions go to
 * the listener passed to the constructor, which each row's XfxHandleGoods receives through
 * setData2. Taps on the spec button go to the optional SpecOnClickListener, but only when a login
 * token exists.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxCircleImageView;
import com.edu.xfx.member.views.xfxmerchant.XfxHandleGoods;

import java.util.List;

public class SearchShopProductPageAdapter extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> {

    public SearchShopProductPageAdapter(List<ProductManageByTypeEntity.GoodsListBean> data, XfxHandleGoods.OnHandGoodClickListener onHandGoodClickListener) {
        super(R.layout.item_serach_shop_product, data);
        this.onHandGoodClickListener = onHandGoodClickListener;
    }

    /**
     * Set once in the constructor and handed to every row's XfxHandleGoods widget on each bind.
     */
    private XfxHandleGoods.OnHandGoodClickListener onHandGoodClickListener;

    /**
     * Optional; while it is null, taps on the spec button by a logged-in user do nothing.
     */
    public SearchShopProductPageAdapter.SpecOnClickListener specOnClickListener;


    @Override
    protected void convert(BaseViewHolder helper, ProductManageByTypeEntity.GoodsListBean item) {
        //商品圆形图片
        XfxCircleImageView imgGoods = helper.getView(R.id.img_goods);
        //标签
        SuperTextView tvProductTag = helper.getView(R.id.tv_product_tag);
        //商品名称
        TextView tvName = helper.getView(R.id.tv_name);
        //商品描述
        TextView tvDes = helper.getView(R.id.tv_des);
        //月销量
        TextView tvMouthSales = helper.getView(R.id.tv_mouth_sales);
        //总销量
        TextView tvTotalSales = helper.getView(R.id.tv_total_sales);
        //商品折扣
        SuperTextView tvDiscount = helper.getView(R.id.tv_discount);
        //单品优惠
        SuperTextView tvSingle = helper.getView(R.id.tv_single);
        //商品价格
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        //商品原始价格
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        //商品多规格
        SuperTextView tvSpec = helper.getView(R.id.tv_spec);
        //商品加减
        XfxHandleGoods handleGoods = helper.getView(R.id.addwidget);


        //加载商品图片
        XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(), item.getImg().getFileUrl(), imgGoods, false, false);
        //加载商品标签
        if (item.getTag() != null && XfxPhoneUtils.checkIsNotNull(item.getTag().getContent()) && XfxPhoneUtils.checkIsNotNull(item.getTag().getColor())) {

            // The tag shows only when both its content and its color pass checkIsNotNull, since
            // Color.parseColor needs a color string.
            tvProductTag.setVisibility(View.VISIBLE);
            tvProductTag.setText(item.getTag().getContent());
            tvProductTag.setSolid(Color.parseColor(item.getTag().getColor()));
        } else {
            // The tag must be hidden explicitly because recycled rows may still show a previous
            // product's tag.
            tvProductTag.setVisibility(View.GONE);
        }
        //商品名称 name
        tvName.setText(item.getName());
        //描述
        if (XfxPhoneUtils.checkIsNotNull(item.getRemarks())) {
            //如果 描述 不为空
            tvDes.setText(item.getRemarks());
            tvDes.setVisibility(View.VISIBLE);
        } else {
            //如果 描述 为空
            tvDes.setVisibility(View.GONE);
        }
        //月销量 和 总销量
        tvMouthSales.setText("月销: " + item.getMonthSale());
        tvTotalSales.setText("总销: " + item.getTotalSale());
        //折扣
        if (item.getDiscount() != 0) {
            // For example, a default spec price of 20.00 with discount 8 shows ¥16.00 (20.00 * 8 /
            // 10) and ¥20.00 struck through. Prices always use two decimals.
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("打" + item.getDiscount() + "折");
            //商品折扣价格
            tvGoodsPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice() * item.getDiscount() / 10));
            tvOldPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice()));
            tvOldPrice.setVisibility(View.VISIBLE);
            //画中划线
            tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Both discount views are hidden here so a recycled row does not keep them from an
            // earlier discounted product.
            tvDiscount.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.GONE);
            //商品价格
            tvGoodsPrice.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice()));
        }

        XfxLog.d("yang", "item.isSingle()==" + item.isSingle());
        //判断是否 单品优惠
        if (item.isSingle()) {
            tvSingle.setVisibility(View.VISIBLE);
        } else {
            tvSingle.setVisibility(View.GONE);
        }

        //判断是否 多规格商品
        if ((item.getAttrList() != null && item.getAttrList().size() > 0) || (item.getSpecList() != null && item.getSpecList().size() > 0)) {
            //判断是否有选择数据
            if (item.getSelectCount() > 0) {
                // A spec product with a selected count above zero shows the quantity widget in
                // place of the spec button.
                tvSpec.setVisibility(View.GONE);
                handleGoods.setVisibility(View.VISIBLE);
            } else {
                tvSpec.setVisibility(View.VISIBLE);
                handleGoods.setVisibility(View.GONE);
            }
            //来处理逻辑事件
            handleGoods.setData2(onHandGoodClickListener, item, 2, 2, 1);
        } else {
            // Products without attributes or specs always show the quantity widget directly. The
            // two branches pass different mode values to setData2.
            tvSpec.setVisibility(View.GONE);
            handleGoods.setVisibility(View.VISIBLE);
            //来处理逻辑事件
            handleGoods.setData2(onHandGoodClickListener, item, 1, 1, 1);
        }
        //商品属性选择
        tvSpec.setOnClickListener(new View.OnClickListener() {

            // Each bind replaces the row's previous listener, so a recycled row reports its
            // current item. The position is read when the tap happens, not when the row is bound.
            @Override
            public void onClick(View v) {
                // When the token fails checkIsNotNull, the tap opens LoginActivity instead of
                // reaching the listener.
                if (!XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    if (specOnClickListener != null) {
                        //这里返回商品的位置
                        specOnClickListener.specItemClick(helper.getLayoutPosition(), item);
                    }
                }

            }
        });


    }

    /**
     * Can be set at any time: the click handler reads the field when the tap happens, so no rebind
     * is needed.
     */
    public void setSpecOnClickListener(SearchShopProductPageAdapter.SpecOnClickListener specOnClickListener) {
        this.specOnClickListener = specOnClickListener;
    }

    /**
     * Receives the row position and product whose spec button was tapped by a logged-in user.
     */
    public interface SpecOnClickListener {
        void specItemClick(int position, ProductManageByTypeEntity.GoodsListBean item);
    }
}
