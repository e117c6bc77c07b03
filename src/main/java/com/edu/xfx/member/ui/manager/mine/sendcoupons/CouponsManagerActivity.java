/*
 * Menu screen whose three rows each open a coupon screen: the buy-coupon list, the group coupon
 * list or the per-user coupon page. Clicks reach onBindClick through the binding class, which
 * wires the same method to all three rows.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.base.BaseActivity;
import com.hjq.bar.TitleBar;

/**
 * 优惠券管理
 */
public class CouponsManagerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.ll_single_coupons)
    public LinearLayout llSingleCoupons;
    @BindView(R.id.ll_group_coupons)
    public LinearLayout llGroupCoupons;
    @BindView(R.id.ll_buy_coupons)
    public LinearLayout llBuyCoupons;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coupons_manager;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("优惠券管理");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_buy_coupons, R.id.ll_group_coupons, R.id.ll_single_coupons})
    public void onBindClick(View view) {
        // Picks the screen by the clicked view's id; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_buy_coupons:
                gotoActivity(CouponsBuyActivity.class);
                break;
            case R.id.ll_group_coupons:
                gotoActivity(GroupCouponsActivity.class);
                break;
            case R.id.ll_single_coupons:
                gotoActivity(UserCouponsInfoActivity.class);
                break;
        }
    }
}
