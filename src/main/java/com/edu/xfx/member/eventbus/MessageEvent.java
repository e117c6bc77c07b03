/*
 * Stores msg with no getter, so a receiver can only react to the event's arrival.
 */
package com.edu.xfx.member.eventbus;

/**
 * describe:消息已读，刷新未读消息数量
 */
public class MessageEvent {
    private String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }
}
