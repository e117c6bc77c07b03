/*
 * Receives coupon-sale results. couponSellList and couponUserList both take
 * List<CouponSellEntity>, so one entity type serves both listings, while detail records use a
 * separate CouponSellRecordEntity.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.CouponSellEntity;
import com.edu.xfx.member.entity.CouponSellRecordEntity;

import java.util.List;

public interface CouponSellView extends BaseView {

    void couponSellAdd();  // 添加

    void couponSellDel();  // 删除

    void couponSellList(List<CouponSellEntity> data);  // 列表

    void couponBuy(String data);  // 购买优惠券

    void couponUserList(List<CouponSellEntity> data);  // 用户优惠券记录

    void couponSellRecord(CouponSellRecordEntity data);  // 优惠卷明细
}
