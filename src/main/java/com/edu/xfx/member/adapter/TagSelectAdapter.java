/*
 * Shows selectable tags as rows of R.layout.item_add_tag2, colouring a container with the tag's
 * color string and putting its content text inside. Each convert call re-targets the shared fields
 * to the current row with ButterKnife before writing.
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

public class TagSelectAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    @BindView(R.id.view)
    public LinearLayout view;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public TagSelectAdapter(List<TagEntity> data) {
        super(R.layout.item_add_tag2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagEntity item) {
        // Rebinding per call keeps the fields pointing at the row being filled now.
        ButterKnife.bind(this, helper.itemView);
        // Any color string Color.parseColor cannot read, such as an empty one, makes it throw and
        // stops this bind.
        view.setBackgroundColor(Color.parseColor(item.getColor()));
        tvContent.setText(item.getContent());
    }
}
