/*
 * Lists a shop's opening time ranges as start-end text. Each row has a delete icon that reports
 * the range and its current adapter position to an OnSetItemDeleteListener registered through
 * setOnItemDeleteListener.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShopTimeEntity;

import java.util.List;

public class OpenTimeAdapter extends BaseQuickAdapter<ShopTimeEntity, BaseViewHolder> {

    private OnSetItemDeleteListener onSetItemDeleteListener;

    public OpenTimeAdapter(List<ShopTimeEntity> data) {
        super(R.layout.item_open_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopTimeEntity item) {

        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView imgDelete = helper.getView(R.id.img_delete);

        // Start and end are joined by a hyphen with no other formatting; for example, values 9:00
        // and 21:30 show as 9:00-21:30.
        tvTime.setText(item.getStart() + "-" + item.getEnd());

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetItemDeleteListener !=null){
                    // The position is taken when tapped, so after earlier rows are removed it
                    // gives the row's current index rather than the one it had when bound.
                    onSetItemDeleteListener.setOnDeleteListener(item , helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Only one delete listener is kept; with none set, taps on the icon do nothing.
     */
    public void setOnItemDeleteListener(OnSetItemDeleteListener onSetItemDeleteListener) {
        this.onSetItemDeleteListener = onSetItemDeleteListener;
    }


    public interface OnSetItemDeleteListener{
        void setOnDeleteListener(ShopTimeEntity shopTimeEntity, int position);
    }


}
