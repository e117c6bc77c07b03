/*
 * Builds a WeChat PayReq from server-issued parameters and sends it through the open SDK. The
 * caller's callback is kept in a shared singleton until a result arrives through onResp or an
 * early failure. Each callback is taken and cleared before use, so it fires at most once per pay
 * call. A second pay before the first result replaces the pending callback.
 */
package com.edu.xfx.member.utils.xfxeasypay.wechatpay.wxpay;

import android.content.Context;

import com.edu.xfx.member.utils.xfxeasypay.easypay.callback.IPayCallback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：发送支付请求到微信，微信返回的支付结果交给onResp
 */
public class WXPay {
    private static WXPay mInstance;
    private IWXAPI mWXApi;
    /**
     * The pending callback; null when no payment is waiting for a result.
     */
    private IPayCallback mCallback;

    public static synchronized WXPay getInstance() {
        if (mInstance == null) {
            mInstance = new WXPay();
        }
        return mInstance;
    }

    public void pay(Context context, WXPayInfoImpli payInfo, IPayCallback callback) {
        mCallback = callback;
        // A new IWXAPI is created from the application context and registered with this appid on
        // every pay.
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), payInfo.getAppid());
        mWXApi.registerApp(payInfo.getAppid());
        if (!mWXApi.isWXAppInstalled()) {
            // Reported straight to the callback with ERR_UNSUPPORT; no request is sent.
            onFailed(BaseResp.ErrCode.ERR_UNSUPPORT, "未安装微信或微信版本过低");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayId();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        // sendReq returning false means the request was not handed off, which is reported as
        // ERR_SENT_FAILED.
        if (!mWXApi.sendReq(req)) {
            onFailed(BaseResp.ErrCode.ERR_SENT_FAILED, "支付参数错误");
        }
    }

    // 微信支付结果(BaseResp.errCode)：0 成功，-2 用户取消，其他失败
    public void onResp(int errCode, String errStr) {
        // Reads the field and clears it, so a repeated or late response finds null and is ignored.
        IPayCallback callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.success();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            // A null error text becomes "", so callers always get a non-null message.
            callback.failed(errCode, errStr == null ? "" : errStr);
        }
    }

    private void onFailed(int code, String message) {
        IPayCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.failed(code, message);
        }
    }
}
