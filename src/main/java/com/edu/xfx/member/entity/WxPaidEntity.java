/*
 * Mutable payment summary for orders: a list of ids, the shop and college names, a quantity and
 * the payment amount. As in the coupon variant, num and payment are Strings.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 订单支付信息
 */
public class WxPaidEntity {

    private List<String> idList;
    private String shopName;
    private String collegeName;
    private String num;
    private String payment;

    /**
     * Returns the stored list itself. setIdList likewise keeps the caller's list rather than a
     * copy, so edits on either side change this object.
     */
    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
}
