/*
 * Callbacks delivering a shopping car list and reporting a finished add-or-edit or delete.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ShoppingCarEntity;

import java.util.List;

public interface ShoppingCarView extends BaseView {

    void shoppingCarAddEdit();

    void shoppingCarDel();

    void shoppingList(List<ShoppingCarEntity> data);
}
