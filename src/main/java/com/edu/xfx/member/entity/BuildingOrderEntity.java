/*
 * Read-only pair of a floor name and a count, both kept as text.
 */
package com.edu.xfx.member.entity;

public class BuildingOrderEntity {

    private String floorName;
    private String num;

    public String getFloorName() {
        return floorName;
    }

    public String getNum() {
        return num;
    }
}
