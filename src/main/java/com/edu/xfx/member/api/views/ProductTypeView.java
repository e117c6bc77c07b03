/*
 * Lists arrive as ProductTypeEntity, and an add or edit passes back a ProductTypeAddEditEntity.
 * Delete and sort pass strings.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.ProductTypeAddEditEntity;
import com.edu.xfx.member.entity.ProductTypeEntity;

import java.util.List;

public interface ProductTypeView extends BaseView {

    void productTypeList(List<ProductTypeEntity> data);

    void productTypeDel(String data);

    void productTypeAddEdit(ProductTypeAddEditEntity data);

    void productTypeSort(String data);
}
