/*
 * Looks up the twelve views that WithDrawableAuditAdapter reads in convert from a source row view,
 * stores them in the adapter's fields, and clears all of them on unbind. Each lookup is required
 * and typed: three are SuperTextView buttons, one is a LinearLayout and eight are TextView. A
 * missing id or a mismatched widget therefore fails while binding.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

/**
 * 提现审核页面适配器的View绑定类
 */
public class WithDrawableAuditAdapter_ViewBinding implements Unbinder {
    //定义一个WithDrawableAuditAdapter实例
    private WithDrawableAuditAdapter target;

    /**
     * 构造方法，实现View的绑定
     * @param target 适配器实例
     * @param source 页面View
     */
    public WithDrawableAuditAdapter_ViewBinding(WithDrawableAuditAdapter target, View source) {
        // The adapter is kept so unbind can null the same fields later.
        this.target = target;

        target.tvShopRider = Utils.findRequiredViewAsType(source, R.id.tv_shop_rider, "field 'tvShopRider'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", SuperTextView.class);
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", SuperTextView.class);
        // llBottom must be a LinearLayout in item_withdrawal_audiit, because convert toggles it as
        // the pass/refuse bar.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
        // tvSubsidyMoney and tvSubsidyAction are package-private in the adapter. This class can
        // assign them because it lives in the same package.
        target.tvSubsidyMoney = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_money, "field 'tvSubsidyMoney'", TextView.class);
        target.tvSubsidyAction = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_action, "field 'tvSubsidyAction'", SuperTextView.class);
    }

    /**
     * 释放View资源
     */
    @Override
    public void unbind() {
        // A local copy is taken so the fields can be nulled after the stored reference is cleared.
        WithDrawableAuditAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means a second unbind call hits the check above and throws.
        this.target = null;

        // After these assignments the adapter's view fields are null until ButterKnife.bind runs
        // again in convert.
        target.tvShopRider = null;
        target.tvRealName = null;
        target.tvAccount = null;
        target.tvTime = null;
        target.tvAmount = null;
        target.tvType = null;
        target.tvRefuse = null;
        target.tvPass = null;
        target.llBottom = null;
        target.tvRefuseReason = null;
        target.tvSubsidyMoney = null;
        target.tvSubsidyAction = null;
    }
}
