/*
 * Wraps the hot search words; each DataBean holds its word in the remarks field, read through
 * getRemarks().
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 搜索热词
 */
public class SearchKeyEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String remarks;

        public String getRemarks() {
            return remarks;
        }
    }
}
