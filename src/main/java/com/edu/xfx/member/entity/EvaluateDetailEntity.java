/*
 * Read-only review detail combining the shop, the review text and images, and the rider's remarks
 * and name. The total, packing and taste ratings are doubles, but the rider rating is an int.
 */
package com.edu.xfx.member.entity;

import java.util.List;

public class EvaluateDetailEntity {

    private String shopName;
    private String shopImg;
    private String createDate;
    private String remarks;
    private String riderRemarks;
    private double totalStar;
    private double packStar;
    private double tasteStar;
    /**
     * An int, unlike the other ratings, so it cannot hold a fractional value.
     */
    private int riderStar;
    /**
     * imgList and riderInfo stay null when they are absent, so check them before iterating or
     * reading the name.
     */
    private List<FileListEntity> imgList;
    private RiderInfoBean riderInfo;

    public String getShopName() {
        return shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRiderRemarks() {
        return riderRemarks;
    }

    public double getTotalStar() {
        return totalStar;
    }

    public double getPackStar() {
        return packStar;
    }

    public double getTasteStar() {
        return tasteStar;
    }

    public int getRiderStar() {
        return riderStar;
    }

    public List<FileListEntity> getImgList() {
        return imgList;
    }

    public RiderInfoBean getRiderInfo() {
        return riderInfo;
    }

    public static class RiderInfoBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
