/*
 * One shop coupon with id, name, face value, minimum spend, validity window and a taken flag; it
 * is Serializable, like ShopDetailEntity, which holds a list of it.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 店铺优惠券
 */
public class ShopCouponEntity implements Serializable {

    private String id;
    private String name;
    private String faceValue;
    private String minCost;
    private String startTime;
    private String endTime;
    private boolean taken;//是否已领取

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getMinCost() {
        return minCost;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isTaken() {
        return taken;
    }

    /**
     * Taken is the only field with a setter, so it can change after loading.
     */
    public void setTaken(boolean taken) {
        this.taken = taken;
    }
}
