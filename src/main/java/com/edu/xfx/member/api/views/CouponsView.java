/*
 * getCoupons reports completion without data, while getCouponsSelfList receives a CouponsEntity.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.CouponsEntity;

public interface CouponsView extends BaseView {

    void getCoupons();

    void getCouponsSelfList(CouponsEntity data);
}
