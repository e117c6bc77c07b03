/*
 * Serves both as a single shop option built from name and id and as a page wrapper whose data list
 * holds shop DataBean entries with images.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家列表
 */
public class ShopListEntity {

    private String id;
    private String name;
    private List<DataBean> data;

    /**
     * Argument order is name then id; data stays null for objects built here.
     */
    public ShopListEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private List<FileListEntity> fileList;

        /**
         * Same name-then-id order; fileList stays null.
         */
        public DataBean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }
    }
}
