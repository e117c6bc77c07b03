/*
 * Holds a school's settings in two parts: the field e carries an EBean with fees, shop hours and a
 * service phone, and the field v carries a VBean with only an id. Both parts start null. Fees and
 * hours are Strings, so readers parse them themselves.
 */
package com.edu.xfx.member.entity;

public class SchoolJsonEntity {


    private EBean e;
    private VBean v;

    public EBean getE() {
        return e;
    }

    public void setE(EBean e) {
        this.e = e;
    }

    public VBean getV() {
        return v;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        /**
         * expressFee and riderSubsidy are money values kept as Strings, and both start null.
         */
        private String expressFee;
        private String riderSubsidy;
        private String shopTimes;
        private String kfPhone;
        /**
         * Because of this initializer, an EBean whose value is never set reports the limit as on.
         */
        private Integer shopTimeOpen=1;//是否开启营业时间限制，0：false 1：true

        public Integer getShopTimeOpen() {
            return shopTimeOpen;
        }

        public void setShopTimeOpen(Integer shopTimeOpen) {
            this.shopTimeOpen = shopTimeOpen;
        }

        public String getExpressFee() {
            return expressFee;
        }

        public void setExpressFee(String expressFee) {
            this.expressFee = expressFee;
        }

        public String getRiderSubsidy() {
            return riderSubsidy;
        }

        public void setRiderSubsidy(String riderSubsidy) {
            this.riderSubsidy = riderSubsidy;
        }

        public String getShopTimes() {
            return shopTimes;
        }

        public void setShopTimes(String shopTimes) {
            this.shopTimes = shopTimes;
        }

        public String getKfPhone() {
            return kfPhone;
        }

        public void setKfPhone(String kfPhone) {
            this.kfPhone = kfPhone;
        }
    }

    /**
     * Only an id, which is null until set.
     */
    public static class VBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
