/*
 * Group-meal category shown in a picker. getPickerViewText returns remarks, so a category with
 * null remarks gives a null picker label.
 */
package com.edu.xfx.member.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 拼饭分类
 */
public class SpellRiceGoodsSortEntity implements IPickerViewData {

    private int id;
    private String remarks;

    @Override
    public String getPickerViewText() {
        return remarks;
    }

    public int getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }
}
