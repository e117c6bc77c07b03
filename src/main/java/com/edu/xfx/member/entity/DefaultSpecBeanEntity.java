/*
 * Holds a specification's goods price, box price, stock and maximum stock as strings, together
 * with the nextFull and isDefault flags, and keeps no id or name. The values are stored exactly as
 * given, so an empty or non-numeric string passes through unchanged and any parsing falls to the
 * caller.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

public class DefaultSpecBeanEntity implements Serializable{

    private String goodsPrice;
    private String boxPrice;
    private String maxStock;//规格库存
    private boolean nextFull;

    public String getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getMaxStock() {
        return maxStock;
    }

    public void setMaxStock(String maxStock) {
        this.maxStock = maxStock;
    }

    public boolean isNextFull() {
        return nextFull;
    }

    public void setNextFull(boolean nextFull) {
        this.nextFull = nextFull;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows because field
     * order does not matter, so these are the same fields the methods above read.
     */
    private boolean isDefault;
    private String stock;
}
