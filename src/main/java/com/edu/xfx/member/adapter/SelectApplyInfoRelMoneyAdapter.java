/*
 * Lists entries with name and phone and lets the user pick one through each row's checkbox. The
 * chosen entry is kept in applyInfoRelMoneyEntity. A checkbox tap stores that row's item and
 * refreshes the list, and each bind then checks only rows whose accountId equals the stored one.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ApplyInfoRelMoneyEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class SelectApplyInfoRelMoneyAdapter extends BaseQuickAdapter<ApplyInfoRelMoneyEntity, BaseViewHolder> {

    @BindView(R.id.card)
    CardView cardView;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * The selected entry, shared by every row; it is null until a tap or a setter call.
     */
    private ApplyInfoRelMoneyEntity applyInfoRelMoneyEntity;


    public SelectApplyInfoRelMoneyAdapter(List<ApplyInfoRelMoneyEntity> data) {
        super(R.layout.item_distribute_order, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApplyInfoRelMoneyEntity item) {
        // Points the shared view fields at this row before they are used below.
        ButterKnife.bind(this, helper.itemView);

        //姓名
        tvName.setText(item.getName());
        //电话
        if (XfxPhoneUtils.checkIsNotNull(item.getPhone())) {
            tvPhone.setText(item.getPhone());
        } else {
            // A phone that fails checkIsNotNull is shown as a fixed text instead.
            tvPhone.setText("无");
        }
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置选中的对象
                setApplyInfoRelMoneyEntity(item);
                // Rebinding every row unchecks the previously chosen one; without this, that row
                // would stay checked alongside the new one.
                notifyDataSetChanged();
            }
        });


        // Rows are matched by accountId, not by object identity, so an entry passed to the setter
        // with the same id also checks its row.
        if (getApplyInfoRelMoneyEntity() != null && getApplyInfoRelMoneyEntity().getAccountId().equals(item.getAccountId())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

    }


    public ApplyInfoRelMoneyEntity getApplyInfoRelMoneyEntity() {
        return applyInfoRelMoneyEntity;
    }

    /**
     * Does not refresh rows; call notifyDataSetChanged afterwards to show a new selection.
     */
    public void setApplyInfoRelMoneyEntity(ApplyInfoRelMoneyEntity applyInfoRelMoneyEntity) {
        this.applyInfoRelMoneyEntity = applyInfoRelMoneyEntity;
    }
}
