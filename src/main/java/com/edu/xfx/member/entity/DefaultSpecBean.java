/*
 * Describes one product specification in numeric form: id, name, goods price, box price, stock,
 * maximum stock, and the two flags nextFull and isDefault. DefaultSpecBeanEntity keeps the same
 * prices and stocks as strings, so moving data between the two needs parsing or formatting.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

public class DefaultSpecBean implements Serializable {

    private String id;
    private String name;
    private double goodsPrice;
    private double boxPrice;
    private int maxStock;//规格库存


    public int getMaxStock() {
        return maxStock;
    }

    public void setMaxStock(int maxStock) {
        this.maxStock = maxStock;
    }

    private boolean nextFull;

    public boolean isNextFull() {
        return nextFull;
    }

    public void setNextFull(boolean nextFull) {
        this.nextFull = nextFull;
    }

    private boolean isDefault;
    private int stock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }


    /**
     * The accessors are named isIsDefault and setIsDefault while the field is isDefault. Code or
     * mappers that match by accessor name must use these names.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }


}
