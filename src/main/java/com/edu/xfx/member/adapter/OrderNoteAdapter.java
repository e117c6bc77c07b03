/*
 * Lists note labels as plain strings, one SuperTextView per row. Each convert call rebinds the tv
 * field to the current row through ButterKnife before setting the text, so tv always refers to the
 * last bound row.
 */
package com.edu.xfx.member.adapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

import java.util.List;

/**
 * 描述：备注标签
 */
public class OrderNoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @BindView(R.id.tv)
    SuperTextView tv;

    public OrderNoteAdapter(List<String> items) {
        super(R.layout.item_search, items);

    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ButterKnife.bind(this, holder.itemView);
        tv.setText(item);
    }
}
