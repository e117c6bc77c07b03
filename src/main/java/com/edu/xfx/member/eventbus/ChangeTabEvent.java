/*
 * Carries one int, set in the constructor and read through getIndex; there is no setter.
 */
package com.edu.xfx.member.eventbus;

/**
 * describe:切换首页底部tab
 */
public class ChangeTabEvent {
    private int index;//tab下标

    public ChangeTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
