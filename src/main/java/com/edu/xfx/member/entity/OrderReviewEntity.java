/*
 * Holds one review of an order: star ratings for packing, taste, the rider and overall, two remark
 * texts, and a list of image files. All ratings are Strings, so a reader must parse them and
 * handle null.
 */
package com.edu.xfx.member.entity;

import java.util.List;

public class OrderReviewEntity {

    public List<FileListEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<FileListEntity> imgList) {
        this.imgList = imgList;
    }

    /**
     * This field is public and also has accessors, so code can replace the list either way. It
     * starts null rather than empty.
     */
    public List<FileListEntity> imgList;

    public String getPackStar() {
        return packStar;
    }

    public void setPackStar(String packStar) {
        this.packStar = packStar;
    }

    private String packStar;

    private String remarks;
    private String riderRemarks;
    private String riderStar;
    private String tasteStar;
    private String totalStar;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRiderRemarks() {
        return riderRemarks;
    }

    public void setRiderRemarks(String riderRemarks) {
        this.riderRemarks = riderRemarks;
    }

    public String getRiderStar() {
        return riderStar;
    }

    public void setRiderStar(String riderStar) {
        this.riderStar = riderStar;
    }

    public String getTasteStar() {
        return tasteStar;
    }

    public void setTasteStar(String tasteStar) {
        this.tasteStar = tasteStar;
    }

    public String getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(String totalStar) {
        this.totalStar = totalStar;
    }
}
