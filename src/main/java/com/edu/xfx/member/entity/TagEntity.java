/*
 * Mutable tag that holds color and content strings. It is Serializable, so instances can travel as
 * an Intent or Bundle extra.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 标签
 */
public class TagEntity implements Serializable {

    private String color;
    private String content;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
