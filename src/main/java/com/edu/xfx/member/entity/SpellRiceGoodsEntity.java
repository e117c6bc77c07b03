/*
 * One page of group-meal goods: data holds DataBean entries, each linking an id, relId and
 * parentId to a GoodsListBean along with a count and the val discount.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 拼饭菜品分页列表
 */
public class SpellRiceGoodsEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String relId;
        private String parentId;
        /**
         * count is a String here, not an int, so callers must parse it before doing arithmetic; a
         * non-numeric value fails at that point.
         */
        private String count;
        private double val;//拼饭折扣
        private ProductManageByTypeEntity.GoodsListBean goods;

        public String getId() {
            return id;
        }

        public String getRelId() {
            return relId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getCount() {
            return count;
        }

        public double getVal() {
            return val;
        }

        public ProductManageByTypeEntity.GoodsListBean getGoods() {
            return goods;
        }
    }
}
