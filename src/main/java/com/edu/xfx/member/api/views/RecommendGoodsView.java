/*
 * The listing arrives as a RecommendGoodEntity. Add and update report completion without data.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.RecommendGoodEntity;

public interface RecommendGoodsView extends BaseView {

    void recommendGoodList(RecommendGoodEntity data);  // 推荐商品列表

    void recommendGoodAdd();

    void recommendGoodUpdate();
}
