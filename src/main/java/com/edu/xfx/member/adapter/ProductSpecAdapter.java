/*
 * Lists goods specifications, each row giving the spec name with its price in yuan and its
 * packing-box fee. A delete button on each row reports the row's position and spec to a
 * DelSpecClickListener set by the host. Taps are ignored while no listener is set.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.SpecListEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class ProductSpecAdapter extends BaseQuickAdapter<SpecListEntity, BaseViewHolder> {
    public ProductSpecAdapter(List<SpecListEntity> data) {
        super(R.layout.item_add_edit_spec, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SpecListEntity item) {
        TextView tvNamePrice = helper.getView(R.id.tv_name_price);
        TextView tvPackFee = helper.getView(R.id.tv_pack_fee);
        SuperTextView tvDel = helper.getView(R.id.tv_del);
        // The position is read at click time through getLayoutPosition, so it stays correct after
        // earlier rows have been removed.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delSpecClickListener != null) {
                    delSpecClickListener.delSpecClickListener(helper.getLayoutPosition(), item);
                }
            }
        });
        // A spec named "大份" priced 12 shows as "大份    12元", with four spaces between name and
        // price.
        tvNamePrice.setText(item.getName() + "    " + item.getGoodsPrice() + "元");
        // The box price is turned into a string before the check. When checkIsNotNull rejects it,
        // the fee line falls back to the fixed text "0.00元".
        if (XfxPhoneUtils.checkIsNotNull(item.getBoxPrice() + "")) {
            tvPackFee.setText("餐盒费: " + item.getBoxPrice() + "元");
        } else {
            tvPackFee.setText("餐盒费: " + "0.00元");
        }
    }

    public DelSpecClickListener delSpecClickListener;

    /**
     * Called with the row position and spec entry when that row's delete button is tapped.
     */
    public interface DelSpecClickListener {
        //删除
        void delSpecClickListener(int layoutPosition, SpecListEntity item);
    }

    public void setDelSpecClickListener(DelSpecClickListener delSpecClickListener) {
        this.delSpecClickListener = delSpecClickListener;
    }
}
