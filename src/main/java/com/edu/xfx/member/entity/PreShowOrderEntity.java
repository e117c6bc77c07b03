/*
 * Holds a pre-order preview: shop and delivery text, money amounts, available coupons and the line
 * items. Most fields are read-only, but couponId, couponPrice, remarks and tableware have setters,
 * so the object also carries the buyer's choices before submitting. It and both nested types are
 * Serializable, so it can be passed whole where serialization is required.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 预下单
 */
public class PreShowOrderEntity implements Serializable {

    private String shopId;
    private String shopName;
    private String arrivedTime;
    private String deliveryMode;
    private String deliveryTime;
    private String deliveryTip;
    /**
     * couponId and couponPrice are set independently, and nothing here keeps them matched to an
     * entry in couponList. A caller switching coupons must set both, for example couponId from a
     * CouponListBean's getId() and couponPrice from its getFaceValue().
     */
    private String couponId;
    private String remarks;
    private String tableware;
    /**
     * An int whose unit is not stated here; 0 when absent.
     */
    private int expressInterval;
    /**
     * payment has no setter and is never recomputed here, so changing couponPrice leaves it
     * unchanged, and a caller showing an updated total must work it out itself.
     */
    private double payment;
    private double couponPrice;
    private double expressFee;
    private double riderSubsidy;
    private double transferFee;
    private double packFee;
    private double totalBoxPrice;
    /**
     * Defaults to false when absent.
     */
    private boolean preOrder;
    private List<CouponListBean> couponList;
    private List<ItemListBean> itemList;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDeliveryTip() {
        return deliveryTip;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTableware() {
        return tableware;
    }

    public void setTableware(String tableware) {
        this.tableware = tableware;
    }

    public int getExpressInterval() {
        return expressInterval;
    }

    public double getPayment() {
        return payment;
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

    public double getRiderSubsidy() {
        return riderSubsidy;
    }

    public double getTransferFee() {
        return transferFee;
    }

    public double getPackFee() {
        return packFee;
    }

    public double getTotalBoxPrice() {
        return totalBoxPrice;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * One selectable coupon. minCost and faceValue are doubles, so checking eligibility is a
     * numeric comparison: an order of 25.0 meets a minCost of 20.0. startTime and endTime are
     * strings and must be parsed before comparing.
     */
    public static class CouponListBean implements Serializable {

        private String id;
        private String name;
        private String startTime;
        private String endTime;
        private double minCost;
        private double faceValue;

        public String getId() {
            return id;
        }

        /**
         * Together with setFaceValue, this is the only way to change an entry after it exists.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getMinCost() {
            return minCost;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }
    }

    /**
     * One previewed line, with the same fields as OrderDetailEntity.ItemListBean plus goodsSpecId.
     */
    public static class ItemListBean implements Serializable {

        /**
         * This field has no getter, so no code in the class reads it.
         */
        private String goodsSpecId;//提交订单时随itemList回传
        private String goodsName;
        private String goodsImg;
        private String goodsSpecName;
        private String goodsAttrItemName;
        private double goodsPrice;
        private double discount;
        /**
         * No line total is stored; derive it from goodsPrice and count as needed.
         */
        private int count;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsSpecName() {
            return goodsSpecName;
        }

        public String getGoodsAttrItemName() {
            return goodsAttrItemName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getDiscount() {
            return discount;
        }

        public int getCount() {
            return count;
        }
    }
}
