/*
 * Callbacks like ShopTagView's but without tagAdd: a tag list plus finished tagRel and shopDes
 * calls.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.TagEntity;

import java.util.List;

public interface TagView extends BaseView {

    void tagList(List<TagEntity> data);

    void tagRel();

    void shopDes();
}
