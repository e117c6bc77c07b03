/*
 * Read-only business-hours slot: an id plus start and end strings, kept as received and not parsed
 * into times.
 */
package com.edu.xfx.member.entity;

/**
 * 店铺营业时间
 */
public class ShopTimeEntity {

    private String id;
    private String start;
    private String end;

    public String getId() {
        return id;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
