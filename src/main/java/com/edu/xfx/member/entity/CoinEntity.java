/*
 * Read-only list of balance entries; each entry carries an account id, amount, date and relation
 * name as text, plus a nested account that exposes only its name.
 */
package com.edu.xfx.member.entity;

import java.util.List;

public class CoinEntity {

    /**
     * Null until it is populated, so an absent list is not the same as an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String accountId;
        private String amount;
        private String createDate;
        private String relName;
        /**
         * Nested object that stays null when it is not populated, so check it before calling
         * getName.
         */
        private AccountBean account;

        public String getAccountId() {
            return accountId;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRelName() {
            return relName;
        }

        public AccountBean getAccount() {
            return account;
        }

        public static class AccountBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
