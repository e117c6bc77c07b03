/*
 * Read-only balance history list; each entry records an order id, amount, date, remarks, and
 * status and type descriptions as text, along with a direction flag.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 余额明细
 */
public class CoinInfoDetailEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;
        private String amount;
        private String createDate;
        private String remarks;
        private String tradeStatusDesc;
        private String tradeTypeDesc;
        /**
         * Primitive boolean, so an entry whose flag is absent reads as false.
         */
        private boolean isOut;//是否支出

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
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

        /**
         * The getter is named isIsOut because the field name already starts with is; renaming
         * either one changes the bean property name.
         */
        public boolean isIsOut() {
            return isOut;
        }
    }
}
