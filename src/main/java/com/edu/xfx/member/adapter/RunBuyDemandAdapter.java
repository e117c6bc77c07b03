/*
 * Lists dictionary entries by name, and only the row whose adapter position equals selectedPostion
 * has its text view enabled. All other rows are disabled.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.utils.XfxLog;

import java.util.List;

public class RunBuyDemandAdapter extends BaseQuickAdapter<DictEntity, BaseViewHolder> {


    @BindView(R.id.cb_item)
    TextView cbItem;
    /**
     * -1 matches no position, so no row is enabled until a position is set.
     */
    private int selectedPostion = -1;

    public RunBuyDemandAdapter(List<DictEntity> data) {
        super(R.layout.item_run_buy_demand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictEntity item) {
        ButterKnife.bind(this, helper.itemView);
        cbItem.setText(item.getName());
        XfxLog.d("tester","getSelectedPostion()=="+getSelectedPostion());
        // Enabled state is the only mark of the choice, and it is set on every bind because row
        // views are reused.
        if(getSelectedPostion()==helper.getAdapterPosition()){
            cbItem.setEnabled(true);
        }else {
            cbItem.setEnabled(false);
        }
    }

    public int getSelectedPostion() {
        return selectedPostion;
    }

    /**
     * This does not redraw rows, so they change only when they are bound again.
     */
    public void setSelectedPostion(int selectedPostion) {
        this.selectedPostion = selectedPostion;
    }
}
