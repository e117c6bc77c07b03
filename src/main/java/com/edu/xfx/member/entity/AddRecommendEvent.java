/*
 * Carries a msg string set in the constructor; no getter exposes it.
 */
package com.edu.xfx.member.entity;

/**
 * 添加推荐菜品成功
 */
public class AddRecommendEvent {

    private String msg;

    public AddRecommendEvent(String msg) {
        this.msg = msg;
    }
}
