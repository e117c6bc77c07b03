/*
 * A centred popup that lists coupons. The adapter starts empty and callers fill it through
 * getPopCouponsAdapter. Closing the popup, either with the cancel icon or by tapping a coupon,
 * stores the current time under a Hawk key. Tapping a "shop" coupon also opens that shop.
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
import com.edu.xfx.member.ui.shop.ShopActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopCouponsTip extends BasePopupWindow {

    private Context mContext;

    private PopCouponsAdapter popCouponsAdapter;

    public PopCouponsTip(Context context) {
        super(context);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_coupons_tip);
    }

    private void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        ImageView imgCancel = findViewById(R.id.img_cancel);

        imgCancel.setOnClickListener(view -> {
            dismiss();
            // The same timestamp is written on both exit paths, so either exit records when the
            // popup was last closed.
            Hawk.put("SHARED_PREFERENCES_KEY_SYS_TIME", System.currentTimeMillis());
        });

        // It starts empty; the data has to be supplied through getPopCouponsAdapter after
        // construction.
        popCouponsAdapter = new PopCouponsAdapter(new ArrayList<>());

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(popCouponsAdapter);
        popCouponsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                dismiss();
                Hawk.put("SHARED_PREFERENCES_KEY_SYS_TIME", System.currentTimeMillis());
                // The position indexes the adapter's current data, so it must match what the list
                // shows.
                HomeCouponsEntity homeCouponsEntity = popCouponsAdapter.getData().get(position);
                String type = homeCouponsEntity.getType();
                // Only the "shop" type navigates, and the publisher id is passed as the "id"
                // extra. Any other or empty type just closes the popup.
                if (XfxPhoneUtils.checkIsNotNull(type)) {
                    switch (type) {
                        case "shop":
                            Intent intent = new Intent(mContext, ShopActivity.class);
                            intent.putExtra("id", homeCouponsEntity.getPublisherId());
                            mContext.startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    public PopCouponsAdapter getPopCouponsAdapter() {
        return popCouponsAdapter;
    }

    public void setPopCouponsAdapter(PopCouponsAdapter popCouponsAdapter) {
        this.popCouponsAdapter = popCouponsAdapter;
    }
}
