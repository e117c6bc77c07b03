/*
 * Groups cart lines by shop: a ShopBean with id, name and startPrice, an expressFee, and a list of
 * ShoppingCartListBean lines. Each line names a goods spec, the chosen attribute item ids and
 * names, a count and the GoodsListBean it refers to. Every field is read-only except the two kinds
 * of canBuy flag, one on the group and one on each line, which can be rewritten after the object
 * is filled. The flags are independent: setting one never changes the other.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 购物车（按店铺）
 */
public class ShoppingCarEntity {

    private double expressFee;
    private boolean canBuy;
    private ShopBean shop;
    private List<ShoppingCartListBean> shoppingCartList;

    public double getExpressFee() {
        return expressFee;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it, such as setCanBuy
     * on a line, is seen by every holder of this object.
     */
    public List<ShoppingCartListBean> getShoppingCartList() {
        return shoppingCartList;
    }

    public static class ShopBean {

        private String id;
        private String name;
        private double startPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getStartPrice() {
            return startPrice;
        }
    }

    public static class ShoppingCartListBean {

        private String id;
        private String shopId;
        private String goodsSpecId;
        private String goodsAttrItemIds;
        private String goodsAttrItemNames;
        private int count;
        private boolean canBuy;
        private ProductManageByTypeEntity.GoodsListBean goods;

        public String getId() {
            return id;
        }

        public String getShopId() {
            return shopId;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        /**
         * goodsAttrItemIds and goodsAttrItemNames are separate strings, and nothing here keeps
         * them in step.
         */
        public String getGoodsAttrItemIds() {
            return goodsAttrItemIds;
        }

        public String getGoodsAttrItemNames() {
            return goodsAttrItemNames;
        }

        public int getCount() {
            return count;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public void setCanBuy(boolean canBuy) {
            this.canBuy = canBuy;
        }

        public ProductManageByTypeEntity.GoodsListBean getGoods() {
            return goods;
        }
    }
}
