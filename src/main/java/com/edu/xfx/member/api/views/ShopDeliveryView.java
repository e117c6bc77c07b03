/*
 * Fetching passes a ShopDeliveryEntity. Adding and updating the settings report completion with no
 * data.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ShopDeliveryEntity;

/**
 * 我的店铺-外卖配送设置
 */
public interface ShopDeliveryView extends BaseView {

    void shopDeliveryGet(ShopDeliveryEntity data);

    void addShopDelivery();

    void updateShopDelivery();
}
