/*
 * Mutable payment summary for buying coupons: the record id, college name, face value, quantity
 * and payment amount. Every field is a String, including the numeric-looking faceValue, num and
 * payment. Values are therefore shown or sent exactly as set, and any arithmetic needs a parse
 * first.
 */
package com.edu.xfx.member.entity;

/**
 * 购买优惠券支付信息
 */
public class WxCouponsPaidEntity {

    private String id;
    private String collegeName;
    private String faceValue;
    private String num;
    private String payment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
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
