/*
 * Holds one page of merchants. Each entry carries contact details, timing and sales text, a star
 * total with its score count, a tag and images. Entries are Serializable, so one can be handed on
 * where serialization is required, but the page wrapper cannot.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家分页列表
 */
public class MerchantListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String contractor;
        private String phone;
        private String createDate;
        private String arrivedTime;
        private String shopTime;
        private String monthSale;
        private String startPrice;
        /**
         * totalStar is a double and scoreCount an int, while the other numbers in this class are
         * strings.
         */
        private double totalStar;
        private int scoreCount;
        private TagEntity shopTag;
        private List<FileListEntity> fileList;

        /**
         * This is the only constructor, so the class has no no-argument constructor. It takes name
         * first and id second, and an entry built this way has every other field null, totalStar
         * 0.0 and scoreCount 0. Swapping the two arguments still compiles without error, because
         * both are strings.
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

        public String getContractor() {
            return contractor;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getArrivedTime() {
            return arrivedTime;
        }

        public String getShopTime() {
            return shopTime;
        }

        public String getMonthSale() {
            return monthSale;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public double getTotalStar() {
            return totalStar;
        }

        public int getScoreCount() {
            return scoreCount;
        }

        public TagEntity getShopTag() {
            return shopTag;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }
    }
}
