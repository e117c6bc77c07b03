/*
 * Renders the goods in a cart list, one row per goods item, with image, name plus default spec
 * name, optional attribute text and a price. When a discount is set, the price is discounted and
 * shown beside the struck-through original price. Each row's XfxAddWidget gets the callback passed
 * to the constructor together with the row's item and -1.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxCircleImageView;
import com.edu.xfx.member.views.xfxshop.XfxAddWidget;

import java.util.List;

public class CarAdapter  extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> {
    private XfxAddWidget.OnAddClick onAddClick;
    public CarAdapter(List<ProductManageByTypeEntity.GoodsListBean> data,XfxAddWidget.OnAddClick onAddClick) {
        super(R.layout.item_car, data);
        this.onAddClick=onAddClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageByTypeEntity.GoodsListBean item) {
        XfxCircleImageView iv_food=helper.getView(R.id.iv_food);
        TextView tv_goods_name=helper.getView(R.id.tv_goods_name);
        TextView tv_attribute_name=helper.getView(R.id.tv_attribute_name);
        TextView tv_goods_price=helper.getView(R.id.tv_goods_price);
        TextView tv_old_price=helper.getView(R.id.tv_old_price);
        XfxAddWidget xfxAddWidget=helper.getView(R.id.car_addwidget);
        xfxAddWidget.setData(onAddClick,item,-1);
        //goods
        if (getContext()!=null)
            XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(),item.getImg().getFileUrl(),iv_food,false,false);
        // The spec name is appended in parentheses only when checkIsNotNull accepts it; for
        // example, name "Rice" with spec "Large" shows "Rice(Large)".
        if (XfxPhoneUtils.checkIsNotNull(item.getDefaultSpec().getName())){
            tv_goods_name.setText(item.getName()+"("+item.getDefaultSpec().getName()+")");
        }else {
            tv_goods_name.setText(item.getName());
        }
        if (XfxPhoneUtils.checkIsNotNull(item.getGoodsAttrItemNames())){
            tv_attribute_name.setText(item.getGoodsAttrItemNames());
            tv_attribute_name.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the space of the attribute line when there is no
            // attribute text.
            tv_attribute_name.setVisibility(View.INVISIBLE);
        }
        //price
        if (item.getDiscount()!=0){
            tv_goods_price.setText("¥"+String.format("%.2f",item.getDefaultSpec().getGoodsPrice()*item.getDiscount()/10));
            tv_old_price.setText("¥"+item.getDefaultSpec().getGoodsPrice());
            tv_old_price.setVisibility(View.VISIBLE);
            // setPaintFlags replaces the view's existing flags with exactly these two, giving
            // strikethrough text with anti-aliasing.
            tv_old_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else {
            tv_old_price.setVisibility(View.GONE);
            tv_goods_price.setText("¥"+item.getDefaultSpec().getGoodsPrice());
        }
    }
}
