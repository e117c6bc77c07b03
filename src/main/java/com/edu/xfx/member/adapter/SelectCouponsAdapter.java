/*
 * Lists an order's coupons in a popup with a checkbox per row, showing name, face value, threshold
 * text and validity period. The chosen coupon is kept in couponListBean. Each bind checks only
 * rows whose id equals the chosen coupon's id, and leaves all rows unchecked while none is chosen.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.PreShowOrderEntity;

import java.util.List;

public class SelectCouponsAdapter extends BaseQuickAdapter<PreShowOrderEntity.CouponListBean, BaseViewHolder> {

    private PreShowOrderEntity.CouponListBean couponListBean;


    public SelectCouponsAdapter(List<PreShowOrderEntity.CouponListBean> data) {
        super(R.layout.item_pop_coupons, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PreShowOrderEntity.CouponListBean item) {
        TextView tvMoney = (TextView) helper.getView(R.id.tv_money);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvDes = (TextView) helper.getView(R.id.tv_des);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        SuperTextView tvGetCoupons = (SuperTextView) helper.getView(R.id.tv_get_coupons);
        LinearLayout llContent = (LinearLayout) helper.getView(R.id.ll_content);
        CheckBox cb = (CheckBox) helper.getView(R.id.cb);

        // The layout has both a get button and a checkbox; this list always hides the button and
        // shows the checkbox.
        tvGetCoupons.setVisibility(View.GONE);
        cb.setVisibility(View.VISIBLE);
        //名字
        tvName.setText(item.getName());
        //面值
        tvMoney.setText("" + item.getFaceValue());
        //门槛
        double minCost = item.getMinCost();
        // For example, a minimum cost of 50.0 gives 满50.0减 followed by the face value. Only a
        // threshold of exactly 0 shows the no-threshold text.
        if (minCost != 0) {
            //如果门槛不为0  就显示 满多少减
            tvDes.setText("满" + minCost + "减" + item.getFaceValue());
        } else {
            //如果门槛为0 就无门槛
            tvDes.setText("无门槛");
        }
        //开始时间结束时间
        tvTime.setText(item.getStartTime() + "至" + item.getEndTime());


        //CheckBox 选中状态
        if (getCouponListBean() != null && getCouponListBean().getId().equals(item.getId())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }


    }

    public PreShowOrderEntity.CouponListBean getCouponListBean() {
        return couponListBean;
    }

    /**
     * Only stores the coupon; rows show the selection once they are bound again.
     */
    public void setCouponListBean(PreShowOrderEntity.CouponListBean couponListBean) {
        this.couponListBean = couponListBean;
    }
}
