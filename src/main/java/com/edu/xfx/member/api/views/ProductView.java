/*
 * Receives product-management results: attribute lists, per-type product lists, and string results
 * for sorting and saving. productChangeById and productDel take no parameter and only signal
 * completion.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.AttrListBeanEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;

import java.util.List;

public interface ProductView extends BaseView {

    void productAttrList(List<AttrListBeanEntity> data);

    void productSortById(String data);

    void productAddEdit(String data);

    void productChangeById();

    /**
     * This has the same signature as ShopInfoView.productManagerByTypeList, so a class
     * implementing both interfaces satisfies both with one method.
     */
    void productManagerByTypeList(List<ProductManageByTypeEntity> data);

    void productDel();
}
