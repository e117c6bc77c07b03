/*
 * Holds share ratios for income, city, canteen and a specific rider, together with a canteen id
 * and a rider id. Every value is a String that starts null, so callers parse the ratios
 * themselves.
 */
package com.edu.xfx.member.entity;

public class RatioEntity {

    private String incomeRatio;
    private String cityRatio;
    private String canteenRatio;

    public String getSpecRiderId() {
        return specRiderId;
    }

    public void setSpecRiderId(String specRiderId) {
        this.specRiderId = specRiderId;
    }

    /**
     * Nothing here links a ratio to an id: each setter changes only its own field and checks
     * nothing.
     */
    private String specRiderRatio;

    public String getIncomeRatio() {
        return incomeRatio;
    }

    public void setIncomeRatio(String incomeRatio) {
        this.incomeRatio = incomeRatio;
    }

    public String getCityRatio() {
        return cityRatio;
    }

    public void setCityRatio(String cityRatio) {
        this.cityRatio = cityRatio;
    }

    public String getCanteenRatio() {
        return canteenRatio;
    }

    public void setCanteenRatio(String canteenRatio) {
        this.canteenRatio = canteenRatio;
    }

    public String getSpecRiderRatio() {
        return specRiderRatio;
    }

    public void setSpecRiderRatio(String specRiderRatio) {
        this.specRiderRatio = specRiderRatio;
    }

    public String getCanteenId() {
        return canteenId;
    }

    public void setCanteenId(String canteenId) {
        this.canteenId = canteenId;
    }

    private String canteenId;
    private String specRiderId;
}
