/*
 * Receives one MyImgEntity through its only method.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.MyImgEntity;

public interface MyImgView extends BaseView {

    void myImgList(MyImgEntity data);

}
