/*
 * Lists school names and paints the row at selectPosition with the theme background and white
 * text, and paints every other row white with grey text. setCheckPosition moves the choice and
 * redraws all rows.
 */
package com.edu.xfx.member.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SchoolCityEntity;

import java.util.List;

public class SchoolCityAdapter extends BaseQuickAdapter<SchoolCityEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is shown as chosen before any call to setCheckPosition.
     */
    private int selectPosition = 0;

    public SchoolCityAdapter(List<SchoolCityEntity> data) {
        super(R.layout.item_school_category_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCityEntity item) {
        RelativeLayout root_view = helper.getView(R.id.root_view);
        TextView tv_school_name = helper.getView(R.id.tv_school_name);
        tv_school_name.setText(item.getName());
        // With -1, no styling is applied, so reused rows keep whatever background and text color
        // they had before.
        if (selectPosition != -1) {
            if (selectPosition == helper.getAdapterPosition()) {
                root_view.setBackgroundResource(R.color.appThemeColor);
                tv_school_name.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                root_view.setBackgroundResource(R.color.white);
                tv_school_name.setTextColor(getContext().getResources().getColor(R.color.color666666));
            }
        }
    }

    public void setCheckPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Every row is redrawn, so both the old and the new chosen row update in one call.
        notifyDataSetChanged();
    }
}
