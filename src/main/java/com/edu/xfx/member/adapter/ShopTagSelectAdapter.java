/*
 * Shows shop tags, each row a block coloured from the tag's colour string with the tag's text on
 * it. Binding uses the adapter's own ButterKnife fields rather than the view holder.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.TagEntity;

import java.util.List;

public class ShopTagSelectAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    @BindView(R.id.view)
    public LinearLayout view;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public ShopTagSelectAdapter(List<TagEntity> data) {
        super(R.layout.item_add_tag2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagEntity entity) {
        // This rebinds the adapter's fields to this row every time, so they refer only to the row
        // bound last.
        ButterKnife.bind(this, helper.itemView);
        // A colour string that Color.parseColor cannot read makes it throw
        // IllegalArgumentException, and the bind fails.
        view.setBackgroundColor(Color.parseColor(entity.getColor()));
        tvContent.setText(entity.getContent());

    }

}
