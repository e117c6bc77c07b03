/*
 * Holds one page of riders, each DataBean giving id, account id, name, sex, phone, creation date
 * and files. DataBean is Serializable but the outer list wrapper is not, so single riders can go
 * through Java serialization while the page cannot.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 骑手分页列表
 */
public class RiderListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String accountId;
        private String name;
        private String sex;
        private String phone;
        private String createDate;
        private List<FileListEntity> fileList;

        /**
         * Parameters are name first, then id, opposite to field order; every other field stays
         * null.
         */
        public DataBean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }
    }
}
