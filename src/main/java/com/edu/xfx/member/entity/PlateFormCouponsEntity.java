/*
 * A read-only coupon entry with an id, a name and a face value kept as a string.
 */
package com.edu.xfx.member.entity;

public class PlateFormCouponsEntity {

    private String id;
    private String name;
    private String faceValue;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFaceValue() {
        return faceValue;
    }
}
