/*
 * Receives the building list as one BuildingEntity2 object. Add, edit and delete report completion
 * without any data.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.BuildingEntity2;

/**
 * 设置-我的楼层相关
 */
public interface BuildingView extends BaseView {

    void buildingList(BuildingEntity2 data);

    void buildingAdd();

    void buildingEdit();

    void buildingDel();
}
