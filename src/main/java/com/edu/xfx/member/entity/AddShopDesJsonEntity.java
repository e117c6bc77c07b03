/*
 * Request body pairing a shopId with a list of tags of color and content, filled through setters.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺描述标签请求体
 */
public class AddShopDesJsonEntity {

    private String shopId;
    private List<Tags> tags;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    /**
     * Tags is Serializable, so a tag list can travel in an Intent or Bundle; getContent is its
     * only getter.
     */
    public static class Tags implements Serializable {

        private String color;
        private String content;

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
}
