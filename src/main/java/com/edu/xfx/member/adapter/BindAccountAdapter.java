/*
 * Renders a list of CoinInfoEntity records, one row each, showing the bind name and account number
 * after Chinese labels, with edit and delete buttons. Each convert call binds the annotated view
 * fields to the row being drawn and attaches click listeners that capture that row's holder and
 * item. Taps are forwarded to the OnActionClickListener supplied through setOnActionClickListener;
 * until one is set, taps do nothing.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CoinInfoEntity;

import java.util.List;

public class BindAccountAdapter extends BaseQuickAdapter<CoinInfoEntity, BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_item_edit)
    TextView tvItemEdit;
    @BindView(R.id.tv_item_delete)
    TextView tvItemDelete;

    public BindAccountAdapter(List<CoinInfoEntity> data) {
        super(R.layout.item_bind_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoinInfoEntity item) {
        // The four view fields are shared by the whole adapter, so this call points them at this
        // row's views and overwrites the previous row's references; they are only meaningful
        // inside the current convert call.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText("姓名:"+item.getBindName());
        tvAccount.setText("账户:"+item.getBindNo());
        tvItemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so the
                // callback gets the row's current layout position.
                if (onActionClickListener!=null)
                    onActionClickListener.editListener(helper.getLayoutPosition(), item);
            }
        });

        tvItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickListener!=null)
                    onActionClickListener.delListener(helper.getLayoutPosition(), item);
            }
        });

    }

    /**
     * Null until setOnActionClickListener is called; both click handlers check it before use.
     */
    public OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * pos is the tapped row's layout position at tap time, and the entity is the item that was
     * bound to that row.
     */
    public interface OnActionClickListener {
        void editListener(int pos, CoinInfoEntity minePlateEntity);

        void delListener(int pos, CoinInfoEntity minePlateEntity);
    }
}
