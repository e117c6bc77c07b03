/*
 * Wraps a msg string but exposes no getter for it.
 */
package com.edu.xfx.member.eventbus;

/**
 * describe:搜索
 */
public class SearchEvent {
    private String msg;

    public SearchEvent(String msg) {
        this.msg = msg;
    }
}
