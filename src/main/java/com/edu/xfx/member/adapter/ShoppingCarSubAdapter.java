/*
 * Binds one shop's cart items, showing the image, the name with its spec name, attributes, count
 * and price, with the original price struck through when a discount applies. Checked items are
 * tracked by object identity in checkedItems, with their count in index. setCheck marks all or
 * none, and each item box click updates both before reporting to the listener. The listener hears
 * onCheckChange(true) when the count reaches the item count and false when it drops from it,
 * followed by onItemCheckChange with the new count.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShoppingCarEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ShoppingCarSubAdapter extends BaseQuickAdapter<ShoppingCarEntity.ShoppingCartListBean, BaseViewHolder> {
    private boolean isCheck = false;
    /**
     * Checked-item count, compared with getData().size() to detect the all-checked state.
     */
    private int index = 0;
    /**
     * Identity-based, so each bean counts by instance even when beans compare equal; contains only
     * matches the same objects that getData holds.
     */
    private final Set<ShoppingCarEntity.ShoppingCartListBean> checkedItems =
            Collections.newSetFromMap(new IdentityHashMap<ShoppingCarEntity.ShoppingCartListBean, Boolean>());
    private OnItemCheckChangeListener onCheckChangeListener;

    public ShoppingCarSubAdapter(List<ShoppingCarEntity.ShoppingCartListBean> data) {
        super(R.layout.item_sub_shopping_car, data);
    }

    /**
     * Marks all items or none without redrawing, so callers notify afterwards.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        if (check) {
            index = getData().size();
            checkedItems.addAll(getData());
        } else {
            index = 0;
            checkedItems.clear();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShoppingCarEntity.ShoppingCartListBean productsBean) {
        CheckBox cbSub = holder.getView(R.id.cb_sub);
        ImageView img = holder.getView(R.id.img);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvAttributeName = holder.getView(R.id.tv_attribute_name);
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);

        // An item without goods gets no image, name or price but still binds its checkbox.
        if (productsBean.getGoods() != null) {
            XfxImageLoader.getInstance().displayImage(getContext(), productsBean.getGoods().getImg().getFileUrl(), img, R.mipmap.default_img_plachode);
            // The spec name is appended in parentheses only when present.
            if (XfxPhoneUtils.checkIsNotNull((productsBean.getGoods().getDefaultSpec().getName()))) {
                tvName.setText(productsBean.getGoods().getName()+"("+productsBean.getGoods().getDefaultSpec().getName()+")");
            } else {
                tvName.setText(productsBean.getGoods().getName());
            }

            if (XfxPhoneUtils.checkIsNotNull(productsBean.getGoodsAttrItemNames())) {
                tvAttributeName.setVisibility(View.VISIBLE);
                tvAttributeName.setText(productsBean.getGoodsAttrItemNames());
            } else {
                // INVISIBLE keeps the line's space reserved when there are no attributes.
                tvAttributeName.setVisibility(View.INVISIBLE);
            }

            tvCount.setText("x" + productsBean.getCount());
            if (productsBean.getGoods().getDiscount() != 0.0) {  //表示有折扣
                // The discount is in tenths: price 20 with discount 8 shows 16.00 next to a
                // struck-through 20.00.
                double price = (productsBean.getGoods().getDefaultSpec().getGoodsPrice() * productsBean.getGoods().getDiscount() / 10);
                tvPrice.setText("\u00A5" + String.format("%.2f", price));
                tvOldPrice.setText("\u00A5" + String.format("%.2f", productsBean.getGoods().getDefaultSpec().getGoodsPrice()));
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                tvOldPrice.setVisibility(View.INVISIBLE);
                tvPrice.setText("\u00A5" + String.format("%.2f", productsBean.getGoods().getDefaultSpec().getGoodsPrice()));
            }

        }

        // Rebinding restores each item checkbox from its own checked state.
        cbSub.setChecked(checkedItems.contains(productsBean));
        cbSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any click, because it is called without a null
                // check.
                if (cbSub.isChecked()) {
                    index++;
                    checkedItems.add(productsBean);
                    if (index == getData().size()) {
                        onCheckChangeListener.onCheckChange(true);
                    }
                } else {
                    // This runs before the decrement, so false fires only when leaving the
                    // all-checked state, e.g. going from 3 of 3 to 2.
                    if (index == getData().size()) {
                        onCheckChangeListener.onCheckChange(false);
                    }
                    index--;
                    checkedItems.remove(productsBean);
                }
                // Passes the updated checked count in the position argument.
                onCheckChangeListener.onItemCheckChange(cbSub.isChecked(), productsBean, index);
            }
        });


    }

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface OnItemCheckChangeListener {
        void onCheckChange(boolean isCheck);

        /**
         * index carries the checked count after the change, not an item position.
         */
        void onItemCheckChange(boolean isCheck, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean, int index);

        void onItemChangeNum(int position, ShoppingCarEntity.ShoppingCartListBean shoppingCartListBean);
    }
}
