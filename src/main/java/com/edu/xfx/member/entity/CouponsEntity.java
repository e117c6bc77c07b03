/*
 * List of the user's coupons. Each entry holds a name, type, face value, minimum spend, validity
 * times, and publisher and shop details, plus a select flag, which is the only value with a
 * setter.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 我的优惠券
 */
public class CouponsEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String type;
        /**
         * faceValue is a string while minCost is a double, so comparing them needs a parse first.
         */
        private String faceValue;
        private double minCost;
        private String startTime;
        private String endTime;
        private String publisherId;
        private String shopId;
        private String shopImg;
        private String shopName;
        /**
         * Local selection state that defaults to false; setSelect changes only this flag and no
         * other field.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getFaceValue() {
            return faceValue;
        }

        public double getMinCost() {
            return minCost;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPublisherId() {
            return publisherId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getShopName() {
            return shopName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
