/*
 * Read-only holder for a list of image entries, each with ids, names, a shop reference, a sort
 * number and one image file. It has no setters or constructors, so its fields can only be filled
 * reflectively, as by a JSON deserializer, and getData() returns null when the list was absent.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播图、胶囊图、弹窗图、开屏图
 */
public class ImgBannerListEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Serializable, unlike the outer class, so a single entry can be put into an Intent or Bundle.
     */
    public static class Data implements Serializable {

        private String id;
        private String name;
        private String subType;
        private String relId;
        private String remarks;
        private String shopId;
        private String shopName;
        private int sortNum;
        private FileListEntity img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubType() {
            return subType;
        }

        public String getRelId() {
            return relId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getSortNum() {
            return sortNum;
        }

        public FileListEntity getImg() {
            return img;
        }
    }
}
