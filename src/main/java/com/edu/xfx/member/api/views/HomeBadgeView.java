package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

/**
 * 首页所有badge请求
 */
public interface HomeBadgeView extends BaseView {

    /**
     * 购物车数量
     * @param data
     */
    void shoppingCarNum(String data);

    /**
     * 未读消息数量
     * @param data
     */
    void messageUnReadNum(String data);
}
