package com.edu.xfx.member.utils.xfxeasypay.easypay.callback;

/**
 * 支付结果回调
 */
public interface IPayCallback {
    // 支付成功
    void success();

    // 支付失败，code为支付方返回的错误码
    void failed(int code, String message);

    // 用户取消支付
    void cancel();
}
