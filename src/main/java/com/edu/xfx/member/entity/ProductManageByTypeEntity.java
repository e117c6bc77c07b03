/*
 * Groups dishes under one type: the group's id and name plus a list of dish entries. Unlike most
 * entities here, the dish entries have many setters, so one object serves as received data and
 * also as a working copy whose selection, grouping, attributes and specs can change in place. Both
 * levels are Serializable, so a group or a single dish can be passed where serialization is
 * required, provided the entity objects they reference are serializable too.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 按类型分组的菜品
 */
public class ProductManageByTypeEntity implements Serializable {

    private String id;
    private String name;
    /**
     * Null when unset, so check it before iterating.
     */
    private List<GoodsListBean> goodsList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * One dish entry, carrying shop, sales, grouping, attribute and spec data along with a
     * selection count.
     */
    public static class GoodsListBean implements Serializable {

        private String id;
        /**
         * id and goodId are separate fields, each with its own setter, and nothing here keeps them
         * equal, so code that needs one must not assume the other holds the same value.
         */
        private String goodId;
        private String typeId;
        private String typeName;
        private String name;
        private String remarks;
        private String shopId;
        private String shopName;
        private String shopImg;
        private String arrivedTime;
        private String avgTotalStar;
        private String monthSale;
        private String totalSale;
        /**
         * count is a string while selectCount is an int, so combining them needs parsing, as in
         * Integer.parseInt("3") before adding to selectCount. A null or non-numeric count would
         * throw at that point.
         */
        private String count;
        private String parentId;
        private String groupNo;
        /**
         * An int, unlike groupNo, which is a string; 0 when unset.
         */
        private int groupTime;
        /**
         * goodsAttrItemIds and goodsAttrItemNames are single strings, not lists, and nothing here
         * defines their layout; keep the ids and names in step when changing either.
         */
        private String goodsAttrItemIds;
        private String goodsAttrItemNames;
        private double discount;
        private int selectCount;//已选数量
        /**
         * isSingle, isSale and isRecommend default to false when absent.
         */
        private boolean isSingle;
        private boolean isSale;
        private boolean isRecommend;
        private FileListEntity img;
        private DefaultSpecBean defaultSpec;
        private TagEntity tag;
        private List<AttrListEntity> attrList;
        private List<SpecListEntity> specList;

        /**
         * Reads the same field as isRecommend(), so the two getters always return the same value;
         * the field has no setter.
         */
        public boolean isIsRecommend() {
            return isRecommend;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopImg() {
            return shopImg;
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

        public void setMonthSale(String monthSale) {
            this.monthSale = monthSale;
        }

        public String getTotalSale() {
            return totalSale;
        }

        public void setTotalSale(String totalSale) {
            this.totalSale = totalSale;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public int getGroupTime() {
            return groupTime;
        }

        public void setGroupTime(int groupTime) {
            this.groupTime = groupTime;
        }

        public String getGoodsAttrItemIds() {
            return goodsAttrItemIds;
        }

        public void setGoodsAttrItemIds(String goodsAttrItemIds) {
            this.goodsAttrItemIds = goodsAttrItemIds;
        }

        public String getGoodsAttrItemNames() {
            return goodsAttrItemNames;
        }

        public void setGoodsAttrItemNames(String goodsAttrItemNames) {
            this.goodsAttrItemNames = goodsAttrItemNames;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getSelectCount() {
            return selectCount;
        }

        /**
         * Accepts any int, including negatives; nothing here bounds it.
         */
        public void setSelectCount(int selectCount) {
            this.selectCount = selectCount;
        }

        public boolean isSingle() {
            return isSingle;
        }

        /**
         * The setter drops the field's "is" prefix, so setSingle writes isSingle, and setSale
         * likewise writes isSale.
         */
        public void setSingle(boolean isSingle) {
            this.isSingle = isSingle;
        }

        public boolean isSale() {
            return isSale;
        }

        public void setSale(boolean isSale) {
            this.isSale = isSale;
        }

        public boolean isRecommend() {
            return isRecommend;
        }

        public FileListEntity getImg() {
            return img;
        }

        /**
         * img, defaultSpec, tag, attrList and specList can be replaced through their setters. Each
         * setter stores the reference it is given, so later changes to a list passed in show up
         * through this object.
         */
        public void setImg(FileListEntity img) {
            this.img = img;
        }

        public DefaultSpecBean getDefaultSpec() {
            return defaultSpec;
        }

        public void setDefaultSpec(DefaultSpecBean defaultSpec) {
            this.defaultSpec = defaultSpec;
        }

        public TagEntity getTag() {
            return tag;
        }

        public void setTag(TagEntity tag) {
            this.tag = tag;
        }

        public List<AttrListEntity> getAttrList() {
            return attrList;
        }

        public void setAttrList(List<AttrListEntity> attrList) {
            this.attrList = attrList;
        }

        public List<SpecListEntity> getSpecList() {
            return specList;
        }

        public void setSpecList(List<SpecListEntity> specList) {
            this.specList = specList;
        }
    }
}
