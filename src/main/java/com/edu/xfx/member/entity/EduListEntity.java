/*
 * Serializable school record carrying a service phone, delivery fee, rider subsidy and shop-hours
 * settings, all read-only.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 学校
 */
public class EduListEntity implements Serializable {

    private String id;
    private String name;
    private String kfPhone;//客服电话
    private double expressFee;
    private double riderSubsidy;
    /**
     * Primitive boolean, so it reads false when absent; shopTimes next to it is raw text that the
     * caller has to parse.
     */
    private boolean shopTimeOpen;
    private String shopTimes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKfPhone() {
        return kfPhone;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public double getRiderSubsidy() {
        return riderSubsidy;
    }

    public boolean getShopTimeOpen() {
        return shopTimeOpen;
    }

    public String getShopTimes() {
        return shopTimes;
    }
}
