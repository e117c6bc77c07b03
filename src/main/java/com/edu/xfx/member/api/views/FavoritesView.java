/*
 * Receives the favorites listing as a FavoritesEntity. Add and delete results arrive as untyped
 * Object values that implementers must cast before use.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.FavoritesEntity;

/**
 * 我的收藏相关
 */
public interface FavoritesView extends BaseView {

    void favoritesList(FavoritesEntity data);

    void favoritesDel(Object data);

    void favoritesAdd(Object productId);
}
