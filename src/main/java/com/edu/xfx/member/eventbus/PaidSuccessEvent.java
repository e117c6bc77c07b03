/*
 * Keeps a msg string without any getter, so a receiver acts on the event's arrival alone.
 */
package com.edu.xfx.member.eventbus;

/**
 * describe:支付成功，刷新页面
 */
public class PaidSuccessEvent {
    private String msg;

    public PaidSuccessEvent(String msg) {
        this.msg = msg;
    }
}
