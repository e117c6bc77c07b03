/*
 * Read-only list of coupon sale records, each with a date, payment and remarks, all kept as
 * strings.
 */
package com.edu.xfx.member.entity;

import java.util.List;

public class CouponSellRecordEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String createDate;
        /**
         * orderPay is text, so parse it before summing or comparing.
         */
        private String orderPay;
        private String remarks;

        public String getCreateDate() {
            return createDate;
        }

        public String getOrderPay() {
            return orderPay;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
