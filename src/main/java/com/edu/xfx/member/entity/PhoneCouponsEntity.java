/*
 * Holds an account together with its coupon usage list and an order count. The wrapper and both
 * nested types are Serializable, so the whole object can go through Java serialization as long as
 * every list it holds is serializable. Nothing has a setter, and unset fields stay null or false.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户及其优惠券
 */
public class PhoneCouponsEntity implements Serializable {

    /**
     * A string, so it must be parsed before comparing or adding.
     */
    private String orderCount;
    private AccountEOBean accountEO;
    private List<CouponUseBOListBean> couponUseBOList;

    public String getOrderCount() {
        return orderCount;
    }

    public AccountEOBean getAccountEO() {
        return accountEO;
    }

    public List<CouponUseBOListBean> getCouponUseBOList() {
        return couponUseBOList;
    }

    public static class AccountEOBean implements Serializable {

        private String id;
        private String name;
        private String deviceType;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getCreateDate() {
            return createDate;
        }
    }

    public static class CouponUseBOListBean implements Serializable {

        private String name;
        /**
         * faceValue is a string here, while PreShowOrderEntity.CouponListBean keeps its face value
         * as a double.
         */
        private String faceValue;
        private String createDate;
        private boolean isUse;

        public String getName() {
            return name;
        }

        public String getFaceValue() {
            return faceValue;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * The prefix is doubled because the field is named isUse; the value is false when absent.
         */
        public boolean isIsUse() {
            return isUse;
        }
    }
}
