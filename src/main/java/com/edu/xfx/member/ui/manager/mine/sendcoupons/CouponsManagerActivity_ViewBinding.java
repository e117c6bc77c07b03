/*
 * Binds CouponsManagerActivity's title bar and three row views, and gives each row a click
 * listener that forwards the clicked view to onBindClick. Each row view is also kept in its own
 * field so unbind can later remove the listener it set. unbind nulls the activity's fields and
 * detaches the listeners in one pass, and it can run only once.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class CouponsManagerActivity_ViewBinding implements Unbinder {
    private CouponsManagerActivity target;

    /**
     * Row views held only so unbind can detach their listeners: single coupons, group coupons and
     * buy coupons, in that order.
     */
    private View view7f090281;
    private View view7f090239;
    private View view7f090222;

    public CouponsManagerActivity_ViewBinding(CouponsManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponsManagerActivity_ViewBinding(final CouponsManagerActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        View view;
        // One lookup serves both the field and the click listener, and the error message names
        // both if the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_single_coupons, "field 'llSingleCoupons' and method 'onBindClick'");
        target.llSingleCoupons = Utils.castView(view, R.id.ll_single_coupons, "field 'llSingleCoupons'", LinearLayout.class);
        view7f090281 = view;
        // The debouncing listener filters clicks that arrive in quick succession, so a double tap
        // does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group_coupons, "field 'llGroupCoupons' and method 'onBindClick'");
        target.llGroupCoupons = Utils.castView(view, R.id.ll_group_coupons, "field 'llGroupCoupons'", LinearLayout.class);
        view7f090239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buy_coupons, "field 'llBuyCoupons' and method 'onBindClick'");
        target.llBuyCoupons = Utils.castView(view, R.id.ll_buy_coupons, "field 'llBuyCoupons'", LinearLayout.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CouponsManagerActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.llSingleCoupons = null;
        target.llGroupCoupons = null;
        target.llBuyCoupons = null;

        // Listeners are removed before the stored views are dropped, because once the fields are
        // null nothing is left to detach them from.
        view7f090281.setOnClickListener(null);
        view7f090281 = null;
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
    }
}
