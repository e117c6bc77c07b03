/*
 * A single-choice list of riders in which each row shows the rider's name, phone and a checkbox. A
 * checkbox tap stores that rider as the chosen one and rebinds all rows. A row is ticked when its
 * account id equals the chosen rider's account id. View fields are refilled from each row by
 * ButterKnife at the start of every bind.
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
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class SelectRiderAdapter extends BaseQuickAdapter<RiderListEntity.DataBean, BaseViewHolder> {

    /**
     * These view fields are shared across rows and are re-pointed at the row being bound on each
     * convert call.
     */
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
     * The chosen rider, or null when nothing is chosen yet. It is compared by getAccountId().
     */
    private RiderListEntity.DataBean riderListEntity;

    public SelectRiderAdapter(List<RiderListEntity.DataBean> data) {
        super(R.layout.item_distribute_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RiderListEntity.DataBean item) {
        // This must run before any field is touched, otherwise the fields still refer to the
        // previously bound row.
        ButterKnife.bind(this, helper.itemView);

        tvName.setText(item.getName());
        // When XfxPhoneUtils.checkIsNotNull accepts the phone, it is shown; otherwise a fixed
        // placeholder text is shown instead.
        if (XfxPhoneUtils.checkIsNotNull(item.getPhone())) {
            tvPhone.setText(item.getPhone());
        } else {
            tvPhone.setText("无");
        }

        // The click stores the item and rebinds every row so the old choice is unticked. A repeat
        // tap on the chosen row is re-ticked by that rebind.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRiderListEntity(item);

                notifyDataSetChanged();
            }
        });

        // With a choice present, only the row whose account id equals it shows ticked. With none,
        // every row shows unticked.
        if (getRiderListEntity() != null) {
            if (getRiderListEntity().getAccountId().equals(item.getAccountId())) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        } else {
            cb.setChecked(false);
        }
    }

    public RiderListEntity.DataBean getRiderListEntity() {
        return riderListEntity;
    }

    public void setRiderListEntity(RiderListEntity.DataBean riderListEntity) {
        this.riderListEntity = riderListEntity;
    }
}
