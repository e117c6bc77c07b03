/*
 * Shows RiderTakeEntity choices in the item_home_filter layout with each name, and marks one row
 * with the icon and the theme color. The marked row is the one whose id matches the entity passed
 * to setRiderTakeEntity, compared with ==. convert styles row 0 as marked first, then the
 * selected-id check sets both views again, so that check decides how each row ends up.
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
import com.edu.xfx.member.entity.RiderTakeEntity;

import java.util.List;

public class RiderTakeFilterAdapter extends BaseQuickAdapter<RiderTakeEntity, BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img)
    ImageView img;
    private RiderTakeEntity riderTakeEntity;

    public RiderTakeFilterAdapter(List<RiderTakeEntity> data) {
        super(R.layout.item_home_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiderTakeEntity item) {
        // Points the shared tvName and img fields at this row's views, so they are only correct
        // during this call.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());
        if (helper.getLayoutPosition() == 0) {
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }

        // Unlike the other filter adapters, ids are compared with == here, not with equals.
        if (getRiderTakeEntity() != null && getRiderTakeEntity().getId() == (item.getId())) {//高亮当前选中的项
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }
    }

    public RiderTakeEntity getRiderTakeEntity() {
        return riderTakeEntity;
    }

    /**
     * Rows show the new choice only once they are bound again, since this setter does not refresh
     * the list.
     */
    public void setRiderTakeEntity(RiderTakeEntity riderTakeEntity) {
        this.riderTakeEntity = riderTakeEntity;
    }
}
