/*
 * The logout result arrives as a string parameter named id.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface LogOutView extends BaseView {

    void logout(String id);
}
