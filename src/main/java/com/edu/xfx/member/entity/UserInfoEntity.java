/*
 * Read-only user profile: name, nickname, head image, sex, an other field and thirdList, the bound
 * third-party accounts.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfoEntity {

    private String name;
    private String nickname;
    private String headImg;
    /**
     * sex is kept as a raw String, not a number or enum, so callers must compare it by exact text.
     */
    private String sex;
    private String other;
    private List<String> thirdList;//已绑定的第三方账号

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public String getOther() {
        return other;
    }

    public List<String> getThirdList() {
        return thirdList;
    }
}
