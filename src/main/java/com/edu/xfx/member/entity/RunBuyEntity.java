/*
 * Holds one page of errand tasks; each DataBean describes a task's service type, status, demand
 * text, pick-up and receiving addresses, prices, cancel reasons and assigned rider. Every field is
 * filled from outside and exposed read-only, so absent strings and nested objects arrive as null
 * while the two prices fall back to 0.0.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 跑腿分页列表
 */
public class RunBuyEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String serviceType;
        private String taskStatus;
        private String demand;
        private String subDemand;
        private String takeAddr;//取件地址
        private String remarks;
        private String payTime;
        /**
         * The customer's cancel reason and the rider's are kept in separate fields, so both can be
         * present on one task.
         */
        private String cancelReason;
        private String riderCancelReason;
        /**
         * Goods fee and errand fee are separate doubles; any total is left to the caller.
         */
        private double goodsPrice;//商品费用
        private double subPrice;//跑腿费
        private AddressEntity receAddr;
        /**
         * Nested rider info only exposes name and phone; check it for null before reading them.
         */
        private RiderInfoBean riderInfo;

        public String getId() {
            return id;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public String getDemand() {
            return demand;
        }

        public String getSubDemand() {
            return subDemand;
        }

        public String getTakeAddr() {
            return takeAddr;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getRiderCancelReason() {
            return riderCancelReason;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getSubPrice() {
            return subPrice;
        }

        public AddressEntity getReceAddr() {
            return receAddr;
        }

        public RiderInfoBean getRiderInfo() {
            return riderInfo;
        }

        public static class RiderInfoBean {

            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
