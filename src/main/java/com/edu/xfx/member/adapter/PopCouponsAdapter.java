/*
 * Renders coupons in the home-page coupon popup: header image, title, threshold line, face value
 * and the tvUser badge. convert rebinds the ButterKnife fields to the current row, picks the
 * title, image and badge by coupon type, then writes the threshold and value text, which do not
 * depend on type.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 描述：首页优惠券弹窗
 */
public class PopCouponsAdapter extends BaseQuickAdapter<HomeCouponsEntity, BaseViewHolder> {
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

    public PopCouponsAdapter(List<HomeCouponsEntity> data) {
        super(R.layout.item_home_pop_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCouponsEntity item) {
        ButterKnife.bind(this, helper.itemView);
        // A type that fails the check or matches neither case leaves title, header image and badge
        // untouched, so a recycled row keeps its previous values.
        if (XfxPhoneUtils.checkIsNotNull(item.getType())) {
            switch (item.getType()) {
                case "platform":
                    // A platform coupon whose shop id is not "0" is shown with the shop name and
                    // the badge. A shop id of "0" uses the coupon's own name, or the fixed
                    // platform title when that name is empty, and hides the badge. getShopId()
                    // must not return null here.
                    if (!item.getShopId().equals("0")) {
                        tvUser.setVisibility(View.VISIBLE);
                        tvName.setText(item.getShopName());
                        XfxImageLoader.getInstance().displayImage(getContext(), item.getShopImg(), imgHeader, R.mipmap.app_logo);
                    } else {
                        if (XfxPhoneUtils.checkIsNotNull(item.getName()))
                            tvName.setText(item.getName());
                        else
                            tvName.setText("平台优惠券");

                        tvUser.setVisibility(View.GONE);
                        XfxImageLoader.getInstance().displayImage(getContext(), item.getShopImg(), imgHeader, R.mipmap.app_logo);
                    }
                    break;
                case "shop":
                    tvName.setText(item.getShopName());
                    tvUser.setVisibility(View.VISIBLE);
                    // Shop coupons get a rounded image and the default placeholder, while platform
                    // coupons fall back to app_logo.
                    XfxImageLoader.getInstance().displayRoundImage(getContext(), item.getShopImg(), imgHeader, R.mipmap.default_img_plachode, 20);
                    break;
            }
        }

        double minCost = item.getMinCost();
        // A minimum cost of zero shows the no-threshold label. Otherwise the double is
        // concatenated without formatting, so a minimum of 50 prints as "满50.0减" followed by the
        // face value.
        if (minCost == 0) {
            tvType.setText("无门槛");
        } else {
            tvType.setText("满" + minCost + "减" + item.getFaceValue());
        }
        tvPrice.setText(item.getFaceValue() + "");
    }
}
