/*
 * Lists dictionary entries as filter options and marks the one stored through setHomeFilterEntity.
 * That row shows its img icon and theme-colored text, while every other row hides the icon and
 * uses color333333. Entries are matched by id, so the selection need not be the same object as a
 * list entry.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.DictEntity;

import java.util.List;

public class HomeFilterAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.img)
    ImageView img;

    /**
     * Holds the selected option; null means no row is marked. Setting it does not redraw any row,
     * so the caller must refresh the adapter, for example with notifyDataSetChanged, for the mark
     * to move.
     */
    private DictEntity homeFilterEntity;

    public HomeFilterAdapter(@Nullable List<DictEntity> data) {
        super(R.layout.item_home_filter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DictEntity item) {
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());
        // Both branches set visibility and text color, so a recycled row never keeps the mark of
        // the row it showed before.
        if (getHomeFilterEntity()!=null&&getHomeFilterEntity().getId().equals(item.getId())){
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        }else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }
    }

    public DictEntity getHomeFilterEntity() {
        return homeFilterEntity;
    }

    public void setHomeFilterEntity(DictEntity homeFilterEntity) {
        this.homeFilterEntity = homeFilterEntity;
    }
}
