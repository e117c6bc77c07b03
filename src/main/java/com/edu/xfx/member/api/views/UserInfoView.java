/*
 * Single callback handing the page a UserInfoEntity.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.UserInfoEntity;

public interface UserInfoView extends BaseView {

    void userInfo(UserInfoEntity data);
}
