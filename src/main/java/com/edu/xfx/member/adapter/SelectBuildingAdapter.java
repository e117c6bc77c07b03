/*
 * Lists buildings with a checkbox on each row, and checks only rows whose name equals the name
 * given through setName.
 */
package com.edu.xfx.member.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.BuildIngEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class SelectBuildingAdapter extends BaseQuickAdapter<BuildIngEntity, BaseViewHolder> {

    /**
     * Name of the selected building, compared with each item's name on every bind.
     */
    private String name = "";

    public SelectBuildingAdapter(List<BuildIngEntity> list) {
        super(R.layout.item_select_building, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildIngEntity item) {

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        CheckBox cb = (CheckBox) helper.getView(R.id.cb);

        tvName.setText(item.getName());
        // A name that fails checkIsNotNull leaves every row unchecked. Every branch sets the
        // checked state, so recycled rows never keep an old value.
        if (XfxPhoneUtils.checkIsNotNull(getName())) {

            if (getName().equals(item.getName())) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }

        } else {
            cb.setChecked(false);
        }


    }


    public String getName() {
        return name;
    }

    /**
     * Only stores the name; rows show the change once they are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setName(String name) {
        this.name = name;
    }
}
