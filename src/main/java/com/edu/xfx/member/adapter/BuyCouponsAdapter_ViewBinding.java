/*
 * Binder that ButterKnife creates for BuyCouponsAdapter. The constructor finds ten views under a
 * row's root view and stores them in the adapter's fields. It checks that the name, buy and delete
 * views are SuperTextView and the rest are TextView. unbind sets all of them back to null.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class BuyCouponsAdapter_ViewBinding implements Unbinder {
    private BuyCouponsAdapter target;

    public BuyCouponsAdapter_ViewBinding(BuyCouponsAdapter target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted field text names the field in that message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SuperTextView.class);
        target.tvSingleAmount = Utils.findRequiredViewAsType(source, R.id.tv_single_amount, "field 'tvSingleAmount'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvCouponsType = Utils.findRequiredViewAsType(source, R.id.tv_coupons_type, "field 'tvCouponsType'", TextView.class);
        target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tvAllAmount'", TextView.class);
        target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", SuperTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        BuyCouponsAdapter target = this.target;
        // A second unbind fails here because the first one nulled target, so each binder can be
        // unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvSingleAmount = null;
        target.tvNum = null;
        target.tvCouponsType = null;
        target.tvAllAmount = null;
        target.tvNewPrice = null;
        target.tvOldPrice = null;
        target.tvBuy = null;
        target.tvTime = null;
        target.tvDel = null;
    }
}
