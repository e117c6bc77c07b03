/*
 * Shows return-order reasons as a single-choice list of checkboxes. A row is checked when its id
 * equals that of the stored entry. Tapping a box stores that entry and rebinds the whole list, so
 * the previously checked row clears.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.DictEntity;

import java.util.List;

/**
 * 申请退单原因
 */
public class ReturnOrderAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {
    private DictEntity returnOrderEntity;

    public ReturnOrderAdapter(List<DictEntity> data) {
        super(R.layout.item_order_cancel_reason, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DictEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        final CheckBox cb = helper.getView(R.id.cb);

        tvName.setText(item.getName());
        // The stored entry needs a non-null id for equals. When nothing is stored, every box
        // starts unchecked.
        if (returnOrderEntity != null && returnOrderEntity.getId().equals(item.getId())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles the box before this listener runs, so a tap on an already
                // checked box would uncheck it. This line forces it back on.
                cb.setChecked(true);
                setReturnOrderEntity(item);
                // Rebinding every row makes convert recompute each box from the new entry, which
                // unchecks all other rows.
                notifyDataSetChanged();
            }
        });
    }


    public DictEntity getReturnOrderEntity() {
        return returnOrderEntity;
    }

    public void setReturnOrderEntity(DictEntity returnOrderEntity) {
        this.returnOrderEntity = returnOrderEntity;
    }
}
