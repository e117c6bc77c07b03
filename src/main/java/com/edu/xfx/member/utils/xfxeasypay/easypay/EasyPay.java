/*
 * Single entry point for payments. The overloads pick the channel from the static type of payWay
 * and forward the context, order data and callback unchanged.
 */
package com.edu.xfx.member.utils.xfxeasypay.easypay;

import android.app.Activity;
import android.content.Context;

import com.edu.xfx.member.utils.xfxeasypay.easyalipay.AliPay;
import com.edu.xfx.member.utils.xfxeasypay.easyalipay.AlipayInfoImpli;
import com.edu.xfx.member.utils.xfxeasypay.easypay.callback.IPayCallback;
import com.edu.xfx.member.utils.xfxeasypay.wechatpay.wxpay.WXPay;
import com.edu.xfx.member.utils.xfxeasypay.wechatpay.wxpay.WXPayInfoImpli;

/**
 * 支付入口：按支付方式发起支付，结果通过IPayCallback返回
 */
public class EasyPay {

    // 支付宝支付(context须为发起支付的Activity)
    public static void pay(AliPay payWay, Context context, AlipayInfoImpli payInfo, IPayCallback callback) {
        // Throws ClassCastException if context is not an Activity, since AliPay builds its PayTask
        // from an activity.
        payWay.pay((Activity) context, payInfo, callback);
    }

    // 微信支付
    public static void pay(WXPay payWay, Context context, WXPayInfoImpli payInfo, IPayCallback callback) {
        // The WeChat path accepts any Context.
        payWay.pay(context, payInfo, callback);
    }
}
