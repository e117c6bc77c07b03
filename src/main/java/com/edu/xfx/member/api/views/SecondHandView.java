/*
 * Both the public and own listings arrive as SecondHandEntity, and details arrive as
 * SecondDetailEntity. Delete and add-or-edit pass strings.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.SecondDetailEntity;
import com.edu.xfx.member.entity.SecondHandEntity;

/**
 * 二手
 */
public interface SecondHandView extends BaseView {

    void secondHandList(SecondHandEntity data);

    void secondHandMyList(SecondHandEntity data);

    void secondHandDel(String data);

    void secondHandAddEdit(String id);

    void secondHandDetail(SecondDetailEntity data);
}
