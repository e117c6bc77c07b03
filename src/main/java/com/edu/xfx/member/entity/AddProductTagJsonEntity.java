/*
 * Request body holding a list of tags, each a color and content; the classes have setters only, so
 * nothing here reads the values back.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 添加菜品标签请求体
 */
public class AddProductTagJsonEntity {

    private List<Goods> goods;

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public static class Goods {

        private String color;//标签颜色
        private String content;//标签内容

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
