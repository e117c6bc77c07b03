/*
 * Carries the merchant name to search for, set once and read through getName.
 */
package com.edu.xfx.member.eventbus;

/**
 * describe:按名称搜索商家
 */
public class SearchMerchantEvent {
    private String name;

    public SearchMerchantEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
