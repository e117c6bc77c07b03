/*
 * Shows goods categories as name rows and highlights the row whose layout position equals
 * selectPosition, with all others drawn in the normal background. The host changes the choice with
 * setSelectPosition and must then refresh the list, because rows redraw only when rebound. A value
 * of -1 leaves every row unhighlighted.
 */
package com.edu.xfx.member.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;

import java.util.List;

public class ProductManagerTypeAdapter extends BaseQuickAdapter<ProductManageByTypeEntity, BaseViewHolder> implements DraggableModule {
    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selectPosition = 0;

    public ProductManagerTypeAdapter(List<ProductManageByTypeEntity> data) {
        super(R.layout.item_product_manager_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductManageByTypeEntity item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        if (selectPosition != -1) {
            if (selectPosition == helper.getLayoutPosition()) {
                rootView.setBackgroundResource(R.drawable.goods_category_list_bg_select);
            } else {
                rootView.setBackgroundResource(R.drawable.goods_category_list_bg_normal);
            }
        } else {
            rootView.setBackgroundResource(R.drawable.goods_category_list_bg_normal);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index and triggers no redraw. For example, moving from 0 to 2 needs a notify
     * call so that rows 0 and 2 are rebound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
