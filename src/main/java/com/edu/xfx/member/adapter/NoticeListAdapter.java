/*
 * Lists notices, showing each one's remarks with edit and delete buttons. Button taps go to an
 * OnActionClickListener together with the row position and the notice. ButterKnife binds the views
 * into adapter fields on every convert call, so the fields point at the row currently being bound.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.NoticeEntity;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeEntity.DataBean, BaseViewHolder> {
    /**
     * These view fields are shared by all rows and overwritten on each bind. They describe the
     * current row only within convert, right after ButterKnife.bind.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_item_delete)
    TextView tvItemDelete;
    @BindView(R.id.tv_item_edit)
    TextView tvItemEdit;
    /**
     * Public and also settable through the setter; it is read at tap time, so it can be set after
     * rows are bound.
     */
    public OnActionClickListener onActionClickListener;

    public NoticeListAdapter(List<NoticeEntity.DataBean> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NoticeEntity.DataBean item) {
        // Binding must come first, since it assigns the three fields used below from this row's
        // view.
        ButterKnife.bind(this, helper.itemView);
        tvContent.setText(item.getRemarks());
        tvItemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionClickListener != null) {
                    // The listener callbacks capture item and helper from this bind, so each
                    // button reports its own row's notice and its position at tap time.
                    onActionClickListener.editListener(helper.getLayoutPosition(), item);
                }
            }
        });

        tvItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener != null) {
                    onActionClickListener.delListener(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it, and null disables both buttons.
     */
    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public interface OnActionClickListener {
        void editListener(int i, NoticeEntity.DataBean bean);

        void delListener(int i, NoticeEntity.DataBean bean);
    }
}
