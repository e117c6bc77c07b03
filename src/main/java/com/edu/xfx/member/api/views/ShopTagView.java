/*
 * Callbacks that hand a page a tag list and report finished tagAdd, tagRel and shopDes calls.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.TagEntity;

import java.util.List;

public interface ShopTagView extends BaseView {

    void tagAdd();

    void tagList(List<TagEntity> data);

    void tagRel();

    void shopDes();
}
