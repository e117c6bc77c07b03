/*
 * Receives the order page as BaseOrderEntity, the same type that OrderView and RiderOrderView use.
 * Refund, rider-change and refunded-amount results are strings.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.BaseOrderEntity;

public interface ManagerOrderView extends BaseView {

    void managerOrder(BaseOrderEntity data);

    void orderRefunded(String data);

    void changeRider(String data);

    void managerRefundedAmount(String data);
}
