/*
 * Holds a building name and its list of floors; a picker built on IPickerViewData shows the name
 * as each option's text.
 */
package com.edu.xfx.member.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 楼栋及楼层
 */
public class BuildIngEntity implements IPickerViewData {

    private String name;
    /**
     * Nothing in this class assigns layer, so it stays null unless it is filled from outside.
     */
    private List<String> layer;

    public BuildIngEntity(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public List<String> getLayer() {
        return layer;
    }
}
