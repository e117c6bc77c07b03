/*
 * Lists filter options by name and marks the chosen one. The caller stores the choice with
 * setTransferFilterEntity, and convert compares each row's id with it to set the check image and
 * the text colour. The two view fields are bound with ButterKnife onto the adapter itself on every
 * convert, so they always refer to the row currently being bound.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.TransferFilterEntity;

import java.util.List;

public class TransferFilterAdapter extends BaseQuickAdapter<TransferFilterEntity, BaseViewHolder> {

    /**
     * The chosen option, where null means no choice. After it changes, rows show the new choice
     * only when they are bound again.
     */
    private TransferFilterEntity transferFilterEntity;

    public TransferFilterAdapter(List<TransferFilterEntity> data) {
        super(R.layout.item_home_filter, data);
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void convert(BaseViewHolder helper, TransferFilterEntity transferFilterEntity) {
        ButterKnife.bind(this,helper.itemView);
        tvName.setText(transferFilterEntity.getName());
        if (helper.getLayoutPosition() == 0){
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        }else{
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }

        // This id check runs last, so it decides what is shown. The matching row gets the visible
        // image and appThemeColor. Every other row, and every row when nothing is chosen, gets the
        // hidden image and color333333.
        if (getTransferFilterEntity() != null && getTransferFilterEntity().getId().equals(transferFilterEntity.getId())){
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.appThemeColor));
        }else{
            img.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color333333));
        }
    }

    public TransferFilterEntity getTransferFilterEntity() {
        return transferFilterEntity;
    }

    public void setTransferFilterEntity(TransferFilterEntity transferFilterEntity) {
        this.transferFilterEntity = transferFilterEntity;
    }
}
