/*
 * Read-only city agent coupon. Money amounts are doubles, while the start and end times and the
 * total and used counts are strings, so callers must parse those before comparing them or doing
 * arithmetic.
 */
package com.edu.xfx.member.entity;

/**
 * 城市代理优惠券
 */
public class CityAgentCouponsEntity {

    private String id;
    private String name;
    /**
     * faceValue and minCost are primitive doubles, so a missing value reads as 0.0 rather than
     * null.
     */
    private double faceValue;
    private double minCost;
    private String startTime;
    private String endTime;
    private String total;
    private String usedCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public double getMinCost() {
        return minCost;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTotal() {
        return total;
    }

    public String getUsedCount() {
        return usedCount;
    }
}
