/*
 * Carries one page of recommended dishes. Each entry bundles identity, shop, sales figures, a
 * discount, and the spec and attribute lists used to pick a variant. Nothing has a setter, so
 * entries are read as delivered: unset numbers stay 0.0 or false, and unset objects stay null.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 推荐菜品分页列表
 */
public class HomeRecommendProductPageEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String remarks;
        private String shopId;
        private String shopName;
        /**
         * monthSale, totalSale and avgTotalStar are strings, so numeric comparisons need parsing.
         */
        private String monthSale;
        private String totalSale;
        private String avgTotalStar;
        private double discount;
        private boolean isSingle;//是否单规格
        private FileListEntity img;
        private DefaultSpecBean defaultSpec;
        private TagEntity tag;
        /**
         * attrList and specList can each be null, independently of defaultSpec, so check each one
         * before iterating.
         */
        private List<AttrListEntity> attrList;
        private List<SpecListEntity> specList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getMonthSale() {
            return monthSale;
        }

        public String getTotalSale() {
            return totalSale;
        }

        public String getAvgTotalStar() {
            return avgTotalStar;
        }

        public double getDiscount() {
            return discount;
        }

        /**
         * Returns false when the field was never filled, so an absent value reads the same as an
         * explicit false.
         */
        public boolean isSingle() {
            return isSingle;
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

        public List<AttrListEntity> getAttrList() {
            return attrList;
        }

        public List<SpecListEntity> getSpecList() {
            return specList;
        }
    }
}
