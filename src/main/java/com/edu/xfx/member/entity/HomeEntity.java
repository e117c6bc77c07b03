/*
 * Holds the home screen payload as two lists, banner entries and discounted goods. Neither list
 * nor any field has a setter, so every value stays at its Java default (null, 0.0) unless
 * something writes the fields directly. TjGoodsBean is declared here, but no field of this class
 * uses it; it is the element type of tjGoods in HomeShopPageEntity.DataBean.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据：轮播图、今日折扣
 */
public class HomeEntity {

    /**
     * This list is null rather than empty when nothing filled it, so callers must check it before
     * iterating; the same holds for dcGoods.
     */
    private List<BannerListBean> bannerList;
    private List<DcGoodsBean> dcGoods;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<DcGoodsBean> getDcGoods() {
        return dcGoods;
    }

    /**
     * A single banner. type, subType and relId are plain strings with no validation, so code that
     * branches on type must handle unknown values and null.
     */
    public static class BannerListBean {

        private String name;
        private String imgUrl;
        private String type;//link外链，innerApp app内功能
        private String subType;
        private String relId;
        private String remarks;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getType() {
            return type;
        }

        public String getSubType() {
            return subType;
        }

        public String getRelId() {
            return relId;
        }

        public String getRemarks() {
            return remarks;
        }
    }

    /**
     * A discounted item; img, defaultSpec and tag are separate objects, and each can be null on
     * its own.
     */
    public static class DcGoodsBean {

        private String name;
        private String shopId;
        private double discount;//折扣
        private FileListEntity img;
        private DefaultSpecBean defaultSpec;
        private TagEntity tag;

        public String getName() {
            return name;
        }

        public String getShopId() {
            return shopId;
        }

        public double getDiscount() {
            return discount;
        }

        public FileListEntity getImg() {
            return img;
        }

        public DefaultSpecBean getDefaultSpec() {
            return defaultSpec;
        }

        public TagEntity getTag() {
            return tag;
        }
    }

    /**
     * Has the same fields as DcGoodsBean plus monthSale. It is Serializable, but Java
     * serialization succeeds only if the referenced FileListEntity, DefaultSpecBean and TagEntity
     * instances are serializable too.
     */
    public static class TjGoodsBean implements Serializable {

        private String name;
        private String shopId;
        /**
         * Kept as a string, so sorting or summing sales needs parsing first; as text, "9" sorts
         * after "10".
         */
        private String monthSale;
        private double discount;
        private FileListEntity img;
        private DefaultSpecBean defaultSpec;
        private TagEntity tag;

        public String getName() {
            return name;
        }

        public String getShopId() {
            return shopId;
        }

        public String getMonthSale() {
            return monthSale;
        }

        public double getDiscount() {
            return discount;
        }

        public FileListEntity getImg() {
            return img;
        }

        public DefaultSpecBean getDefaultSpec() {
            return defaultSpec;
        }

        public TagEntity getTag() {
            return tag;
        }
    }
}
