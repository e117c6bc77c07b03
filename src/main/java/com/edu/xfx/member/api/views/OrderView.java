/*
 * Receives results along the order flow: a preview list before submission, the submitted order,
 * paged lists, the detail, manage and delete results, and a WxResultEntity. Each step has its own
 * method, so an implementer can handle each one apart from the others.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.WxResultEntity;

import java.util.List;

public interface OrderView extends BaseView {

    void orderPre(List<PreShowOrderEntity> data);

    /**
     * Takes no parameter, so this path passes no error detail to the implementer.
     */
    void orderPreError();

    void orderSubmit(OrderSubmitEntity data);

    void orderPageList(BaseOrderEntity data);

    void orderDetail(OrderDetailEntity data);

    void orderManager(String data);

    void orderDel(Object data);

    void wxResult(WxResultEntity data);
}
