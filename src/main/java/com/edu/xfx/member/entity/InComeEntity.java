/*
 * Holds income and order totals behind getters and setters: daily and cumulative revenue and
 * completed order counts are strings, while the freight subsidy is a double. With no declared
 * constructor, a new instance has null strings and a subsidy of 0.0 until the setters run.
 */
package com.edu.xfx.member.entity;

public class InComeEntity {

    private String dayIncome;//当天营收
    private String totalIncome;//累计营收
    private String dayOrder;//今日完成订单数
    private String totalOrder;//累计完成订单数
    /**
     * Numeric unlike the other totals, so it can be used in arithmetic directly, while the string
     * fields need parsing first.
     */
    private double subsidy;//运费补助

    public double getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(double subsidy) {
        this.subsidy = subsidy;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(String dayIncome) {
        this.dayIncome = dayIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getDayOrder() {
        return dayOrder;
    }

    public void setDayOrder(String dayOrder) {
        this.dayOrder = dayOrder;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }
}
