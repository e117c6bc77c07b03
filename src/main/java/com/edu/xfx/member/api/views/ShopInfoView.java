/*
 * Receives the shop detail, shop comments and per-type product lists. The last method has exactly
 * the same signature as the one in ProductView, so one implementation can satisfy both.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;

import java.util.List;

public interface ShopInfoView extends BaseView {

    void shopDetailInfo(ShopDetailEntity data);

    void shopCommentList(ShopCommentEntity data);

    void productManagerByTypeList(List<ProductManageByTypeEntity> data);
}
