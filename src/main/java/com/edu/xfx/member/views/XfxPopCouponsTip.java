/*
 * Shows a centered coupon list popup whose adapter starts empty and is filled by callers through
 * getPopCouponsAdapter. Closing with the icon and tapping a coupon both dismiss the popup and
 * store the current time in Hawk under SHARED_PREFERENCES_KEY_SYS_TIME. A tapped coupon may also
 * open MerchantActivity, with the shop id chosen from the coupon's type.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.PopCouponsAdapter;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 优惠券领取
 */
public class XfxPopCouponsTip extends BasePopupWindow {
    private Context mContext;
    private PopCouponsAdapter popCouponsAdapter;
    public XfxPopCouponsTip(Context context) {
        super(context);

        setContentView(R.layout.pop_coupons_tip);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        ImageView img_cancel = findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(view -> {
            dismiss();
            Hawk.put("SHARED_PREFERENCES_KEY_SYS_TIME", System.currentTimeMillis());

        });
        // The list starts empty; nothing is shown until coupons are added through this adapter.
        popCouponsAdapter = new PopCouponsAdapter(new ArrayList<HomeCouponsEntity>());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(popCouponsAdapter);



        popCouponsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                dismiss();
                Hawk.put("SHARED_PREFERENCES_KEY_SYS_TIME", System.currentTimeMillis());
                // The coupon is looked up by the tapped position in the adapter's current data.
                HomeCouponsEntity entity = popCouponsAdapter.getData().get(i);
                String type = entity.getType();
                if (XfxPhoneUtils.checkIsNotNull(type)) {
                    // "shop" coupons open the merchant page for the publisher id; "platform"
                    // coupons open it for their shop id unless that id is "0"; an empty or any
                    // other type only dismisses.
                    switch (type) {
                        case "shop":
                            // Both branches pass the target shop to the merchant screen under the
                            // extra key "id".
                            Intent intent = new Intent(mContext, MerchantActivity.class);
                            intent.putExtra("id", entity.getPublisherId());
                            mContext.startActivity(intent);
                            break;
                        case "platform":
                            if (!entity.getShopId().equals("0")) {
                                Intent intent1 = new Intent(mContext, MerchantActivity.class);
                                intent1.putExtra("id", entity.getShopId());
                                mContext.startActivity(intent1);
                            }
                            break;
                    }
                }


            }
        });

    }


    /**
     * Returns the adapter held in the field; right after construction it is the one attached to
     * the list, so data given to it appears in the popup.
     */
    public PopCouponsAdapter getPopCouponsAdapter() {
        return popCouponsAdapter;
    }

    public void setPopCouponsAdapter(PopCouponsAdapter popCouponsAdapter) {
        this.popCouponsAdapter = popCouponsAdapter;
    }
}
