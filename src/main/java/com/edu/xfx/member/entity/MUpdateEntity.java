/*
 * Describes an available app version as read-only fields.
 */
package com.edu.xfx.member.entity;

/**
 * 版本更新
 */
public class MUpdateEntity {

    private String name;//版本名称
    /**
     * As an int, number compares numerically (10 is greater than 9), while name is display text
     * and compares as a string.
     */
    private int number;//版本号
    private String download;//下载地址
    private String size;
    private String remarks;//更新内容
    /**
     * Defaults to false when absent, so a missing value reads the same as an explicit false.
     */
    private boolean force;//是否强制更新

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getDownload() {
        return download;
    }

    public String getSize() {
        return size;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isForce() {
        return force;
    }
}
