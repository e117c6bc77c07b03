/*
 * Read-only transfer-delivery option: an id, a remarks label, and an isEnable flag read through
 * isIsEnable that defaults to false.
 */
package com.edu.xfx.member.entity;

/**
 * 中转配送
 */
public class TransferEntity {

    private String id;
    private String remarks;
    private boolean isEnable;

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isIsEnable() {
        return isEnable;
    }
}
