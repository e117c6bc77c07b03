/*
 * Holds the order string that AliPay passes unchanged to payV2.
 */
package com.edu.xfx.member.utils.xfxeasypay.easyalipay;

/**
 * 支付宝支付参数：服务端签好名的订单信息
 */
public class AlipayInfoImpli {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
