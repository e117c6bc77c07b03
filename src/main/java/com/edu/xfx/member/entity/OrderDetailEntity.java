/*
 * Holds the full detail of one order as read-only fields: status and timing strings, money
 * amounts, delivery or self-pickup data, rider, shop and the ordered items. It borrows
 * CommitOrderEntity.SelfTakeInfoBean and ShopDetailEntity.EduAgencyEOSet, so changes to those
 * classes change this shape too. Nothing has a setter: unset numbers stay 0 or false, and unset
 * objects and lists stay null. Code must therefore check receAddr, riderInfo, selfTakeInfo and
 * shop before using them.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailEntity {

    private String orderNo;
    /**
     * orderStatus and payType are free strings, so any branch on them must allow for unknown
     * values and for null.
     */
    private String orderStatus;
    private String eduAgencyId;
    private String shopName;
    private String createDate;
    private String payTime;
    private String payType;
    private String deliveryMode;
    private String deliveryTime;
    private String groupNo;
    private String tableware;//餐具份数
    private String remarks;
    private String riderArrivedDate;
    /**
     * The only long field; it is 0 when absent, which looks the same as a real zero.
     */
    private long countdown;
    /**
     * The amounts are separate doubles, and no relation between them is enforced here. payment is
     * not recalculated from couponPrice, expressFee, packFee or the others, so a display that sums
     * them can differ from payment.
     */
    private double payment;
    private double couponPrice;
    private double expressFee;
    private double riderSubsidy;
    private double transferFee;
    private double packFee;
    private double totalBoxPrice;
    /**
     * preOrder and isTake default to false when absent, so a missing flag reads the same as an
     * explicit false.
     */
    private boolean preOrder;
    private boolean isTake;
    private List<ItemListBean> itemList;
    private AddressEntity receAddr;
    private RiderInfoBean riderInfo;
    private CommitOrderEntity.SelfTakeInfoBean selfTakeInfo;
    private ShopBean shop;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getEduAgencyId() {
        return eduAgencyId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getTableware() {
        return tableware;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRiderArrivedDate() {
        return riderArrivedDate;
    }

    public long getCountdown() {
        return countdown;
    }

    public double getPayment() {
        return payment;
    }

    public double getCouponPrice() {
        return couponPrice;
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

    /**
     * This getter is named after the field as isTake(), not with a doubled prefix like the isIs…
     * getters elsewhere.
     */
    public boolean isTake() {
        return isTake;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public AddressEntity getReceAddr() {
        return receAddr;
    }

    public RiderInfoBean getRiderInfo() {
        return riderInfo;
    }

    public CommitOrderEntity.SelfTakeInfoBean getSelfTakeInfo() {
        return selfTakeInfo;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * One ordered line. No line total is stored, so it must be derived: goodsPrice 12.5 with count
     * 2 gives 25.0 before any discount.
     */
    public static class ItemListBean {

        private String goodsName;
        private String goodsImg;
        private String goodsSpecName;
        private String goodsAttrItemName;
        private double goodsPrice;
        private double discount;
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

    /**
     * Rider name and phone; the whole object can be null, so check it before reading either field.
     */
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

    /**
     * The order's shop, reduced to its id, phone, images and agency entries; eduAgencyEOSet is a
     * List even though its name says Set.
     */
    public static class ShopBean {

        private String id;
        private String phone;
        private List<FileListEntity> fileList;
        private List<ShopDetailEntity.EduAgencyEOSet> eduAgencyEOSet;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }

        public List<ShopDetailEntity.EduAgencyEOSet> getEduAgencyEOSet() {
            return eduAgencyEOSet;
        }
    }
}
