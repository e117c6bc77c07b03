/*
 * Both open/close operations report completion without any data.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

/**
 * 店铺开关
 */
public interface ShopOpenCloseView extends BaseView {

    void shopCloseOpenByEdu();  // 校园管控店铺开关

    void shopEditCloseOpen();
}
