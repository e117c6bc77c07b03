/*
 * Shows a reorderable list of dictionary entries in item_keyword rows, each with a 1-based sort
 * number, the entry's remarks and edit and delete icons. DraggableModule lets rows be dragged into
 * a new order. Edit and delete taps go, with the row's current position, to an optional
 * OnActionClickListener set by the owner. The menu icon only shows a toast about long-press
 * dragging.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SysDicEntity;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class KeyWordAdapter extends BaseQuickAdapter<SysDicEntity.DataBean, BaseViewHolder> implements DraggableModule {

    public KeyWordAdapter(List<SysDicEntity.DataBean> data) {
        super(R.layout.item_keyword, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SysDicEntity.DataBean item) {
        ImageView img_menu = baseViewHolder.getView(R.id.img_menu);
        TextView tv_sort_number = baseViewHolder.getView(R.id.tv_sort_number);
        TextView tv_keyword = baseViewHolder.getView(R.id.tv_sort_name);

        // The number comes from the position at bind time: position 0 shows 1 and position 4 shows
        // 5.
        tv_sort_number.setText((baseViewHolder.getAdapterPosition() + 1) + "");
        tv_keyword.setText(item.getRemarks());

        ImageView img_edit = (ImageView) baseViewHolder.getView(R.id.img_edit);
        ImageView img_delete = (ImageView) baseViewHolder.getView(R.id.img_delete);
        // Listeners are set on every bind, replacing those of a recycled row. The position is read
        // when the tap happens, so it follows the row after moves, while item stays the entry
        // bound here.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, edit and delete taps do nothing.
                if (onActionClickListener != null)
                    onActionClickListener.OnEditClickListener(baseViewHolder.getAdapterPosition(), item);
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionClickListener != null)
                    onActionClickListener.OnDelClickListener(baseViewHolder.getAdapterPosition(), item);
            }
        });
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("长按拖动位置可进行关键词排序");
            }
        });
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Public, so it can be set directly as well as through the setter; null means taps are
     * ignored.
     */
    public OnActionClickListener onActionClickListener;

    /**
     * Receives the tapped row's adapter position and its entry. The adapter itself neither edits
     * nor removes the entry.
     */
    public interface OnActionClickListener {
        void OnEditClickListener(int position, SysDicEntity.DataBean entity);

        void OnDelClickListener(int position, SysDicEntity.DataBean entity);
    }
}
