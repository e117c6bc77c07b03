/*
 * Passes a server-signed order string to the Alipay SDK's PayTask on a new thread, because payV2
 * blocks until the user finishes. It then posts the result map to the main thread and maps
 * resultStatus onto IPayCallback: 9000 is success, 6001 is cancel, and anything else is a failure
 * with the numeric status and the memo text.
 */
package com.edu.xfx.member.utils.xfxeasypay.easyalipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.edu.xfx.member.utils.xfxeasypay.easypay.callback.IPayCallback;

import java.util.Map;

/**
 * 支付宝支付：子线程调起支付，主线程回调结果
 * resultStatus 9000 支付成功，6001 用户取消，其他为失败
 */
public class AliPay {

    public void pay(final Activity activity, final AlipayInfoImpli payInfo, final IPayCallback callback) {
        // The handler is bound to the main looper, so callbacks run on the UI thread whatever
        // thread calls pay.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // true asks the SDK to show its loading indicator; this thread blocks here until a
                // result map returns.
                final Map<String, String> result = payTask.payV2(payInfo.getOrderInfo(), true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        String resultStatus = result.get("resultStatus");
                        if ("9000".equals(resultStatus)) {
                            callback.success();
                        } else if ("6001".equals(resultStatus)) {
                            callback.cancel();
                        } else {
                            int code;
                            try {
                                // A missing or non-numeric status makes parseInt throw
                                // NumberFormatException, which becomes code -1.
                                code = Integer.parseInt(resultStatus);
                            } catch (NumberFormatException e) {
                                code = -1;
                            }
                            callback.failed(code, result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
