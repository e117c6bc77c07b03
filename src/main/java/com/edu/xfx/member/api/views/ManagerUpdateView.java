/*
 * Shop, education and rider updates each pass a plain string.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface ManagerUpdateView extends BaseView {

    void shopUpdate(String data);

    void eduUpdate(String data);

    void riderUpdate(String data);

}
