/*
 * Receives tags as a list of TagEntity. Adding a tag reports completion with no data.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.TagEntity;

import java.util.List;

public interface ProductTagView extends BaseView {

    void tagList(List<TagEntity> data);

    void tagAdd();
}
