/*
 * Receives a PhoneCouponsEntity as one object and platform coupons as a list. Giving a platform
 * coupon passes a string result.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.PhoneCouponsEntity;
import com.edu.xfx.member.entity.PlateFormCouponsEntity;

import java.util.List;

public interface PhoneCouponsView extends BaseView {

    void phoneCoupons(PhoneCouponsEntity data);

    void plateFormCoupons(List<PlateFormCouponsEntity> data);  // 平台列表

    void plateFormCouponsGive(String data);
}
