/*
 * Connects a UserBalanceAdapter's view fields to the child views of a given source view, and later
 * clears them. The constructor looks up six views by id, casts each one to its field's type and
 * stores it on the adapter. unbind first drops the adapter reference and then nulls those same six
 * fields, so each binding can be released only once.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

// 用户余额页面适配器的UI视图绑定类
public class UserBalanceAdapter_ViewBinding implements Unbinder {
    /**
     * 用户余额页面适配器实例
     */
    private UserBalanceAdapter target;

    /**
     * 构造方法,用于绑定UI视图
     * @param target 用户余额页面适配器实例
     * @param source 源视图
     */
    public UserBalanceAdapter_ViewBinding(UserBalanceAdapter target, View source) {
        // The adapter is kept so that unbind can reach the same fields. It stays non-null until
        // unbind runs.
        this.target = target;

        // 绑定UI视图
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // This lookup casts to SuperTextView, so the view with id tv_tixian_record in the layout
        // must be that widget and not a plain TextView.
        target.tvTixianRecord = Utils.findRequiredViewAsType(source, R.id.tv_tixian_record, "field 'tvTixianRecord'", SuperTextView.class);
    }

    /**
     * 解绑UI视图
     */
    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after this.target has been set
        // to null.
        UserBalanceAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any repeated unbind call hits the check
        // above and throws.
        this.target = null;

        // 解绑UI视图
        target.imgHeader = null;
        // Nulling each field drops the adapter's references to the row's views, in the same order
        // they were bound.
        target.tvName = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvMoney = null;
        target.tvTixianRecord = null;
    }
}
