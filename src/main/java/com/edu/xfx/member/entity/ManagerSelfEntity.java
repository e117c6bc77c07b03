/*
 * A read-only summary of today's income, today's orders, trade income and order figures. All of
 * them are strings, so any arithmetic must parse them first.
 */
package com.edu.xfx.member.entity;

public class ManagerSelfEntity {

    private String todayIncome;
    private String todayOrder;
    private String tradeIncome;
    private String order;

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getTodayOrder() {
        return todayOrder;
    }

    public String getTradeIncome() {
        return tradeIncome;
    }

    public String getOrder() {
        return order;
    }
}
