/*
 * Renders a list of time strings, showing a check icon only on the row whose adapter position
 * equals the stored position. The position starts at -1, so no row is checked at first.
 * setPosition only stores the value, so the caller must trigger a refresh for the icon to move.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;

import java.util.List;

public class TakeTimeSubAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position = -1;

    public TakeTimeSubAdapter(List<String> data) {
        super(R.layout.item_take_time_sub_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String str_time) {
        TextView time = helper.getView(R.id.tv_time);
        ImageView img_select = helper.getView(R.id.img_select);
        // Each bind shows or hides the icon explicitly, so a recycled row never keeps a stale
        // check.
        if (getPosition() == helper.getAdapterPosition()) {
            img_select.setVisibility(View.VISIBLE);
        } else {
            img_select.setVisibility(View.GONE);
        }

        time.setText(str_time);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Does not notify the adapter. Visible rows keep their old icon state until the caller
     * refreshes the list.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
