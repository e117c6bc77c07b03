/*
 * Receives a bare list of BuildingOrderEntity through one method, with no wrapper entity around
 * it.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.BuildingOrderEntity;

import java.util.List;

public interface BuildingOrderView extends BaseView {

    void buildingOrder(List<BuildingOrderEntity> data);
}
