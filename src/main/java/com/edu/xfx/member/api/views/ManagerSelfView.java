/*
 * Receives one ManagerSelfEntity through its only method.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ManagerSelfEntity;

public interface ManagerSelfView extends BaseView {

    void managerSelf(ManagerSelfEntity data);
}
