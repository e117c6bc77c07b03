/*
 * Read-only page of orders. data holds one DataBean per order, each with its goods lines, rider,
 * shop, receiving address and self-take info as nested objects. Several nested types come from
 * other entities instead of being declared here, so a change to AddressEntity,
 * CommitOrderEntity.SelfTakeInfoBean, ShopDetailEntity.EduAgencyEOSet or FileListEntity also
 * changes what an order carries. isTake is the only field with a setter.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 订单分页列表
 */
public class BaseOrderEntity {

    /**
     * One page of orders; the getter returns this list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderNo;
        /**
         * Held as a String, not as a number or enum.
         */
        private String orderStatus;
        private String eduAgencyId;
        private String shopName;
        private String deliveryMode;//配送方式
        private String deliveryTime;//送达时间
        private String payTime;
        private String groupNo;//团单号
        private String remarks;
        private String riderArrivedDate;//骑手送达时间
        /**
         * A primitive long, so it holds 0 instead of null when never set.
         */
        private long countdown;
        /**
         * Amounts are doubles, so arithmetic on them, such as adding expressFee to payment, can
         * show binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double payment;
        private double expressFee;//运费
        private double riderSubsidy;//骑手补贴
        private double transferFee;//中转运费
        private boolean preOrder;
        /**
         * The only field with a setter, read through isTake() and written through setTake, so a
         * page can update it in place.
         */
        private boolean isTake;//是否已取餐
        private boolean workRange;
        /**
         * Goods lines of the order, each with a name, an image and a count.
         */
        private List<ItemListBean> itemList;
        private AddressEntity receAddr;//收货地址
        /**
         * Object fields such as riderInfo start null and nothing in this class creates them, so
         * callers check before reading name or phone.
         */
        private RiderInfoBean riderInfo;
        /**
         * Type reused from CommitOrderEntity, so its fields are defined there.
         */
        private CommitOrderEntity.SelfTakeInfoBean selfTakeInfo;//自取信息
        private ShopBean shop;

        public String getId() {
            return id;
        }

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

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getGroupNo() {
            return groupNo;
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

        public double getExpressFee() {
            return expressFee;
        }

        public double getRiderSubsidy() {
            return riderSubsidy;
        }

        public double getTransferFee() {
            return transferFee;
        }

        public boolean isPreOrder() {
            return preOrder;
        }

        public boolean isTake() {
            return isTake;
        }

        public void setTake(boolean isTake) {
            this.isTake = isTake;
        }

        public boolean isWorkRange() {
            return workRange;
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
         * One goods line; count is an int that defaults to 0.
         */
        public static class ItemListBean {

            private String goodsName;
            private String goodsImg;
            private int count;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public int getCount() {
                return count;
            }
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

        /**
         * Shop summary inside an order; avgTotalStar and monthSale are Strings, not numbers, so
         * any arithmetic on them needs parsing first.
         */
        public static class ShopBean {

            private String id;
            private String name;
            private String location;
            private String phone;
            private String avgTotalStar;
            private String monthSale;
            private List<FileListEntity> fileList;
            /**
             * Type reused from ShopDetailEntity.
             */
            private List<ShopDetailEntity.EduAgencyEOSet> eduAgencyEOSet;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLocation() {
                return location;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvgTotalStar() {
                return avgTotalStar;
            }

            public String getMonthSale() {
                return monthSale;
            }

            public List<FileListEntity> getFileList() {
                return fileList;
            }

            public List<ShopDetailEntity.EduAgencyEOSet> getEduAgencyEOSet() {
                return eduAgencyEOSet;
            }
        }
    }
}
