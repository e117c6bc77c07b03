/*
 * Calls each page supplies for its presenter: show and close loading, and show a message.
 */
package com.edu.xfx.member.base;

/**
 * 所有页面接口的父接口
 */
public interface BaseView {
    void showLoading();

    void closeLoading();

    void showToast(String msg);
}
