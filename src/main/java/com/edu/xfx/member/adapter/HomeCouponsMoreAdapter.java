/*
 * Fills a coupon row that also has a header image and a tvUser badge. The coupon type and shopId
 * decide the title, the header image and whether the badge shows. The threshold and price lines
 * follow the same rules as in HomeCouponsAdapter. The views are rebound to the current row at the
 * start of every convert.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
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
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

public class HomeCouponsMoreAdapter extends BaseQuickAdapter<HomeCouponsEntity, BaseViewHolder> {
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_user)
    SuperTextView tvUser;

    public HomeCouponsMoreAdapter(@Nullable List<HomeCouponsEntity> data) {
        super(R.layout.item_home_more_coupons, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCouponsEntity item) {
        ButterKnife.bind(this, helper.itemView);
        String type = item.getType();

        if (XfxPhoneUtils.checkIsNotNull(type)){
            // Any type other than "shop" or "platform", or one that fails checkIsNotNull, leaves
            // the title, the badge and the header image unchanged.
            switch (type){
                case "shop":        // 门店
                    tvName.setText(item.getShopName());
                    tvUser.setVisibility(View.VISIBLE);
                    // Shop coupons load the shop image rounded, passing default_img_plachode and
                    // 20. Both platform branches instead call displayImage, passing app_logo.
                    XfxImageLoader.getInstance().displayRoundImage(getContext(),item.getShopImg(),imgHeader,R.mipmap.default_img_plachode,20);
                    break;
                case "platform":        // 平台
                    // shopId "0" picks the platform-wide branch, where the badge is hidden and the
                    // title falls back from the coupon name to 平台优惠券. Any other shopId shows the
                    // badge and the shop name. shopId must be non-null here.
                    if (!item.getShopId().equals("0")){
                        tvUser.setVisibility(View.VISIBLE);
                        tvName.setText(item.getShopName());
                        XfxImageLoader.getInstance().displayImage(getContext(),item.getShopImg(),imgHeader,R.mipmap.app_logo);
                    }else {
                        if (XfxPhoneUtils.checkIsNotNull(item.getName())){
                            tvName.setText(item.getName());
                        }else {
                            tvName.setText("平台优惠券");
                        }
                        tvUser.setVisibility(View.GONE);
                        XfxImageLoader.getInstance().displayImage(getContext(),item.getShopImg(),imgHeader,R.mipmap.app_logo);
                    }
                    break;
            }
        }
        double minCost = item.getMinCost();
        // The comparison is exact: minCost 0 gives 无门槛, and minCost 15 gives "满15.0减" followed by
        // the face value, since minCost is a double.
        if (minCost==0){
            tvType.setText("无门槛");
        }else {
            tvType.setText("满"+minCost+"减"+item.getFaceValue());
        }
        // Prefixing "" makes the face value a String before it reaches setText.
        tvPrice.setText(""+item.getFaceValue());
    }
}
