/*
 * Fills item_marquee rows from HomeNoticePageEntity.DataBean notices. Each row's title shows the
 * notice's remarks and its time field shows the creation date. Both view fields are re-bound to
 * the current row at the start of every convert.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeNoticePageEntity;

import java.util.List;

public class MarqueeAdapter extends BaseQuickAdapter<HomeNoticePageEntity.DataBean, BaseViewHolder> {
    public MarqueeAdapter(List<HomeNoticePageEntity.DataBean> data) {
        super(R.layout.item_marquee, data);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;


    @Override
    protected void convert(BaseViewHolder helper, HomeNoticePageEntity.DataBean item) {
        ButterKnife.bind(this, helper.itemView);
        // The title text comes from getRemarks, not from any title getter, and the creation date
        // is shown as returned, with no formatting.
        tvTitle.setText(item.getRemarks());
        tvTime.setText(item.getCreateDate());
    }
}
