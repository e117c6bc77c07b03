/*
 * Receives income data as one InComeEntity through its single method.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.InComeEntity;

public interface InComeView extends BaseView {

    void inCome(InComeEntity data);
}
