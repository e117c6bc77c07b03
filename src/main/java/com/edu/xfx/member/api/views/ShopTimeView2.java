/*
 * Callbacks delivering a shop time list and reporting a finished time add or update.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ShopTimeEntity;

import java.util.List;

public interface ShopTimeView2 extends BaseView {

    void shopTimeList2(List<ShopTimeEntity> data);

    void shopTimeAdd2();

    void shopTimeUpdate2();
}
