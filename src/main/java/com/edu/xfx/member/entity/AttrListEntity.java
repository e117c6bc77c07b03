/*
 * Read-only goods attribute whose items double as rows of a sectioned list. Each AttrItemListBean
 * is either a header row or a selectable value row, told apart by isHeader.
 */
package com.edu.xfx.member.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品属性及属性值
 */
public class AttrListEntity implements Serializable {

    private String id;
    private String name;
    private List<AttrItemListBean> attrItemList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AttrItemListBean> getAttrItemList() {
        return attrItemList;
    }

    /**
     * Extending JSectionEntity lets BaseRecyclerViewAdapterHelper section adapters call isHeader()
     * to decide whether to draw the row as a section header.
     */
    public static class AttrItemListBean extends JSectionEntity implements Serializable {

        private boolean isHeader;
        private String headName;
        private String objectId;//所属属性id，规格为-1
        private String id;
        private String name;
        private double goodPrice;
        private double boxPrice;
        /**
         * Selection state is kept on the row itself and stays false until setSelect changes it.
         */
        private boolean select;

        /**
         * For header rows, objectId, id and name stay null, both prices stay 0.0 and select stays
         * false.
         */
        public AttrItemListBean(boolean isHeader, String headName) {
            this.isHeader = isHeader;
            this.headName = headName;
        }

        /**
         * For value rows without prices, goodPrice and boxPrice stay 0.0, so getGoodPrice returns
         * 0.0 for such a row.
         */
        public AttrItemListBean(String objectId, String id, String name) {
            this.objectId = objectId;
            this.id = id;
            this.name = name;
        }

        /**
         * For value rows with prices; boxPrice is stored but has no getter.
         */
        public AttrItemListBean(String objectId, String id, String name, double goodPrice, double boxPrice) {
            this.objectId = objectId;
            this.id = id;
            this.name = name;
            this.goodPrice = goodPrice;
            this.boxPrice = boxPrice;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public String getHeadName() {
            return headName;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getGoodPrice() {
            return goodPrice;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
