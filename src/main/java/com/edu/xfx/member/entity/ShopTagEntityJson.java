/*
 * Write-only body that pairs a shop id with a nested Tag of color and content; with no getters,
 * its private fields can be read only reflectively, as a JSON serializer does.
 */
package com.edu.xfx.member.entity;

public class ShopTagEntityJson {

    private String shopId;
    private Tag tag;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public static class Tag {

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
