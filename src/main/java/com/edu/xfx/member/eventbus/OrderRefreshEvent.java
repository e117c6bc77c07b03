/*
 * Carries the rider order page index, fixed in the constructor and read through getIndex.
 */
package com.edu.xfx.member.eventbus;

/**
 * describe:骑手订单刷新，index为当前页下标
 */
public class OrderRefreshEvent {
    private int index;

    public OrderRefreshEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
