/*
 * Serializable read-only record of an account id with a name and phone, so it can be passed in
 * Intent or Bundle extras.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

public class ApplyInfoRelMoneyEntity implements Serializable {

    private String accountId;
    private String name;
    private String phone;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
