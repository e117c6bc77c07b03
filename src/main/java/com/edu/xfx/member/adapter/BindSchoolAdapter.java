/*
 * Lists a shop's school entries as rows of item_bind_school, each showing only the entry's name.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShopDetailEntity;

import java.util.List;

public class BindSchoolAdapter extends BaseQuickAdapter<ShopDetailEntity.EduAgencyEOSet, BaseViewHolder> {
    public BindSchoolAdapter(List<ShopDetailEntity.EduAgencyEOSet> data) {
        super(R.layout.item_bind_school, data);
    }

    @BindView(R.id.tv_school)
    public TextView tvSchool;


    @Override
    protected void convert(BaseViewHolder helper, ShopDetailEntity.EduAgencyEOSet item) {
        // Rebinding the shared tvSchool field to this row's root on every call keeps it pointing
        // at the row being filled.
        ButterKnife.bind(this, helper.itemView);
        tvSchool.setText(item.getName());
    }
}
