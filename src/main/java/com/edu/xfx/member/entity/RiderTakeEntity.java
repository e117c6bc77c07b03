/*
 * Immutable option for the rider pick-up filter: an int id and a label, set once by the
 * constructor.
 */
package com.edu.xfx.member.entity;

/**
 * 骑手取餐筛选
 */
public class RiderTakeEntity {

    private int id;
    private String name;

    public RiderTakeEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
