/*
 * Receives coupon lists as List<CityAgentCouponsEntity>. Adding and deleting are no-argument
 * calls, so they bring no coupon data back.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.CityAgentCouponsEntity;

import java.util.List;

/**
 * 城市代理发放代金券
 */
public interface CityAgentCouponsView extends BaseView {

    void couponsList(List<CityAgentCouponsEntity> data);  // 列表

    void couponsAdd();  // 添加

    void couponsDel();  // 删除
}
