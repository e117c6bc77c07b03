/*
 * Carries the four order-filter values of the manager view: shop ids, rider id, building name and
 * time, all fixed at construction. The constructor stores the list reference as given, so later
 * changes to the caller's list show through getShopIdList.
 */
package com.edu.xfx.member.eventbus;

import java.util.List;

/**
 * describe:管理端订单筛选
 */
public class ManagerOrderEvent {
    private List<String> shopIdList;//商家id
    private String riderId;//骑手id
    private String floorName;//楼栋
    private String time;//筛选时间

    public ManagerOrderEvent(List<String> shopIdList, String riderId, String floorName, String time) {
        this.shopIdList = shopIdList;
        this.riderId = riderId;
        this.floorName = floorName;
        this.time = time;
    }

    public List<String> getShopIdList() {
        return shopIdList;
    }

    public String getRiderId() {
        return riderId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getTime() {
        return time;
    }
}
