/*
 * Groups account-maintenance results. Most arrive as plain strings, but forgetPassword takes the
 * same LoginRegisterEntity that LoginView uses for login and register.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.LoginRegisterEntity;

public interface AccountView extends BaseView {

    void changeMobile(String data);

    void updatePassword(String data);

    void forgetPassword(LoginRegisterEntity data);

    public void accountIsExit(String data);

    void bindThird(String data);

    void unbindThird(String data);
}
