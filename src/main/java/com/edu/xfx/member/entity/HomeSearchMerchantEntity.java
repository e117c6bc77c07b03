/*
 * Builds search-result merchants that carry the same card fields as a home merchant plus a list of
 * products, each with an image, name, current price and original price as strings.
 * homeSearchMerchantEntityList creates fourteen merchants and calls productList once per merchant,
 * so every merchant owns a separate six-item product list rather than sharing one instance. The
 * nested ProductBean is static, so products are built without any merchant object, as productList
 * does. Data flows only from the factories through the constructors into fields that callers read
 * through getters; nothing is computed.
 */
package com.edu.xfx.member.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchMerchantEntity {

    private String img;
    private String name;
    private String rating;//评分
    private String sales;//销售量
    private String startPrice;//起送价
    private String time;//配送时间

    /**
     * Held by reference: the constructor and setter store the list passed in, and the getter
     * returns that same list, so adding or removing products through it changes this merchant.
     */
    private List<ProductBean> productBeanList;


    /**
     * Returns a new six-product list on each call; the third and fifth entries pass an empty
     * original price, and prices mix forms such as "15", "15.99" and "20.10", so readers must
     * handle an empty value and cannot assume a fixed number of decimals before showing or parsing
     * them.
     */
    public static List<ProductBean> productList(){
        List<ProductBean> list = new ArrayList<>();
        list.add(new ProductBean("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=107076554,4066867601&fm=26&gp=0.jpg","土豆烧牛肉","15.99","20"));
        list.add(new ProductBean("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=107076554,4066867601&fm=26&gp=0.jpg","土豆烧牛肉","15","20.10"));
        list.add(new ProductBean("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=107076554,4066867601&fm=26&gp=0.jpg","土豆烧牛肉","16.99",""));
        list.add(new ProductBean("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=107076554,4066867601&fm=26&gp=0.jpg","土豆烧牛肉","15","20.20"));
        list.add(new ProductBean("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=107076554,4066867601&fm=26&gp=0.jpg","土豆烧牛肉","15",""));
        list.add(new ProductBean("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=107076554,4066867601&fm=26&gp=0.jpg","土豆烧牛肉","15","20"));
        return list;
    }

    /**
     * Fourteen merchants, each built with its own productList() result; replacing these calls with
     * one shared list would make an edit to one merchant's products appear in all fourteen.
     */
    public static List<HomeSearchMerchantEntity> homeSearchMerchantEntityList(){
        List<HomeSearchMerchantEntity> list = new ArrayList<>();
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));
        list.add(new HomeSearchMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40",productList()));

        return list;
    }


    /**
     * Same argument order as the home merchant constructor with the product list appended; nothing
     * is checked, and a null list is stored as null, so getProductBeanList can then return null.
     */
    public HomeSearchMerchantEntity(String img, String name, String rating, String sales, String startPrice, String time,List<ProductBean> productBeanList) {
        this.img = img;
        this.name = name;
        this.rating = rating;
        this.sales = sales;
        this.startPrice = startPrice;
        this.time = time;
        this.productBeanList = productBeanList;
    }

    public List<ProductBean> getProductBeanList() {
        return productBeanList;
    }

    public void setProductBeanList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Static nested type, so it holds no reference to an enclosing merchant and can be created
     * inside the static productList method; being final, it cannot be subclassed.
     */
    public static final class ProductBean{
        private String productImg;
        private String productName;
        private String productPrice;//商品单价
        /**
         * Some products in productList receive an empty string here, so this field may be empty
         * instead of holding a price.
         */
        private String productOldPrice;//原价

        /**
         * Stores the four strings in order without checks; productPrice comes before
         * productOldPrice, and swapping those two still compiles because both are Strings.
         */
        public ProductBean(String productImg, String productName, String productPrice, String productOldPrice) {
            this.productImg = productImg;
            this.productName = productName;
            this.productPrice = productPrice;
            this.productOldPrice = productOldPrice;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductOldPrice() {
            return productOldPrice;
        }

        public void setProductOldPrice(String productOldPrice) {
            this.productOldPrice = productOldPrice;
        }
    }
}
