/*
 * Callbacks delivering a SysDicEntity and reporting a finished add or update.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.SysDicEntity;

public interface SysDicView extends BaseView {

    void sysDicList(SysDicEntity data);

    void sysDicAdd();

    void sysDicUpdate();
}
