/*
 * Shows schools in the item_home_filter layout with each name, and marks the one whose id equals
 * that of the school passed to setEduListEntity with the icon and the theme color. Row 0 is styled
 * as marked first, then the selected-id check sets both views again, so that check decides how
 * each row ends up.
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
import com.edu.xfx.member.entity.EduListEntity;

import java.util.List;

public class SchoolFilterAdapter extends BaseQuickAdapter<EduListEntity, BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img)
    ImageView img;
    private EduListEntity eduListEntity;

    public SchoolFilterAdapter(List<EduListEntity> data) {
        super(R.layout.item_home_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduListEntity item) {
        // Points the shared tvName and img fields at this row's views, which holds only for this
        // call.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());
        if (helper.getLayoutPosition() == 0) {
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }

        // equals is called on the selected school's id, so that id must not be null once a school
        // is set.
        if (getEduListEntity() != null && getEduListEntity().getId().equals(item.getId())) {//高亮当前选中的学校
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }
    }

    public EduListEntity getEduListEntity() {
        return eduListEntity;
    }

    /**
     * Rows on screen change only when they are bound again, since this does not refresh the list.
     */
    public void setEduListEntity(EduListEntity eduListEntity) {
        this.eduListEntity = eduListEntity;
    }
}
