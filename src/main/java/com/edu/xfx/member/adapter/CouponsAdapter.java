/*
 * Renders each coupon as a list row. Its name, image and click target come from the coupon's type
 * and shopId. The validity, amount and threshold text is built from the item's fields. The
 * expandable tips section keeps its open or closed state in the item's own select flag, so a
 * recycled row shows the right state when it is bound again. ButterKnife fields are re-pointed to
 * the current row on every bind, while the click handlers capture locals and the item instead.
 */
package com.edu.xfx.member.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CouponsEntity;
import com.edu.xfx.member.eventbus.ChangeTabEvent;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponsAdapter extends BaseQuickAdapter<CouponsEntity.DataBean, BaseViewHolder> {

    /**
     * These fields hold only the views of the row being bound in the current convert call, because
     * each bind re-points them.
     */
    @BindView(R.id.img_shop) ImageView imgShop;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_face_amount) TextView tvFaceAmount;
    @BindView(R.id.tv_user_face_amount) TextView tvUserFaceAmount;
    @BindView(R.id.tv_user) SuperTextView tvUser;

    public CouponsAdapter(List<CouponsEntity.DataBean> data) {
        super(R.layout.item_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsEntity.DataBean item) {
        // Re-points every @BindView field to this row's views before they are written. Without it
        // the fields would still refer to whichever row was bound last.
        ButterKnife.bind(this ,helper.itemView);

        final LinearLayout llTips = helper.getView(R.id.ll_tips);
        final TextView tvTipFirst = helper.getView(R.id.tv_tip_first);
        final TextView tvOtherTip = helper.getView(R.id.tv_other_tip);

        // This local hides the field of the same name, so the click listener below captures this
        // row's view rather than the shared field.
        final SuperTextView  tvUser = helper.getView(R.id.tv_user);

        // "platform" and any unrecognised type share the default branch. A shopId of "0" there
        // means no shop, so the coupon's own name and the app logo are shown. shopId must be
        // non-null, or equals throws.
        if(XfxPhoneUtils.checkIsNotNull(item.getType())){
            switch (item.getType()){
                case "shop":
                    tvName.setText(item.getShopName());
                    XfxImageLoader.getInstance().displayRoundImage(getContext(),item.getShopImg(),imgShop,R.mipmap.default_img_plachode,20);
                    break;
                case "platform":
                default:
                    if(!item.getShopId().equals("0")){
                        tvName.setText(item.getShopName());
                        XfxImageLoader.getInstance().displayRoundImage(getContext(),item.getShopImg(),imgShop,R.mipmap.default_img_plachode,20);
                    }else{
                        tvName.setText(item.getName());
                        XfxImageLoader.getInstance().displayImage(getContext(),item.getShopImg(),imgShop,R.mipmap.app_logo);
                    }
                    break;
            }
        }


        // Example: start "2020-01-01" and end "2020-02-01" give "有效期2020-01-01至2020-02-01".
        tvTime.setText("有效期"+item.getStartTime()+"至"+item.getEndTime());
        tvFaceAmount.setText(""+item.getFaceValue());

        // A minimum cost of 0 shows "无门槛". Otherwise, a minimum of 20 with face value 5 reads
        // "满20减5".
        if(item.getMinCost()==(0)){
            tvUserFaceAmount.setText("无门槛");
        }else{
            tvUserFaceAmount.setText("满"+item.getMinCost()+"减"+ item.getFaceValue());
        }

        // Shop coupons open MerchantActivity with the publisher id. Other coupons use shopId, or
        // for shopId "0" close the host and post a tab change. The item's fields are read at click
        // time.
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(XfxPhoneUtils.checkIsNotNull(item.getType())){
                    switch (item.getType()){
                        case "shop":
                            Bundle b = new Bundle();
                            b.putString("id",item.getPublisherId());
                            ((BaseActivity)getContext()).gotoActivity(MerchantActivity.class, false,b);
                            break;
                        case "platform":
                        default:
                            if(!item.getShopId().equals("0")){
                                Bundle b2 = new Bundle();
                                b2.putString("id",item.getShopId());
                                ((BaseActivity)getContext()).gotoActivity(MerchantActivity.class, false,b2);
                            }else{
                                ((BaseActivity)getContext()).finish();
                                // Posted after finish() so a subscriber can switch to tab 0 once
                                // the host screen closes.
                                EventBus.getDefault().post(new ChangeTabEvent(0));
                            }
                            break;
                    }
                }

            }
        });

        // Restores the expanded state from the item, because the row view may be a recycled one.
        tvOtherTip.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        tvTipFirst.setEnabled(item.isSelect());
        // Example: an empty type gives "", "shop" gives both restriction lines, and any other type
        // gives only the account restriction.
        tvOtherTip.setText(!XfxPhoneUtils.checkIsNotNull(item.getType()) ? "" : "shop".equals(item.getType()) ? "仅限于指定商家使用\n仅限当前账号使用" : "仅限当前账号使用");

        // Toggles the item's select flag together with the views, so the next bind of this item
        // reproduces the same state.
        llTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isSelect()){
                    tvOtherTip.setVisibility(View.GONE);
                    item.setSelect(false);
                    tvTipFirst.setEnabled(false);
                }else{
                    tvOtherTip.setVisibility(View.VISIBLE);
                    if(XfxPhoneUtils.checkIsNotNull(item.getType())){
                        switch (item.getType()){
                            case "shop":
                                tvOtherTip.setText("仅限于指定商家使用\n仅限当前账号使用");
                                break;
                            case "platform":
                            default:
                                tvOtherTip.setText("仅限当前账号使用");
                                break;
                        }
                    }
                    item.setSelect(true);
                    tvTipFirst.setEnabled(true);
                }
            }
        });

    }
}
