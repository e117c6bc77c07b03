/*
 * A write-only line item with a spec id, attribute names, a count and a discount. There are no
 * getters, so nothing here reads the values back; it is Serializable, and its four field names
 * match fields in PreShowOrderEntity.ItemListBean.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 预下单商品
 */
public class OrderPreMapEntity implements Serializable {

    private String goodsSpecId;
    private String goodsAttrItemName;
    private int count;
    private double discount;

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public void setGoodsAttrItemName(String goodsAttrItemName) {
        this.goodsAttrItemName = goodsAttrItemName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
