/*
 * Shows a palette of colour strings as swatches and marks one of them with a check image. The
 * marked row is the one whose layout position equals index, which starts at 0, so the first row is
 * marked at first. setIndex only stores the value, so the mark moves only when rows are bound
 * again.
 */
package com.edu.xfx.member.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;

import java.util.List;

public class ShopTagColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @BindView(R.id.view)
    public LinearLayout view;
    @BindView(R.id.img_gou)
    ImageView imgGou;
    private int index = 0;

    public ShopTagColorAdapter(List<String> data) {
        super(R.layout.item_add_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String entity) {
        ButterKnife.bind(this, helper.itemView);
        // Color.parseColor accepts strings such as #FF4040 and throws IllegalArgumentException for
        // one it cannot read.
        view.setBackgroundColor(Color.parseColor(entity));

        if (helper.getLayoutPosition() == getIndex()) {
            imgGou.setVisibility(View.VISIBLE);
        } else {
            imgGou.setVisibility(View.GONE);

        }

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
