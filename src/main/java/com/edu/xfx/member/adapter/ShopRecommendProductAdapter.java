/*
 * Binds each recommended product row of a shop list: image, name with its default spec, current
 * and possibly discounted price, and either a spec button or a quantity widget. Quantity changes
 * go through the XfxAddWidget.OnAddClick callback given at construction. Products with attributes
 * first show the spec button. Confirming a spec in the popup stores the chosen attribute ids on
 * the item and then clicks the widget's add button in code, so the same callback handles the
 * addition.
 */
package com.edu.xfx.member.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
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

public class ShopRecommendProductAdapter extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> {
    /**
     * Shared by every row and handed to each row's XfxAddWidget in convert, together with that
     * row's item.
     */
    private XfxAddWidget.OnAddClick onAddClick;

    public ShopRecommendProductAdapter(List<ProductManageByTypeEntity.GoodsListBean> data, final XfxAddWidget.OnAddClick onAddClick) {
        super(R.layout.item_shop_recommend_product, data);
        this.onAddClick = onAddClick;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageByTypeEntity.GoodsListBean item) {
        XfxCircleImageView iv_goods_img = baseViewHolder.getView(R.id.iv_goods_img);
        TextView tv_goods_name = baseViewHolder.getView(R.id.tv_goods_name);
        TextView tv_goods_price = baseViewHolder.getView(R.id.tv_goods_price);
        // Despite its name, this is the struck-through original price view (tv_old_price), shown
        // only for discounted products.
        SuperTextView tv_goods_count = baseViewHolder.getView(R.id.tv_old_price);
        final XfxAddWidget tv_specification_count = baseViewHolder.getView(R.id.tv_goods_count);
        SuperTextView tv_specification = baseViewHolder.getView(R.id.tv_spec);
        XfxImageLoader.getInstance().disPlayImageSkipMemoryCache(getContext(), item.getImg().getFileUrl(), iv_goods_img, false, false);
        // The default spec name is appended in parentheses only when checkIsNotNull accepts it,
        // e.g. name Tea with spec Large becomes Tea(Large).
        if (XfxPhoneUtils.checkIsNotNull(item.getDefaultSpec().getName())) {
            tv_goods_name.setText(item.getName() + "(" + item.getDefaultSpec().getName() + ")");
        } else {
            tv_goods_name.setText(item.getName());
        }
        tv_specification_count.setData(onAddClick, item, 0);
        // Discount is on a ten-point scale: a spec price of 20 with discount 8 gives 20 * 8 / 10 =
        // 16, shown as ¥16.00 beside the undiscounted price struck through. A discount of 0 means
        // no discount and hides the old price.
        if (item.getDiscount() != 0) {
            tv_goods_price.setText("¥" + String.format("%.2f", item.getDefaultSpec().getGoodsPrice() * item.getDiscount() / 10));
            tv_goods_count.setText("¥" + item.getDefaultSpec().getGoodsPrice());
            tv_goods_count.setVisibility(View.VISIBLE);
            tv_goods_count.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        } else {
            tv_goods_count.setVisibility(View.GONE);
            tv_goods_price.setText("¥" + item.getDefaultSpec().getGoodsPrice());
        }


        // Products with attributes show the spec button until the item's selected count is above
        // zero, and the quantity widget after that. Products without attributes always show the
        // quantity widget.
        if (item.getAttrList() != null && item.getAttrList().size() > 0) {
            if (item.getSelectCount() > 0) {
                tv_specification.setVisibility(View.GONE);
                tv_specification_count.setVisibility(View.VISIBLE);
            } else {
                tv_specification.setVisibility(View.VISIBLE);
                tv_specification_count.setVisibility(View.GONE);
            }
        } else {
            tv_specification.setVisibility(View.GONE);
            tv_specification_count.setVisibility(View.VISIBLE);
        }
        tv_specification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spec selection needs a login token; without one the login screen opens and no
                // popup is shown.
                if (!XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                XfxPopSelectSpec xfxPopSelectSpec = new XfxPopSelectSpec(getContext(), item);
                xfxPopSelectSpec.showPopupWindow();
                xfxPopSelectSpec.setOnItemClicked(new XfxPopSelectSpec.OnItemClicked() {
                    @Override
                    public void onSureClicked(String goodsAttrItemIds) {
                        notifyDataSetChanged();
                        // The ids are set on the item before the simulated add-button click, so
                        // the add handling gets the chosen attributes along with the item.
                        item.setGoodsAttrItemIds(goodsAttrItemIds);
                        tv_specification_count.addbutton.onClick(tv_specification_count.addbutton);
                    }
                });
            }
        });
    }


}
