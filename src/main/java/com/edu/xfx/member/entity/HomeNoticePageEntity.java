/*
 * Wraps one page of home notices as a list of entries, each with a related id, the notice text in
 * remarks and a creation date string. The page and its entries are Serializable and have no
 * setters.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页公告
 */
public class HomeNoticePageEntity implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String relId;
        private String remarks;
        /**
         * A raw string, so any date ordering or formatting must parse it first.
         */
        private String createDate;

        public String getRelId() {
            return relId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
