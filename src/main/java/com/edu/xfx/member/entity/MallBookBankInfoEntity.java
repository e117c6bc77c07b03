/*
 * A read-only record of a bound bank card: owner name, certificate id, card number and phone, all
 * strings; unset fields are null. Because number is a string, leading zeros are preserved.
 */
package com.edu.xfx.member.entity;

/**
 * 绑定的银行卡
 */
public class MallBookBankInfoEntity {

    private String ownerName;
    private String certId;
    private String number;
    private String phone;

    public String getOwnerName() {
        return ownerName;
    }

    public String getCertId() {
        return certId;
    }

    public String getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
    }
}
