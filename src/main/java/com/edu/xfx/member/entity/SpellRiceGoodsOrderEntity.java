/*
 * Models nested order data: the outer object holds a list of Data, and each Data holds a list of
 * List entries. Each entry carries an order's group fields, its goods as ItemList rows, its Shop,
 * and an Acount with a head image and nickname. Every field except those in Acount is public and
 * also has accessors, so code can read or write the same storage either way. Unset fields stay
 * null or at the Java default, except groupTime.
 */
package com.edu.xfx.member.entity;

public class SpellRiceGoodsOrderEntity {


    /**
     * The list starts null, so callers must check it before looping.
     */
    public java.util.List<Data> getData() {
        return data;
    }

    public void setData(java.util.List<Data> data) {
        this.data = data;
    }


    public java.util.List<Data> data;


    /**
     * Inside Data and its nested classes, the simple name List means Data.List, not
     * java.util.List. That is why every collection type here is spelled out as java.util.List.
     */
    public static class Data {

        public java.util.List<List> getList() {
            return list;
        }

        public void setList(java.util.List<List> list) {
            this.list = list;
        }

        public java.util.List<List> list;

        /**
         * One entry of the inner list: an order identified by id, with group fields (groupNo,
         * groupStart, groupTypeId, countdown), a delivery tip, the ordered goods and the shop.
         * groupStart, countdown and deliveryTip are Strings, so any time or money arithmetic on
         * them needs parsing.
         */
        public static class List {


            public Acount acount;
            public String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }


            public boolean isPreOrder() {
                return isPreOrder;
            }

            public void setPreOrder(boolean preOrder) {
                isPreOrder = preOrder;
            }

            /**
             * The getter is isPreOrder() and the setter is setPreOrder, so bean mapping sees a
             * property named preOrder while the public field is isPreOrder. As a primitive
             * boolean, it starts false.
             */
            public boolean isPreOrder;


            public int getGroupTime() {
                return groupTime;
            }

            public void setGroupTime(int groupTime) {
                this.groupTime = groupTime;
            }

            /**
             * Starts at 10 whenever an entry is built through its constructor. The other int and
             * boolean fields start at 0 or false.
             */
            public int groupTime = 10;
            public String groupNo;

            public String getGroupNo() {
                return groupNo;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public String groupStart;

            public String getGroupTypeId() {
                return groupTypeId;
            }

            public void setGroupTypeId(String groupTypeId) {
                this.groupTypeId = groupTypeId;
            }

            public String groupTypeId;
            public String countdown;
            public String getDeliveryTip() {
                return deliveryTip;
            }

            public void setDeliveryTip(String deliveryTip) {
                this.deliveryTip = deliveryTip;
            }

            public String deliveryTip;
            /**
             * Starts null rather than empty, so loops over the goods rows must check it first.
             */
            public java.util.List<ItemList> itemList;
            public Acount getAcount() {
                return acount;
            }

            public void setAcount(Acount acount) {
                this.acount = acount;
            }
            public Shop shop;

            public Shop getShop() {
                return shop;
            }

            public void setShop(Shop shop) {
                this.shop = shop;
            }

            public String getGroupStart() {
                return groupStart;
            }

            public void setGroupStart(String groupStart) {
                this.groupStart = groupStart;
            }

            public String getCountdown() {
                return countdown;
            }

            public void setCountdown(String countdown) {
                this.countdown = countdown;
            }

            public java.util.List<ItemList> getItemList() {
                return itemList;
            }

            public void setItemList(java.util.List<ItemList> itemList) {
                this.itemList = itemList;
            }


            /**
             * One ordered goods row: count, name, id, image, price and discount. count starts at 0
             * and the two doubles at 0.0. Nothing here combines price, discount and count into a
             * total.
             */
            public static class ItemList {


                public int count;
                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String goodsName;
                public String goodsId;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public double goodsPrice;
                public double discount;
                public String goodsImg;

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public double getDiscount() {
                    return discount;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }

            }

            /**
             * Shop summary shown with an entry. All its figures (totalSale, monthSale,
             * avgTotalStar, groupCount, scoreCount, arrivedTime) are Strings.
             * MerchantJsonEntity.EBean keeps totalSale, monthSale and arrivedTime as Integer, so
             * copying between the two needs a conversion.
             */
            public static class Shop {
                public String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTotalSale() {
                    return totalSale;
                }

                public void setTotalSale(String totalSale) {
                    this.totalSale = totalSale;
                }

                public String totalSale;
                /**
                 * Starts null. The getter returns this same list, so changes made through it
                 * change the shop.
                 */
                public java.util.List<FileListEntity> fileList;

                public java.util.List<FileListEntity> getFileList() {
                    return fileList;
                }

                public void setFileList(java.util.List<FileListEntity> fileList) {
                    this.fileList = fileList;
                }

                public String getAvgTotalStar() {
                    return avgTotalStar;
                }

                public void setAvgTotalStar(String avgTotalStar) {
                    this.avgTotalStar = avgTotalStar;
                }

                public String avgTotalStar;
                public String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String groupCount;

                public String getGroupCount() {
                    return groupCount;
                }

                public void setGroupCount(String groupCount) {
                    this.groupCount = groupCount;
                }

                public String scoreCount;

                public String getScoreCount() {
                    return scoreCount;
                }

                public void setScoreCount(String scoreCount) {
                    this.scoreCount = scoreCount;
                }

                public String arrivedTime;

                public String getArrivedTime() {
                    return arrivedTime;
                }

                public void setArrivedTime(String arrivedTime) {
                    this.arrivedTime = arrivedTime;
                }

                public String monthSale;

                public String getMonthSale() {
                    return monthSale;
                }

                public void setMonthSale(String monthSale) {
                    this.monthSale = monthSale;
                }
            }


            /**
             * Unlike the other nested classes, Acount keeps its two fields private, so they can
             * only be reached through the accessors.
             */
            public static class Acount {


                private String headImg;

                public String getHeadImg() {
                    return headImg;
                }

                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                private String nickname;
            }

        }
    }
}
