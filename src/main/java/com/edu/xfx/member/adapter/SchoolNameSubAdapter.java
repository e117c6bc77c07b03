/*
 * Shows each institution entry of a SchoolCityEntity as one row of the item_school_sub_list
 * layout, putting only the entry's name into its text view. BaseQuickAdapter calls convert for
 * each row it binds.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SchoolCityEntity;

import java.util.List;

public class SchoolNameSubAdapter extends BaseQuickAdapter<SchoolCityEntity.EduAgencyAppEOListBean, BaseViewHolder> {

    public SchoolNameSubAdapter(List<SchoolCityEntity.EduAgencyAppEOListBean> data) {
        super(R.layout.item_school_sub_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCityEntity.EduAgencyAppEOListBean item) {
        TextView tvSchoolName = helper.getView(R.id.tv_school_name);
        tvSchoolName.setText(item.getName());
    }
}
