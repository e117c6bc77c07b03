/*
 * Receives order data on the rider side. Lists reuse BaseOrderEntity and details reuse
 * OrderDetailEntity from OrderView, so the same entities serve both interfaces.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;

/**
 * 骑手端订单相关
 */
public interface RiderOrderView extends BaseView {

    void riderOrderPageList(BaseOrderEntity data);  // 列表

    void riderOrderManager(String data);  // 管理相关

    void riderOrderDetail(OrderDetailEntity data); // 详情
}
