/*
 * Shows a read-only list of label strings as ticked checkboxes. Every row is checked and disabled,
 * so the user sees the chosen labels but cannot change them.
 */
package com.edu.xfx.member.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;

import java.util.List;

/**
 * 描述：查看备注标签
 */
public class OrderLookRiderLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderLookRiderLabelAdapter(List<String> data) {
        super(R.layout.item_order_rider_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox cbItem = helper.getView(R.id.cb_item);
        cbItem.setText(item);
        cbItem.setChecked(true);
        cbItem.setEnabled(false);
    }
}
