/*
 * Renders a shop's goods as one flat list grouped by type name; the first row of each type shows a
 * header with the type name. Each row shows the image, name with default spec, optional remarks, a
 * sales count and a price, discounted when a discount is set. It also shows either a spec button
 * or an XfxAddWidget. Goods that have attributes go through XfxPopSelectSpec first. Confirming
 * there stores the chosen attribute ids on the item and fires the add widget's own add button, so
 * they follow the same add path as plain goods. A spec tap without a login token opens
 * LoginActivity instead.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxCircleImageView;
import com.edu.xfx.member.views.XfxPopSelectSpec;
import com.edu.xfx.member.views.xfxshop.XfxAddWidget;

import java.util.List;

public class FoodAdapter extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> {
    /**
     * Marker values stored on each row's food_main view: FIRST_STICKY_VIEW for position 0,
     * HAS_STICKY_VIEW for a row that starts a new type, NONE_STICKY_VIEW otherwise. Position 0
     * stores its value as the plain tag; the others store theirs under the key R.id.food_main.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private XfxAddWidget.OnAddClick onAddClick;
    private String shopId;

    public FoodAdapter(List<ProductManageByTypeEntity.GoodsListBean> data,XfxAddWidget.OnAddClick onAddClick,String shopId) {
        super(R.layout.item_food, data);
        this.onAddClick=onAddClick;
        this.shopId=shopId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageByTypeEntity.GoodsListBean item) {
        TextView tv_header=helper.getView(R.id.tv_header);
        FrameLayout stick_header=helper.getView(R.id.stick_header);
        XfxCircleImageView iv_food=helper.getView(R.id.iv_food);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_des=helper.getView(R.id.tv_des);
        TextView tv_mouth_sales=helper.getView(R.id.tv_mouth_sales);
        TextView tv_goods_price=helper.getView(R.id.tv_goods_price);
        TextView tv_old_price=helper.getView(R.id.tv_old_price);
        SuperTextView tv_spec=helper.getView(R.id.tv_spec);
        XfxAddWidget xfxAddWidget=helper.getView(R.id.addwidget);
        LinearLayout food_main=helper.getView(R.id.food_main);
        XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(),item.getImg().getFileUrl(),iv_food,false,false);
        xfxAddWidget.setData(onAddClick,item,1);
        //goods
        if (XfxPhoneUtils.checkIsNotNull(item.getDefaultSpec().getName())){
            tv_name.setText(item.getName()+"("+item.getDefaultSpec().getName()+")");
        }else {
            tv_name.setText(item.getName());
        }
        // Empty remarks collapse the description line with GONE, so rows without remarks are
        // shorter.
        if (XfxPhoneUtils.checkIsNotNull(item.getRemarks())){
            tv_des.setText(item.getRemarks());
            tv_des.setVisibility(View.VISIBLE);
        }else {
            tv_des.setVisibility(View.GONE);
        }
        //price
        if (item.getDiscount()!=0){
            tv_goods_price.setText("¥"+String.format("%.2f",item.getDefaultSpec().getGoodsPrice()*item.getDiscount()/10));
            tv_old_price.setText("¥"+item.getDefaultSpec().getGoodsPrice());
            tv_old_price.setVisibility(View.VISIBLE);
            tv_old_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else {
            tv_old_price.setVisibility(View.GONE);
            tv_goods_price.setText("¥"+item.getDefaultSpec().getGoodsPrice());
        }

        tv_mouth_sales.setText("总销: "+item.getMonthSale());
        // A row gets a header when it is at position 0 or its type name differs from the previous
        // item in getData(). This assumes items of one type are adjacent. For example, types
        // [Drinks, Drinks, Snacks] give headers at rows 0 and 2 only.
        if (helper.getLayoutPosition()==0){
            stick_header.setVisibility(View.VISIBLE);
            tv_header.setText(item.getTypeName());
            food_main.setTag(FIRST_STICKY_VIEW);
        }else {
            if (!TextUtils.equals(item.getTypeName(),getData().get(helper.getLayoutPosition()-1).getTypeName())){
                stick_header.setVisibility(View.VISIBLE);
                tv_header.setText(item.getTypeName());
                food_main.setTag(R.id.food_main,HAS_STICKY_VIEW);
            }else {
                stick_header.setVisibility(View.GONE);
                food_main.setTag(R.id.food_main,NONE_STICKY_VIEW);
            }
        }
        // Puts the row's type name on the item view itself, so it can be read from the view
        // without the data list.
        helper.itemView.setContentDescription(item.getTypeName());
        //goods has attr / just add
        if (item.getAttrList()!=null&&item.getAttrList().size()>0) {
            if (item.getSelectCount()>0) {
                tv_spec.setVisibility(View.GONE);
                xfxAddWidget.setVisibility(View.VISIBLE);
            } else  {
                tv_spec.setVisibility(View.VISIBLE);
                xfxAddWidget.setVisibility(View.GONE);
            }
        }else {
            tv_spec.setVisibility(View.GONE);
            xfxAddWidget.setVisibility(View.VISIBLE);
        }
        //specAdd
        tv_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A token rejected by checkIsNotNull means no logged-in user: LoginActivity is
                // started and no popup is opened.
                if (!XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())){
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                XfxPopSelectSpec xfxPopSelectSpec=new XfxPopSelectSpec(getContext(),item);
                xfxPopSelectSpec.showPopupWindow();
                xfxPopSelectSpec.setOnItemClicked(new XfxPopSelectSpec.OnItemClicked() {
                    @Override
                    public void onSureClicked(String itemIds) {
                        // notifyDataSetChanged only requests a rebind for a later layout pass, so
                        // the redrawn rows see the attribute ids set on the next line.
                        notifyDataSetChanged();
                        item.setGoodsAttrItemIds(itemIds);
                        // Calls the add button's click handler directly with the button as the
                        // view, so the add runs exactly as a user tap would, with the chosen
                        // attribute ids already on the item.
                        xfxAddWidget.addbutton.onClick(xfxAddWidget.addbutton);
                    }
                });
            }
        });
    }
}
