/*
 * Single callback handing the page the String result of an edit.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface UserInfoEditView extends BaseView {

    void userInfoEdit(String data);
}
