/*
 * The read-only result of login or registration, holding an account id and a token string; both
 * stay null if absent.
 */
package com.edu.xfx.member.entity;

/**
 * 登录注册返回
 */
public class LoginRegisterEntity {

    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
