/*
 * Binder that ButterKnife creates for BuyCouponsRecordAdapter. It stores the phone, time and
 * amount views of a row in the adapter's fields and clears them again in unbind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class BuyCouponsRecordAdapter_ViewBinding implements Unbinder {
    private BuyCouponsRecordAdapter target;

    public BuyCouponsRecordAdapter_ViewBinding(BuyCouponsRecordAdapter target, View source) {
        this.target = target;

        // Throws if any of these ids is missing under source or is not a TextView.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyCouponsRecordAdapter target = this.target;
        // Fails on a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvTime = null;
        target.tvAmount = null;
    }
}
