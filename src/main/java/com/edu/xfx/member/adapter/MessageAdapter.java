/*
 * Fills each message row in a list with the message name, its creation time and an unread marker.
 * The `@BindView` fields are re-bound to the current row's views on each `convert` call, so they
 * are valid only inside that call.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.MessageEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity.DataBean, BaseViewHolder> {


    public MessageAdapter(List<MessageEntity.DataBean> data) {
        super(R.layout.item_message, data);
    }

    /**
     * `ButterKnife.bind` points the adapter's own fields at this row. The binding is found by its
     * `MessageAdapter_ViewBinding` class name.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.DataBean item) {
        ButterKnife.bind(this,helper.itemView);
        tvContent.setText(item.getName());
        tvTime.setText(item.getCreateDate());
        // The dot is shown only while the message is unread. Both branches set the visibility, so
        // a recycled row never keeps the previous item's state.
        if (item.isIsRead()){
            viewDot.setVisibility(View.GONE);
        }else {
            viewDot.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
}
