/*
 * Looks up the five row views that UserTiXianRecordAdapter uses and stores them in the adapter's
 * fields, then clears them on unbind. Each lookup is required and typed, so a missing id or a view
 * of the wrong class fails at construction time instead of later inside convert.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

// 定义一个用户提现记录适配器的ViewBinding类
public class UserTiXianRecordAdapter_ViewBinding implements Unbinder {
    // 定义一个UserTiXianRecordAdapter对象
    private UserTiXianRecordAdapter target;

    // 构造函数，参数为target和source
    public UserTiXianRecordAdapter_ViewBinding(UserTiXianRecordAdapter target, View source) {
        // 将target赋值给this.target
        this.target = target;

        // 绑定imgType，当imgType为空时，抛出异常
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        // 绑定tvName，当tvName为空时，抛出异常
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // 绑定tvTime，当tvTime为空时，抛出异常
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // 绑定tvMoney，当tvMoney为空时，抛出异常
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // 绑定tvMoneyStatus，当tvMoneyStatus为空时，抛出异常
        target.tvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_money_status, "field 'tvMoneyStatus'", TextView.class);
    }

    // 解绑方法，当target为空时，抛出异常
    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be nulled after the stored reference is
        // dropped.
        UserTiXianRecordAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes unbind one-shot: a second call finds null and throws.
        this.target = null;

        // 将各个控件置空
        target.imgType = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvMoney = null;
        // After this the adapter's fields are null. convert always calls ButterKnife.bind before
        // touching them, which refills the fields for the next row.
        target.tvMoneyStatus = null;
    }
}
