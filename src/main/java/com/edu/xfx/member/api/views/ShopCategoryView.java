/*
 * Receives a list of ShopCategoryEntity through one method.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ShopCategoryEntity;

import java.util.List;

public interface ShopCategoryView extends BaseView {

    void shopCategoryList(List<ShopCategoryEntity> data);
}
