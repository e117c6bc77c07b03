/*
 * Lists per-floor order counts as rows of item_building_order, each with the floor name and its
 * count.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BuildingOrderEntity;

import java.util.List;

public class BuildingOrderAdapter extends BaseQuickAdapter<BuildingOrderEntity, BaseViewHolder> {
    public BuildingOrderAdapter(List<BuildingOrderEntity> data) {
        super(R.layout.item_building_order, data);
    }

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    @Override
    protected void convert(BaseViewHolder helper, BuildingOrderEntity item) {
        // Points the shared fields at this row before any text is set.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getFloorName());
        // The count gets the suffix 单 appended, so a count of 5 is shown as 5单.
        tvNum.setText((item.getNum() + "单"));
    }

}
