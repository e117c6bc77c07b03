/*
 * Holds one page of shops for the home list. Each entry carries delivery and rating text, open
 * state, images, tags, coupons, time slots and a few featured goods. The featured goods reuse
 * HomeEntity.TjGoodsBean, so any change to that class also changes this list. Everything is
 * read-only, and unset lists stay null rather than empty.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 首页商家分页列表
 */
public class HomeShopPageEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String deliveryMode;
        private String arrivedTime;
        private String avgTotalStar;
        private String monthSale;
        private String totalSale;
        /**
         * Numeric-looking values such as startPrice, monthSale and avgTotalStar are strings;
         * compare them only after parsing.
         */
        private String startPrice;
        private String workTip;
        /**
         * isOpen and working are separate flags, so a shop can report one without the other, and
         * workTip is separate text not derived from either.
         */
        private boolean isOpen;
        private boolean working;
        private List<FileListEntity> fileList;
        private TagEntity shopTag;
        private List<ShopDescTags> shopDescTags;
        private List<ShopCouponEntity> couponList;
        private List<TimeListEntity> timeList;
        private List<HomeEntity.TjGoodsBean> tjGoods;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public String getArrivedTime() {
            return arrivedTime;
        }

        public String getAvgTotalStar() {
            return avgTotalStar;
        }

        public String getMonthSale() {
            return monthSale;
        }

        public String getTotalSale() {
            return totalSale;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getWorkTip() {
            return workTip;
        }

        /**
         * The getter doubles the "is" prefix because the field itself is named isOpen.
         */
        public boolean isIsOpen() {
            return isOpen;
        }

        public boolean isWorking() {
            return working;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }

        public TagEntity getShopTag() {
            return shopTag;
        }

        public List<ShopDescTags> getShopDescTags() {
            return shopDescTags;
        }

        public List<ShopCouponEntity> getCouponList() {
            return couponList;
        }

        public List<TimeListEntity> getTimeList() {
            return timeList;
        }

        public List<HomeEntity.TjGoodsBean> getTjGoods() {
            return tjGoods;
        }

        /**
         * A tag holder with a single content string; the list of these can be null or can hold
         * entries whose content is null.
         */
        public static class ShopDescTags {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
