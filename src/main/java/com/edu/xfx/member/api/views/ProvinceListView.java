/*
 * Receives a list of ProvinceEntity through one method and declares nothing else.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ProvinceEntity;

import java.util.List;

public interface ProvinceListView extends BaseView {

    void provinceList(List<ProvinceEntity> data);
}
