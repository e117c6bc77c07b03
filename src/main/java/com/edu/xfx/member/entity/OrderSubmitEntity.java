/*
 * The read-only result of submitting an order: a list of id strings and the payment as a string
 * that must be parsed before any arithmetic.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 提交订单返回
 */
public class OrderSubmitEntity {

    private List<String> idList;
    private String payment;

    public List<String> getIdList() {
        return idList;
    }

    public String getPayment() {
        return payment;
    }
}
