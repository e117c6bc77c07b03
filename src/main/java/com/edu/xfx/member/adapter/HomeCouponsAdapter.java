/*
 * Fills a compact coupon row. The title depends on the coupon type and shop, the type line shows
 * either a no-threshold label or a spend-and-save text, and the price line shows the face value.
 * The views are rebound to the current row at the start of every convert.
 */
package com.edu.xfx.member.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class HomeCouponsAdapter extends BaseQuickAdapter<HomeCouponsEntity, BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_user)
    SuperTextView tvUser;

    public HomeCouponsAdapter(@Nullable List<HomeCouponsEntity> data) {
        super(R.layout.item_home_coupons, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCouponsEntity item) {
        ButterKnife.bind(this, helper.itemView);
        String type = item.getType();
        if (XfxPhoneUtils.checkIsNotNull(type)){
            // Only "shop" and "platform" set the title. Any other type, or one that fails
            // checkIsNotNull, leaves tvName as it was.
            switch (type){
                case "shop":
                    tvName.setText(item.getShopName());
                    break;
                case "platform":
                    // A platform coupon with a shopId other than "0" shows the shop name. With
                    // shopId "0" it shows its own name, or the fixed 平台优惠券 label when the name is
                    // empty. shopId must be non-null here.
                    if (!item.getShopId().equals("0")){
                        tvName.setText(item.getShopName());
                    }else {
                        if (XfxPhoneUtils.checkIsNotNull(item.getName())){
                            tvName.setText(item.getName());
                        }else {
                            tvName.setText("平台优惠券");
                        }
                    }
                    break;
            }
        }

        double minCost = item.getMinCost();
        // The comparison is exact and minCost is a double. So 0 gives 无门槛, while 20 gives "满20.0减"
        // followed by the face value.
        if (minCost==0){
            tvType.setText("无门槛");
        }else {
            tvType.setText("满"+minCost+"减"+item.getFaceValue());
        }
        // The empty-string prefix makes the argument a String, so setText shows the value as text.
        tvPrice.setText(""+item.getFaceValue());
    }
}
