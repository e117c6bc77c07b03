/*
 * Holds the campuses a shop delivers to; each Serializable DataBean gives a record id, the school
 * id and name, and remarks.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺配送校区
 */
public class ShopDeliveryEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Two ids: id for this entry, eduAgencyId for the school it refers to.
         */
        private String id;
        private String eduAgencyId;
        private String eduAgencyName;
        private String remarks;

        public String getId() {
            return id;
        }

        public String getEduAgencyId() {
            return eduAgencyId;
        }

        public String getEduAgencyName() {
            return eduAgencyName;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
