/*
 * Shows a draggable list of product categories, each row giving the sort number and name with an
 * edit icon and a delete icon. Both icons pass the holder's adapter position and the category to
 * one OnActionClickListener set through setOnActionClickListener. While that listener is null,
 * taps on either icon are ignored.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductTypeEntity;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter<ProductTypeEntity, BaseViewHolder> implements DraggableModule {
    public ProductTypeAdapter(List<ProductTypeEntity> data) {
        super(R.layout.item_product_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ProductTypeEntity item) {
        TextView tvSortNumber = baseViewHolder.getView(R.id.tv_sort_number);
        TextView tvSortName = baseViewHolder.getView(R.id.tv_sort_name);
        ImageView imgEdit = baseViewHolder.getView(R.id.img_edit);
        ImageView imgDelete = baseViewHolder.getView(R.id.img_delete);
        tvSortNumber.setText(item.getSortNum());
        tvSortName.setText(item.getName());
        // Reads getAdapterPosition at click time. This is the item's index in the adapter data and
        // can be -1 (RecyclerView.NO_POSITION) while the holder is not bound to an item.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null)
                    //编辑
                    onActionClickListener.OnEditClickListener(baseViewHolder.getAdapterPosition(), item);
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null)
                    //删除
                    onActionClickListener.OnDelClickListener(baseViewHolder.getAdapterPosition(), item);
            }
        });
    }


    /**
     * Callbacks for the two row icons. The int passed is the adapter position taken when the tap
     * happens.
     */
    public interface OnActionClickListener {
        //编辑
        void OnEditClickListener(int layoutPosition, ProductTypeEntity item);

        //删除
        void OnDelClickListener(int layoutPosition, ProductTypeEntity item);

    }

    /**
     * Shared by every row's icons. Replacing it changes where later taps go, including taps on
     * rows already bound.
     */
    public OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }
}
