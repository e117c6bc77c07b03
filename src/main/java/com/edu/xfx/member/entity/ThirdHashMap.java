/*
 * Write-only record of a third-party account: type, id, display name and image, set through
 * setters. Despite its name, it is a plain bean and not a Map.
 */
package com.edu.xfx.member.entity;

/**
 * 第三方账号信息
 */
public class ThirdHashMap {

    private String thirdType;
    private String thirdId;
    private String thirdName;
    private String thirdImg;

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public void setThirdImg(String thirdImg) {
        this.thirdImg = thirdImg;
    }
}
