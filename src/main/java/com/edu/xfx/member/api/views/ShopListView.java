/*
 * Receives the shop listing as one ShopListEntity.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ShopListEntity;

public interface ShopListView extends BaseView {

    void getShopList(ShopListEntity data);
}
