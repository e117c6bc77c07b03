/*
 * Paged building list response whose items carry only an id and remarks; the items are
 * Serializable but the outer wrapper is not.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 楼栋分页列表
 */
public class BuildingEntity2 {

    /**
     * Null until it is populated, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String remarks;

        public String getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
