/*
 * Describes one specification of a goods item: id, name, goods and box prices as doubles, two
 * stock values and two flags. It is Serializable, so it can pass through Java serialization.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

public class SpecListEntity implements Serializable {


    private String id;
    private String name;
    private double goodsPrice;
    private double boxPrice;
    /**
     * Both stock values start as the string "99999" and stay Strings, so arithmetic on stock needs
     * parsing first.
     */
    private String maxStock="99999";
    /**
     * nextFull starts true, while isDefault is a plain boolean that starts false.
     */
    private boolean nextFull=true;
    private boolean isDefault;
    private String stock="99999";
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

    /**
     * The isDefault getter and setDefault setter follow the boolean bean pattern, so bean mapping
     * sees a property named default while the field is isDefault.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
