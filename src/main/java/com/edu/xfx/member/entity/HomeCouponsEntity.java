/*
 * Serializable home page coupon with the same fields as CouponsEntity.DataBean minus the validity
 * times and the select flag; every field is read-only here.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 首页优惠券
 */
public class HomeCouponsEntity implements Serializable {

    private String name;
    private String type;
    /**
     * faceValue is text while minCost is a double, so parse it before comparing the two.
     */
    private String faceValue;
    private double minCost;
    private String publisherId;
    private String shopId;
    private String shopImg;
    private String shopName;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public double getMinCost() {
        return minCost;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getShopName() {
        return shopName;
    }
}
