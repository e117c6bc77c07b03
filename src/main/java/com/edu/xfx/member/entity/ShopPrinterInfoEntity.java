/*
 * Read-only holder of a shop printer's name, type, sn and identity code; with no setters, each
 * getter returns null until a reflective parser fills the fields.
 */
package com.edu.xfx.member.entity;

/**
 * 店铺打印机
 */
public class ShopPrinterInfoEntity {

    private String name;
    private String type;
    private String sn;
    private String identityCode;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSn() {
        return sn;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
