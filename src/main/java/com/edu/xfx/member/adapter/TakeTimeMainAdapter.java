/*
 * Renders a list of strings as selectable category rows, with at most one row drawn with the
 * selected background. The caller picks that row through setCheckPosition, which rebinds every
 * row. Until it is called, row 0 is highlighted, because the position field starts at 0.
 */
package com.edu.xfx.member.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;

import java.util.List;

public class TakeTimeMainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row. It starts at 0. A value of -1, or any value that
     * matches no row, leaves every row with the normal background.
     */
    private int selectPosition;

    public TakeTimeMainAdapter(List<String> data) {
        super(R.layout.item_school_category_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        TextView tv_school_name = helper.getView(R.id.tv_school_name);
        tv_school_name.setText(item);
        // Both -1 and a non-matching position end with the normal background. This explicit else
        // keeps recycled rows from keeping an old highlight.
        if (selectPosition != -1) {
            if (selectPosition == helper.getAdapterPosition()) {
                rootView.setBackgroundResource(R.drawable.goods_category_list_bg_select);
            } else {
                rootView.setBackgroundResource(R.drawable.goods_category_list_bg_normal);
            }
        } else {
            rootView.setBackgroundResource(R.drawable.goods_category_list_bg_normal);
        }
    }

    /**
     * Redraws the whole list so the old row loses its highlight and the new one gains it.
     */
    public void setCheckPosition(int i) {
        selectPosition = i;
        notifyDataSetChanged();
    }

}
