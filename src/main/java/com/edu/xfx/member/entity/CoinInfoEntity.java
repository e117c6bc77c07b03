/*
 * Serializable withdrawal account record; the id and bind type are read-only, while the bind name
 * and number can be changed in place through setters.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 提现账户
 */
public class CoinInfoEntity implements Serializable {

    private String id;
    private String bindType;
    private String bindName;
    private String bindNo;

    public String getId() {
        return id;
    }

    public String getBindType() {
        return bindType;
    }

    public String getBindName() {
        return bindName;
    }

    /**
     * Mutates this instance, so every holder of the same reference sees the new value.
     */
    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public String getBindNo() {
        return bindNo;
    }

    public void setBindNo(String bindNo) {
        this.bindNo = bindNo;
    }
}
