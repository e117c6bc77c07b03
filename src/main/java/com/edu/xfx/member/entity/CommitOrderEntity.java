/*
 * Collects the fields sent when an order is submitted: shop, coupon, fee amounts, delivery time,
 * chosen items, cart entry ids, receiving address, tableware, remarks, agency and group-order
 * data, and an optional self-pickup block. It is a plain mutable holder of getter and setter pairs
 * with no validation or calculation, so callers must fill every field they need. Unset doubles
 * stay 0.0, while unset strings, the item list, the id array and the pickup block stay null. Money
 * amounts are doubles, so totals built from them carry binary rounding.
 */
package com.edu.xfx.member.entity;

import java.util.List;

public class CommitOrderEntity {

    private String shopId;
    private String shopName;
    private String couponId;//优惠券id
    private double couponPrice;//优惠券金额

    /**
     * Fields and accessors are interleaved here, and declaration order has no effect in Java, so
     * this returns the transferFee field declared further down.
     */
    public double getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(double transferFee) {
        this.transferFee = transferFee;
    }

    /**
     * A fee that was never set reads as 0.0, the same as an explicit zero, so the two cases cannot
     * be told apart.
     */
    private double expressFee;//运费
    private double riderSubsidy;//骑手补贴

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public double getRiderSubsidy() {
        return riderSubsidy;
    }

    public void setRiderSubsidy(double riderSubsidy) {
        this.riderSubsidy = riderSubsidy;
    }

    private String deliveryTime;//送达时间
    private double transferFee;//送餐方式运费

    /**
     * Item rows reuse PreShowOrderEntity.ItemListBean, and the getter and setter hand the list
     * reference through without copying it.
     */
    private List<PreShowOrderEntity.ItemListBean> itemList;

    /**
     * A plain array, and getScIdList returns this same array, so writes a caller makes to it
     * change this order's ids.
     */
    private String[] scIdList;//购物车id

    /**
     * Stays null until setReceAddrId is called, and no check here requires it to be set.
     */
    private String receAddrId;

    public String[] getScIdList() {
        return scIdList;
    }


    private String tableware;//餐具份数
    private String remarks;//买家留言信息
    private String eduAgencyId;//购买供应代理id
    private String groupTime;//开团时间
    private String groupTypeId;//开团存在误差的时间
    private String groupNo;//团单号

    public String getReceAddrId() {
        return receAddrId;
    }

    public void setReceAddrId(String receAddrId) {
        this.receAddrId = receAddrId;
    }

    public SelfTakeInfoBean getSelfTakeInfo() {
        return selfTakeInfo;
    }

    public void setSelfTakeInfo(SelfTakeInfoBean selfTakeInfo) {
        this.selfTakeInfo = selfTakeInfo;
    }

    /**
     * Stays null until setSelfTakeInfo is called, so code that reads it must check for null before
     * use.
     */
    private SelfTakeInfoBean selfTakeInfo;

    public void setScIdList(String[] scIdList) {
        this.scIdList = scIdList;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public List<PreShowOrderEntity.ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<PreShowOrderEntity.ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTableware() {
        return tableware;
    }

    public void setTableware(String tableware) {
        this.tableware = tableware;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEduAgencyId() {
        return eduAgencyId;
    }

    public void setEduAgencyId(String eduAgencyId) {
        this.eduAgencyId = eduAgencyId;
    }

    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getGroupTypeId() {
        return groupTypeId;
    }

    public void setGroupTypeId(String groupTypeId) {
        this.groupTypeId = groupTypeId;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    /**
     * Groups the pickup details as five strings: location, person name, phone, table number and
     * take time. None of them are parsed or checked here.
     */
    public static class SelfTakeInfoBean {

        private String location;
        private String personName;
        private String phone;
        private String tableNum;
        private String takeTime;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTableNum() {
            return tableNum;
        }

        public void setTableNum(String tableNum) {
            this.tableNum = tableNum;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(String takeTime) {
            this.takeTime = takeTime;
        }
    }
}
