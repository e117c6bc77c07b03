/*
 * Write-only add-to-cart request: an id, the shop, the goods spec, the chosen attribute item ids,
 * a count, an isGroup flag and remarks. It is filled through setters and has no getters.
 */
package com.edu.xfx.member.entity;

/**
 * 加入购物车
 */
public class ShoppingCarAddEntity {

    private String id;
    private String shopId;
    private String goodsSpecId;
    private String goodsAttrItemIds;
    /**
     * count and isGroup are primitives, so an unset value stays 0 rather than null, unlike the
     * string fields.
     */
    private int count;
    private int isGroup;
    private String remarks;

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public void setGoodsAttrItemIds(String goodsAttrItemIds) {
        this.goodsAttrItemIds = goodsAttrItemIds;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
