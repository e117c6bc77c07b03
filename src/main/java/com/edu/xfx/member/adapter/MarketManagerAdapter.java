/*
 * Shows each string of the list as the only text of an item_market_manager row, re-binding the
 * adapter's tvName field to the current row on every convert.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;

import java.util.List;

public class MarketManagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MarketManagerAdapter(List<String> data) {
        super(R.layout.item_market_manager, data);
    }

    @BindView(R.id.tv_name)
    public TextView tvName;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Repoints tvName at this row's view; without this step the text would go to whichever row
        // was bound before.
        ButterKnife.bind(this, helper.itemView);

        tvName.setText(item);
    }
}
