/*
 * Declares one no-argument method, so only the call itself tells the implementer that account
 * destruction finished.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

/**
 * 注销账户
 */
public interface AccountDestroyView extends BaseView {

    void accountDestroy();
}
