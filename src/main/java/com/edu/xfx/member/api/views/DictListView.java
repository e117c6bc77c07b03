/*
 * Receives a list of DictEntity through a single method and has no other members to implement.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.DictEntity;

import java.util.List;

public interface DictListView extends BaseView {

    void dictList(List<DictEntity> data);
}
