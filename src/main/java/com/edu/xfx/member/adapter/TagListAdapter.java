/*
 * Binds tag entries to R.layout.item_tag rows, showing each tag's text over a background parsed
 * from its color string. convert re-targets the shared fields to the current row through
 * ButterKnife and then sets text and color.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.TagEntity;

import java.util.List;

public class TagListAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_del)
    public SuperTextView tvDel;

    public TagListAdapter(List<TagEntity> data) {
        super(R.layout.item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagEntity item) {
        // Must come before the field writes, which otherwise go to the previous row's views.
        ButterKnife.bind(this, helper.itemView);
        tvType.setText(item.getContent());
        // Color.parseColor throws IllegalArgumentException on a null or unparseable string, such
        // as one without a leading '#' in hex form.
        tvType.setBackgroundColor(Color.parseColor(item.getColor()));
    }
}
