/*
 * Shows recharge packages built from dictionary entries. The entry's value, or its text before the
 * first comma, is the price, and its name is an optional second line. An entry gets the selected
 * background when its id equals that of the entry stored with setDictEntity. Row views are looked
 * up with ButterKnife into adapter fields at the start of each bind, so the fields always refer to
 * the row being filled.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

/**
 * 套餐
 */
public class RechargeAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {
    /**
     * These fields sit on the adapter, not on the holder. Each convert call points them at its own
     * row before writing to them.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_song_price)
    TextView tvSongPrice;

    public RechargeAdapter(List<DictEntity> data) {
        super(R.layout.item_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictEntity item) {
        // Must come first, because the code below writes through the fields that this call
        // assigns.
        ButterKnife.bind(this, helper.itemView);
        if (XfxPhoneUtils.checkIsNotNull(item.getValue())) {
            // a value of the form "price,extra" shows only the part before the comma
            if (item.getValue().contains(",")) {
                String[] strings = item.getValue().split(",");
                tvPrice.setText(strings[0]);
            } else {
                tvPrice.setText(item.getValue());
            }
        }
        // An empty name hides the second line, so a recycled row does not keep the previous
        // entry's text.
        if (XfxPhoneUtils.checkIsNotNull(item.getName())) {
            tvSongPrice.setText(item.getName());
            tvSongPrice.setVisibility(View.VISIBLE);
        } else {
            tvSongPrice.setVisibility(View.GONE);
        }
        // Matching is by id through equals, so the stored entry needs a non-null id. With nothing
        // stored, every row gets the normal background.
        if (DictEntity != null && DictEntity.getId().equals(item.getId())) {
            ll.setBackgroundResource(R.drawable.shape_account_select);
        } else {
            ll.setBackgroundResource(R.drawable.shape_account_normal);
        }
    }

    public DictEntity getDictEntity() {
        return DictEntity;
    }

    /**
     * Only stores the choice. The list has to be refreshed for the highlight to move.
     */
    public void setDictEntity(DictEntity dictEntity) {
        DictEntity = dictEntity;
    }

    /**
     * The currently chosen package. It is null until the host sets one.
     */
    private DictEntity DictEntity;
}
