/*
 * Carries the extra data of a push message: a type, a related id and an attachment, all as raw
 * strings read through getters only.
 */
package com.edu.xfx.member.entity;

/**
 * 推送消息附加数据
 */
public class PushEntity {

    private String type;
    private String relId;
    private String attachment;

    public String getType() {
        return type;
    }

    public String getRelId() {
        return relId;
    }

    public String getAttachment() {
        return attachment;
    }
}
