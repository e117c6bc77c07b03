/*
 * Receives feed data: the public and own listings share FindEntity, adds and deletes pass strings,
 * and a single item comes as FindDetailEntity.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.FindDetailEntity;
import com.edu.xfx.member.entity.FindEntity;

/**
 * 发现
 */
public interface FindView extends BaseView {

    void findList(FindEntity data);

    void findMyList(FindEntity data);

    void findAdd(String data);

    void findDel(String id);

    void findDetail(FindDetailEntity data);
}
