/*
 * Starts Alipay or WeChat payments through EasyPay and turns the result into actions on the
 * calling screen. Each method builds a pay-info object from order data, passes it to EasyPay.pay
 * with an IPayCallback, and handles success, failure and cancel in the same way. Every callback
 * casts the context to BaseActivity, so callers must pass one. With isFinishPage set, a success
 * sets RESULT_OK and finishes the screen, first opening MyReleaseActivity when the order type is
 * "1". Without it, a success posts a PaidSuccessEvent and the screen stays open. Failure and
 * cancel also set RESULT_OK, so the caller cannot tell the outcome from the result code alone.
 */
package com.edu.xfx.member.utils.xfxeasypay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.eventbus.PaidSuccessEvent;
import com.edu.xfx.member.ui.mine.release.MyReleaseActivity;
import com.edu.xfx.member.utils.xfxeasypay.easyalipay.AliPay;
import com.edu.xfx.member.utils.xfxeasypay.easyalipay.AlipayInfoImpli;
import com.edu.xfx.member.utils.xfxeasypay.easypay.EasyPay;
import com.edu.xfx.member.utils.xfxeasypay.easypay.callback.IPayCallback;
import com.edu.xfx.member.utils.xfxeasypay.wechatpay.wxpay.WXPay;
import com.edu.xfx.member.utils.xfxeasypay.wechatpay.wxpay.WXPayInfoImpli;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RxPayUtils {
    /**
     * 支付宝支付
     */
    public static void aLiPay(final Context context, String orderInfo, String orderType, final boolean isFinishPage) {
        // A new AliPay object is made for each call. The order string is handed on exactly as
        // received.
        AliPay alipay = new AliPay();
        AlipayInfoImpli alipayInfo = new AlipayInfoImpli();
        alipayInfo.setOrderInfo(orderInfo);
        EasyPay.pay(alipay, context, alipayInfo, new IPayCallback() {
            @Override
            public void success() {
                ToastUtils.show("支付成功");
                if (isFinishPage) {
                    int i = -1;
                    // Switching on a String calls its hashCode, so a null orderType throws a
                    // NullPointerException here. Values other than "0", "1" and "2" leave i at -1.
                    switch (orderType) {
                        case "0":
                             i = 0;
                            break;
                        case "1":
                             i=1;
                            break;
                        case "2":
                             i=2;
                            break;
                    }
                    // For example, orderType "1" gives i=1, so the release list opens before this
                    // screen finishes. Types "0" and "2", or any other value, only finish the
                    // screen.
                    if (i==1){
                        //订单类型为1时，跳转到我的发布列表
                        Intent intent = new Intent(context, MyReleaseActivity.class);
                        context.startActivity(intent);
                    }
                    ((BaseActivity) context).setResult(Activity.RESULT_OK);
                    ((BaseActivity) context).finish();
                } else {
                    // Any EventBus subscriber registered for PaidSuccessEvent receives this, and
                    // the paying screen is left open.
                    EventBus.getDefault().post(new PaidSuccessEvent("支付成功"));
                }

            }

            @Override
            public void failed(int code, String message) {
                // The failure code and message are joined straight onto the toast text with no
                // separator.
                ToastUtils.show("支付失败" + code + message);
                ((BaseActivity) context).setResult(Activity.RESULT_OK);
                // The result is set even when the screen stays open, so a later finish still
                // reports RESULT_OK to the caller.
                if (isFinishPage) {
                    ((BaseActivity) context).finish();
                }
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
                ((BaseActivity) context).setResult(Activity.RESULT_OK);
                if (isFinishPage) {
                    ((BaseActivity) context).finish();
                }
            }
        });

    }

    /**
     * 微信支付
     */
    public static void wechatPay(final Context context, WxResultEntity entity, final String orderType, final boolean isFinishPage) {
        // The server's WeChat order fields are copied one to one into WXPayInfoImpli. The package
        // value comes from getPackageX.
        String appId = entity.getAppid();
        String sign = entity.getSign();
        String partnerId = entity.getPartnerid();
        String prepayId = entity.getPrepayid();
        String nonceStr = entity.getNoncestr();
        String timeStamp = entity.getTimestamp();
        String packageValue = entity.getPackageX();
        // Unlike AliPay, WXPay is taken from its shared instance rather than created for each
        // payment.
        WXPay wxpay = WXPay.getInstance();
        WXPayInfoImpli wxInfo = new WXPayInfoImpli();
        wxInfo.setAppid(appId);
        wxInfo.setTimestamp(timeStamp);
        wxInfo.setSign(sign);
        wxInfo.setPrepayId(prepayId);
        wxInfo.setPartnerid(partnerId);
        wxInfo.setNonceStr(nonceStr);
        wxInfo.setPackageValue(packageValue);
        EasyPay.pay(wxpay, context, wxInfo, new IPayCallback() {
            @Override
            public void success() {
                ToastUtils.show("支付成功");
                if (isFinishPage) {
                    int i = -1;
                    switch (orderType) {
                        case "0":
                            i = 0;
                            break;
                        case "1":
                            i=1;
                            break;
                        case "2":
                            i=2;
                            break;
                    }
                    if (i==1){
                        //订单类型为1时，跳转到我的发布列表
                        Intent intent = new Intent(context, MyReleaseActivity.class);
                        context.startActivity(intent);
                    }
                    ((BaseActivity) context).setResult(Activity.RESULT_OK);
                    if (isFinishPage) {
                        ((BaseActivity) context).finish();
                    }
                } else {
                    EventBus.getDefault().post(new PaidSuccessEvent("支付成功"));
                }
            }

            @Override
            public void failed(int code, String message) {
                // This failure toast puts a colon after the text, unlike the Alipay one.
                ToastUtils.show("支付失败:" + code + message);
                ((BaseActivity) context).setResult(Activity.RESULT_OK);
                if (isFinishPage) {
                    ((BaseActivity) context).finish();
                }
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
                ((BaseActivity) context).setResult(Activity.RESULT_OK);
                if (isFinishPage) {
                    ((BaseActivity) context).finish();
                }

            }
        });
    }
}
