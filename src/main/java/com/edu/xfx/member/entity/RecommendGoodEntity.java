/*
 * Holds one page of recommended dishes as a list of DataBean entries, each wrapping a goods record
 * with its name, image, default spec and owning shop. The nested beans have only getters, so every
 * level is filled from outside and any missing object stays null, which callers must check before
 * chaining calls such as getGoods().getDefaultSpec().getGoodsPrice().
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 推荐菜品分页列表
 */
public class RecommendGoodEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private GoodsBean goods;

        public String getId() {
            return id;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String name;
            private FileListEntity img;
            private DefaultSpecBean defaultSpec;
            private ShopEOBean shopEO;

            public String getName() {
                return name;
            }

            public FileListEntity getImg() {
                return img;
            }

            public DefaultSpecBean getDefaultSpec() {
                return defaultSpec;
            }

            public ShopEOBean getShopEO() {
                return shopEO;
            }

            public static class DefaultSpecBean {

                /**
                 * Price is a primitive double, so an absent value reads as 0.0 rather than null.
                 */
                private double goodsPrice;
                private String monthSale;

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public String getMonthSale() {
                    return monthSale;
                }
            }

            public static class ShopEOBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
