/*
 * Holds the detail of one second-hand listing: seller name, nickname, avatar and phone, the
 * school, prices, counters, photos and the viewer's collect and praise flags. Most fields are
 * read-only, but the collect and praise counts and flags have setters, so they can be changed in
 * place without reloading the whole object.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 二手详情
 */
public class SecondDetailEntity {

    private String name;
    private String nickname;
    private String headImg;
    private String phone;
    private String createDate;
    private String remarks;
    private String eduAgencyId;
    private String eduAgencyName;
    /**
     * Both prices are strings; parse them before any arithmetic or comparison.
     */
    private String originalPrice;
    private String sellPrice;
    /**
     * View and comment counts are strings, unlike the int collect and praise counts below, so they
     * cannot be incremented directly.
     */
    private String viewCount;
    private String commentCount;
    private int collectCount;
    private int praiseCount;
    /**
     * These flags default to false when the source leaves them out.
     */
    private boolean canCollect;
    private boolean canPraise;
    private List<FileListEntity> fileList;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getEduAgencyId() {
        return eduAgencyId;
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

    public String getCommentCount() {
        return commentCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isCanCollect() {
        return canCollect;
    }

    public void setCanCollect(boolean canCollect) {
        this.canCollect = canCollect;
    }

    public boolean isCanPraise() {
        return canPraise;
    }

    public void setCanPraise(boolean canPraise) {
        this.canPraise = canPraise;
    }

    public List<FileListEntity> getFileList() {
        return fileList;
    }
}
