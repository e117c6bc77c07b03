/*
 * Bottom sheet that shows a shop's name, its coupons and its notice, taken from a ShopDetailEntity
 * supplied at construction. The constructor stores the entity before calling initView, which reads
 * it to fill the views. The coupons are shown through an adapter that is created empty and then
 * filled from the entity.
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

public class PopShopCoupons extends BasePopupWindow {
    private ShopPopCouponsAdapter shopPopCouponsAdapter;
    private ShopDetailEntity shopDetailEntity;

    public PopShopCoupons(Context c, ShopDetailEntity shopDetailEntity) {
        super(c);
        setPopupGravity(Gravity.BOTTOM);
        this.shopDetailEntity = shopDetailEntity;
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_coupons);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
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
        TextView tvShopName = findViewById(R.id.tv_shop_name);
        LinearLayout llCoupons = findViewById(R.id.ll_coupons);
        RecyclerView rvCoupon = findViewById(R.id.rv_coupon);
        TextView tvNoticeTitle = findViewById(R.id.tv_notice_title);
        TextView tvNotice = findViewById(R.id.tv_notice);
        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> dismiss());
        // The adapter starts with an empty list and is filled below only when the shop has
        // coupons, so a shop with none leaves it empty.
        shopPopCouponsAdapter = new ShopPopCouponsAdapter(new ArrayList<>());
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(shopPopCouponsAdapter);
        tvShopName.setText(shopDetailEntity.getName());
        // A null or empty coupon list hides the whole coupon block instead of showing an empty
        // list.
        if (shopDetailEntity.getCouponList() != null && shopDetailEntity.getCouponList().size() > 0) {
            shopPopCouponsAdapter.setList(shopDetailEntity.getCouponList());
            llCoupons.setVisibility(View.VISIBLE);
        } else {
            llCoupons.setVisibility(View.GONE);
        }
        // When checkIsNotNull rejects the notice, only the title is hidden; tvNotice keeps
        // whatever text the layout gives it.
        if (XfxPhoneUtils.checkIsNotNull(shopDetailEntity.getNotice())) {
            tvNotice.setText(shopDetailEntity.getNotice());
        } else {
            tvNoticeTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the adapter attached to rvCoupon in initView, which holds the shop's coupons when
     * there are any.
     */
    public ShopPopCouponsAdapter getShopPopCouponsAdapter() {
        return shopPopCouponsAdapter;
    }

    /**
     * Only the field changes; the RecyclerView keeps the adapter that initView attached.
     */
    public void setShopPopCouponsAdapter(ShopPopCouponsAdapter shopPopCouponsAdapter) {
        this.shopPopCouponsAdapter = shopPopCouponsAdapter;
    }
}
