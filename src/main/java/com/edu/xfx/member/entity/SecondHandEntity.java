/*
 * Holds one page of second-hand listings, each DataBean giving id, name, school name, original and
 * selling price, view count and photos, a subset of SecondDetailEntity's fields.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 二手分页列表
 */
public class SecondHandEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String eduAgencyName;
        /**
         * Prices and view count are strings here too, so display needs no conversion but sorting
         * or math needs parsing.
         */
        private String originalPrice;
        private String sellPrice;
        private String viewCount;
        private List<FileListEntity> fileList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEduAgencyName() {
            return eduAgencyName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getViewCount() {
            return viewCount;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }
    }
}
