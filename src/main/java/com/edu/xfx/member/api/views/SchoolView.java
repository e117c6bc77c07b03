/*
 * Receives a list of SchoolCityEntity through its only method.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.SchoolCityEntity;

import java.util.List;

/**
 * 学校相关
 */
public interface SchoolView extends BaseView {

    void schoolList(List<SchoolCityEntity> data);
}
