/*
 * Fills each row of a product-management list from one goods entry: a rounded picture, an optional
 * coloured tag, the name, monthly and total sales, the price with an optional struck-through
 * price, and an on-shelf or off-shelf label. Four row buttons (copy, edit, shelf toggle, delete)
 * pass the row's layout position and its goods item to one BtnOnClickListener. That listener is
 * kept in a public field and set by the host through setBtnOnClickListener. Until it is set,
 * clicks do nothing. Rows can also be dragged to reorder them through DraggableModule.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class ProductManagerAdapter extends BaseQuickAdapter<ProductManageByTypeEntity.GoodsListBean, BaseViewHolder> implements DraggableModule {

    /**
     * The base adapter holds this list and inflates item_product_manager for every row.
     */
    public ProductManagerAdapter(List<ProductManageByTypeEntity.GoodsListBean> data) {
        super(R.layout.item_product_manager, data);
    }

    /**
     * Rows are recycled, so every visibility, text, colour and listener is set again here on each
     * bind. Nothing is left over from the item the row showed before.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ProductManageByTypeEntity.GoodsListBean item) {
        ImageView img = helper.getView(R.id.img);
        SuperTextView tvProductTag = helper.getView(R.id.tv_product_tag);
        TextView tvGoodName = helper.getView(R.id.tv_good_name);
        TextView tvMonthSale = helper.getView(R.id.tv_month_sale);
        TextView tvGoodPrice = helper.getView(R.id.tv_good_price);
        TextView tvGoodOldPrice = helper.getView(R.id.tv_good_old_price);
        SuperTextView tvCopy = helper.getView(R.id.tv_copy);
        SuperTextView tvLeft = helper.getView(R.id.tv_left);
        SuperTextView tvCenter = helper.getView(R.id.tv_center);
        SuperTextView tvRight = helper.getView(R.id.tv_right);
        // Loads the picture with corner radius 10 and the default placeholder. getImg() is
        // dereferenced directly, so each goods item must carry an image object.
        XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getImg().getFileUrl(), img, R.mipmap.default_img_plachode, 10, false, false);
        // The tag shows only when both its content and its colour pass checkIsNotNull, otherwise
        // it is hidden. Color.parseColor throws IllegalArgumentException for a colour string it
        // cannot parse.
        if (item.getTag() != null && XfxPhoneUtils.checkIsNotNull(item.getTag().getContent()) && XfxPhoneUtils.checkIsNotNull(item.getTag().getColor())) {
            tvProductTag.setVisibility(View.VISIBLE);
            tvProductTag.setText(item.getTag().getContent());
            tvProductTag.setSolid(Color.parseColor(item.getTag().getColor()));
        } else {
            tvProductTag.setVisibility(View.GONE);
        }
        tvGoodName.setText(item.getName());
        tvMonthSale.setText("月销: " + item.getMonthSale() + " 总销:" + item.getTotalSale());
        // The discount is treated as tenths: a price of 20 with discount 8 gives 20 * 8 / 10 = 16,
        // shown as "¥16.00" above a struck-through "¥20". A discount of 0 shows the plain price
        // and hides the second price view.
        if (item.getDiscount() != 0 && XfxPhoneUtils.checkIsNotNull(item.getDefaultSpec().getGoodsPrice() + "")) {
            double oldPrice = Double.valueOf(item.getDefaultSpec().getGoodsPrice()).doubleValue() * item.getDiscount() / 10;
            tvGoodPrice.setText("¥" + String.format("%.2f", oldPrice));
            tvGoodOldPrice.setVisibility(View.VISIBLE);
            tvGoodOldPrice.setText("¥" + item.getDefaultSpec().getGoodsPrice());
            // setPaintFlags replaces the whole flag set, so anti-aliasing is passed together with
            // strike-through to keep it on.
            tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvGoodPrice.setText("¥" + item.getDefaultSpec().getGoodsPrice());
            tvGoodOldPrice.setVisibility(View.GONE);
        }
        // The centre button shows the shelf state in red when on sale and grey when not. Its click
        // always calls tvDown, and the listener decides which way to switch.
        if (item.isSale()) {
            tvCenter.setText("已上架");
            tvCenter.setTextColor(getContext().getResources().getColor(R.color.red));
            tvCenter.setStrokeColor(getContext().getResources().getColor(R.color.red));
        } else {
            tvCenter.setText("已下架");
            tvCenter.setTextColor(getContext().getResources().getColor(R.color.color999999));
            tvCenter.setStrokeColor(getContext().getResources().getColor(R.color.color999999));
        }

        // A new listener is made on each bind and captures this holder and item. The position is
        // read when the click happens, so it follows any drag moves made after binding.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnOnClickListener != null)
                    //复制
                    btnOnClickListener.tvCopy(helper.getLayoutPosition(), item);
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnOnClickListener != null)
                    //编辑
                    btnOnClickListener.tvEdit(helper.getLayoutPosition(), item);
            }
        });
        tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnOnClickListener != null)
                    //上下架
                    btnOnClickListener.tvDown(helper.getLayoutPosition(), item);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnOnClickListener != null)
                    //删除
                    btnOnClickListener.tDel(helper.getLayoutPosition(), item);
            }
        });

    }

    /**
     * Returns the default module from DraggableModule, which the base adapter uses for drag
     * handling.
     */
    @Override
    public BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> adapter) {
        return DraggableModule.super.addDraggableModule(adapter);
    }

    /**
     * Receives all four button callbacks. When it is null, taps are ignored.
     */
    public BtnOnClickListener btnOnClickListener;

    /**
     * One callback per row button, each given the row's current layout position and its goods
     * item.
     */
    public interface BtnOnClickListener {
        //编辑
        void tvEdit(int layoutPosition, ProductManageByTypeEntity.GoodsListBean item);

        //上下架
        void tvDown(int layoutPosition, ProductManageByTypeEntity.GoodsListBean item);

        //删除
        void tDel(int layoutPosition, ProductManageByTypeEntity.GoodsListBean item);

        //复制
        void tvCopy(int layoutPosition, ProductManageByTypeEntity.GoodsListBean item);

    }


    public void setBtnOnClickListener(BtnOnClickListener btnOnClickListener) {
        this.btnOnClickListener = btnOnClickListener;
    }
}
