/*
 * Shows rider entries in the item_home_filter layout with each rider's name, and marks one row
 * with the icon and the theme color. The marked row is the one whose id equals the id of the rider
 * passed to setRiderListEntity. convert first styles row 0 as marked, then the selected-id check
 * runs and sets both the icon and the color again, so that check decides how each row ends up.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.RiderListEntity;

import java.util.List;

public class RiderFilterAdapter extends BaseQuickAdapter<RiderListEntity.DataBean, BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img)
    ImageView img;
    private RiderListEntity.DataBean riderListEntity;

    public RiderFilterAdapter(List<RiderListEntity.DataBean> data) {
        super(R.layout.item_home_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiderListEntity.DataBean item) {
        // Rebinds the adapter's shared tvName and img fields to this row's views, so they point at
        // the right row only during this call.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());
        if (helper.getLayoutPosition() == 0) {
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }

        // equals is called on the selected rider's id, so that id must not be null once a rider is
        // set.
        if (getRiderListEntity() != null && getRiderListEntity().getId().equals(item.getId())) {//高亮当前选中的骑手
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }
    }

    public RiderListEntity.DataBean getRiderListEntity() {
        return riderListEntity;
    }

    /**
     * The new choice shows only on rows bound after this call, because nothing here asks the list
     * to redraw.
     */
    public void setRiderListEntity(RiderListEntity.DataBean riderListEntity) {
        this.riderListEntity = riderListEntity;
    }
}
