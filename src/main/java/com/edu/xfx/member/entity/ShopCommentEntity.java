/*
 * Holds one page of shop reviews; each DataBean gives the reviewer, avatar, date, text, shop
 * reply, four star scores and images. DataBean is Serializable while the page wrapper is not, so
 * individual reviews can be passed on alone.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺评论分页列表
 */
public class ShopCommentEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String reviewer;
        private String headImg;
        private String createDate;
        private String remarks;
        private String shopReply;
        /**
         * Stars are floats, so fractional scores keep their value; an absent score reads as 0.0.
         */
        private float totalStar;
        private float tasteStar;
        private float packStar;
        private float riderStar;
        /**
         * Image list may be null when the source omits it, not only empty.
         */
        private List<FileListEntity> imgList;

        public String getReviewer() {
            return reviewer;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShopReply() {
            return shopReply;
        }

        public float getTotalStar() {
            return totalStar;
        }

        public float getTasteStar() {
            return tasteStar;
        }

        public float getPackStar() {
            return packStar;
        }

        public float getRiderStar() {
            return riderStar;
        }

        public List<FileListEntity> getImgList() {
            return imgList;
        }
    }
}
