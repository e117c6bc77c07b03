/*
 * Bottom sheet that shows a shop's name, its coupons and its notice, read once from the
 * ShopDetailEntity passed to the constructor. The constructor stores the entity before calling
 * initView, which fills every view in one pass, so later changes to the entity do not reach the
 * views. The coupon block and the notice title are hidden when their data is missing. The sheet
 * slides in from and out to the bottom edge.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ShopPopCouponsAdapter;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 店铺优惠券及公告弹窗
 */
public class XfxPopShopCoupons extends BasePopupWindow {

    private ShopPopCouponsAdapter shopPopCouponsAdapter;

    /**
     * Must be non-null, because initView reads its name, coupon list and notice at once.
     */
    private ShopDetailEntity shopDetailEntity;

    public XfxPopShopCoupons(Context context, ShopDetailEntity shopDetailEntity) {
        super(context);
        setContentView(R.layout.pop_coupons);
        setPopupGravity(Gravity.BOTTOM);
        this.shopDetailEntity = shopDetailEntity;
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
         return  AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initView() {
        TextView tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        LinearLayout ll_coupons = findViewById(R.id.ll_coupons);
        RecyclerView rv_coupon = findViewById(R.id.rv_coupon);
        TextView tv_notice_title= findViewById(R.id.tv_notice_title);
        TextView tv_notice = findViewById(R.id.tv_notice);
        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Starts empty and gets the shop's coupon list below only when there is at least one
        // coupon.
        shopPopCouponsAdapter = new ShopPopCouponsAdapter(new ArrayList<>());
        rv_coupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_coupon.setAdapter(shopPopCouponsAdapter);
        tv_shop_name.setText(shopDetailEntity.getName());
        // A null list and an empty list are treated alike: the whole coupon block is set to GONE
        // and leaves the layout.
        if (shopDetailEntity.getCouponList() != null && shopDetailEntity.getCouponList().size() > 0){
            shopPopCouponsAdapter.setList(shopDetailEntity.getCouponList());
            ll_coupons.setVisibility(View.VISIBLE);
        }else{
            ll_coupons.setVisibility(View.GONE);
        }
        // When the notice fails the check, only its title view is hidden and the notice view is
        // left untouched.
        if (XfxPhoneUtils.checkIsNotNull(shopDetailEntity.getNotice())){
            tv_notice.setText(shopDetailEntity.getNotice());
        }else{
            tv_notice_title.setVisibility(View.GONE);
        }
    }

    public ShopPopCouponsAdapter getShopPopCouponsAdapter() {
        return shopPopCouponsAdapter;
    }

    /**
     * Swaps the stored reference only; the RecyclerView stays bound to the adapter created in
     * initView.
     */
    public void setShopPopCouponsAdapter(ShopPopCouponsAdapter shopPopCouponsAdapter) {
        this.shopPopCouponsAdapter = shopPopCouponsAdapter;
    }
}
