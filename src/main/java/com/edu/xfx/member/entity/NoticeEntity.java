/*
 * Holds a page of shop notices; each Serializable entry has an id, relId, shop name and the notice
 * text in remarks. There are no setters, and unset fields are null.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺公告
 */
public class NoticeEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String relId;
        private String shopName;
        private String remarks;

        public String getId() {
            return id;
        }

        public String getRelId() {
            return relId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
