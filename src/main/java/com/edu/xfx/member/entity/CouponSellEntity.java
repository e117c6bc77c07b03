/*
 * Describes a coupon offered for sale: id, name, eduAgencyId and eduName, validity in hours, face
 * value, total, limit count, minimum cost and discount. The fields are public and also have getter
 * and setter pairs, so both ways of access read and write the same storage. total is a String
 * while the other amounts are numeric, so it needs parsing before any arithmetic.
 */
package com.edu.xfx.member.entity;

public class CouponSellEntity {

    public String id;
    public String name;
    public String eduAgencyId;
    /**
     * Primitive fields default to 0 or 0.0 when they are never set, so a zero here cannot be told
     * apart from a missing value.
     */
    public int validityHours;
    public double faceValue;
    public String total;
    public int limitCount;
    public double minCost;
    public double discount;
    public String eduName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEduAgencyId() {
        return eduAgencyId;
    }

    public void setEduAgencyId(String eduAgencyId) {
        this.eduAgencyId = eduAgencyId;
    }

    public int getValidityHours() {
        return validityHours;
    }

    public void setValidityHours(int validityHours) {
        this.validityHours = validityHours;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public double getMinCost() {
        return minCost;
    }

    public void setMinCost(double minCost) {
        this.minCost = minCost;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getEduName() {
        return eduName;
    }

    public void setEduName(String eduName) {
        this.eduName = eduName;
    }
}
