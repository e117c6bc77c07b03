/*
 * The take-food result comes as a plain string.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;

public interface RiderTakeFoodView extends BaseView {

    void riderTakeFood(String data);
}
