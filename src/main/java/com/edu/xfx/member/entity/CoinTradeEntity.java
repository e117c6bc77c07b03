/*
 * Read-only list of withdrawal records. Each entry holds the account id, the amount, and the bound
 * account's type, name and number as text, plus status and type descriptions, a numeric subsidy,
 * and nested rider and shop objects that each expose only a name. Nothing in the class fills these
 * values; they all come from outside.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 提现记录
 */
public class CoinTradeEntity {

    /**
     * Null until it is populated.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String accountId;
        private String amount;
        private String bindName;
        private String bindNo;
        private String bindType;
        private String createDate;
        private String remarks;
        private String tradeStatusDesc;
        private String tradeTypeDesc;
        /**
         * The only numeric field; as a primitive double it reads 0.0 when absent, whereas the
         * string fields read null.
         */
        private double subsidy;
        /**
         * rider and shop are separate nested objects, and either one stays null when it is not
         * populated, so check it before reading its name.
         */
        private RiderBean rider;
        private ShopBean shop;

        public String getId() {
            return id;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAmount() {
            return amount;
        }

        public String getBindName() {
            return bindName;
        }

        public String getBindNo() {
            return bindNo;
        }

        public String getBindType() {
            return bindType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTradeStatusDesc() {
            return tradeStatusDesc;
        }

        public String getTradeTypeDesc() {
            return tradeTypeDesc;
        }

        public double getSubsidy() {
            return subsidy;
        }

        public RiderBean getRider() {
            return rider;
        }

        public ShopBean getShop() {
            return shop;
        }

        /**
         * Has the same one-field shape as ShopBean, but it is a distinct type, so the two are not
         * interchangeable.
         */
        public static class RiderBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ShopBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
