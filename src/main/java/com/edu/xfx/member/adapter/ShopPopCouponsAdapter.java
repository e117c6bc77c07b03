/*
 * Binds coupon rows in the item_pop_coupons layout and reports taps on a row's claim button to a
 * single listener. Each row shows the name, the face value, a spend-threshold line and a validity
 * range. A coupon already taken gets a grey, disabled button reading 已领取 (claimed); otherwise the
 * button uses the theme colour, reads 领取 (claim) and is enabled. The claim itself is left to the
 * listener set through setGetCouponsClickListener.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ShopCouponEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.List;

public class ShopPopCouponsAdapter extends BaseQuickAdapter<ShopCouponEntity, BaseViewHolder> {

    /**
     * Stays null until setGetCouponsClickListener is called, and taps before then do nothing.
     */
    public OnGetCouponsClickListener onGetCouponsClickListener;

    public ShopPopCouponsAdapter(List<ShopCouponEntity> data) {
        super(R.layout.item_pop_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponEntity couponListBean) {
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_des = helper.getView(R.id.tv_des);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        SuperTextView tv_get_coupons = helper.getView(R.id.tv_get_coupons);
        LinearLayout ll_content = helper.getView(R.id.ll_content);

        tv_name.setText(couponListBean.getName());
        tv_money.setText(couponListBean.getFaceValue() + "");


        //是否领取过
        if (couponListBean.isTaken()) {
            tv_get_coupons.setSolid(getContext().getColor(R.color.colorD5D5D5));
            tv_get_coupons.setText("已领取");
            tv_get_coupons.setEnabled(false);
        } else {
            tv_get_coupons.setSolid(getContext().getColor(R.color.appThemeColor));
            tv_get_coupons.setText("领取");
            tv_get_coupons.setEnabled(true);
        }

        // minCost is turned into a string for checkMinCost. For example, minCost 20 with face
        // value 5 gives 满20减5 (5 off when spending 20), and any value the check rejects gives 无门槛
        // (no threshold).
        String minCost = couponListBean.getMinCost() + "";
        if (XfxPhoneUtils.checkMinCost(minCost)) {
            tv_des.setText("满" + minCost + "减" + couponListBean.getFaceValue());
        } else {
            tv_des.setText("无门槛");
        }

        // The start and end times are joined with 至 (to) exactly as the entity returns them.
        tv_time.setText(couponListBean.getStartTime() + "至" + couponListBean.getEndTime());

        tv_get_coupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGetCouponsClickListener != null) {
                    // The position is read at tap time, not bind time, so it stays correct if rows
                    // shift after binding.
                    onGetCouponsClickListener.setCouponsClickListener(helper.getLayoutPosition(), couponListBean);
                }
            }
        });
    }

    public void setGetCouponsClickListener(OnGetCouponsClickListener onGetCouponsClickListener) {
        this.onGetCouponsClickListener = onGetCouponsClickListener;
    }

    public interface OnGetCouponsClickListener {
        void setCouponsClickListener(int position, ShopCouponEntity couponListBean);
    }

}
