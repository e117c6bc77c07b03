/*
 * Lists arrive as one ShopExpressEntity. Add and update report completion without data.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ShopExpressEntity;

/**
 * 批量快递
 */
public interface ShopExpressView extends BaseView {

    void shopExpressList(ShopExpressEntity data);

    void shopExpressAdd();

    void shopExpressUpdate();
}
