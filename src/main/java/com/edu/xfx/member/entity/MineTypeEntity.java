/*
 * A mutable pair of a display name and an int icon value; they start as null and 0 until set.
 */
package com.edu.xfx.member.entity;

/**
 * 我的页面功能入口
 */
public class MineTypeEntity {

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
