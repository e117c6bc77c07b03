/*
 * Request body of shop tags, each a color and content, filled through setters and never read back
 * here.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 添加店铺标签请求体
 */
public class AddShopTagJsonEntity {

    private List<Shop> shop;

    public void setShop(List<Shop> shop) {
        this.shop = shop;
    }

    public static class Shop {

        private String color;
        private String content;

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
