/*
 * Read-only keyword list: data holds DataBean entries with an id, remarks text and a sortNum.
 * Nothing here sorts by sortNum, so entries keep the order they arrived in.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 关键词
 */
public class SysDicEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String remarks;
        private int sortNum;

        public String getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getSortNum() {
            return sortNum;
        }
    }
}
