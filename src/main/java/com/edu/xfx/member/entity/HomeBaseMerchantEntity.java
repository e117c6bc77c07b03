/*
 * Builds merchant cards for a home listing, each holding an image location, name, rating, sales
 * count, minimum order price and delivery time, all kept as strings. The static factory
 * homeBaseMerchantEntityList creates a new ArrayList on every call and fills it through the
 * six-argument constructor, so each caller gets its own list and may change it without affecting
 * other callers. Beyond getters and setters there is no logic: nothing is parsed, checked or
 * computed, and any formatting or validation is left to whoever reads the fields.
 */
package com.edu.xfx.member.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeBaseMerchantEntity {

    /**
     * Image location kept as a string; the factory passes a web address, so showing it needs an
     * image loader that can fetch remote images.
     */
    private String img;
    private String name;
    /**
     * Stored as text such as "5.0", so sorting or comparing ratings needs parsing first, because
     * string order puts "10" before "5.0".
     */
    private String rating;//评分
    private String sales;//销售量
    /**
     * Text such as "15" with no currency or unit attached, so the screen that shows it decides the
     * formatting.
     */
    private String startPrice;//起送价
    private String time;//配送时间


    /**
     * Returns a fresh mutable list of nineteen merchants built from identical arguments; each
     * element is a separate object, so changing one entry's fields leaves the other eighteen
     * unchanged, and every call rebuilds all nineteen.
     */
    public static List<HomeBaseMerchantEntity> homeBaseMerchantEntityList(){
        List<HomeBaseMerchantEntity> list = new ArrayList<>();
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));
        list.add(new HomeBaseMerchantEntity("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=941921077,3062764026&fm=26&gp=0.jpg","一号饭馆","5.0","1000","15","40"));

        return list;

    }


    /**
     * Assigns the six arguments in declared order with no null or format checks; because all six
     * are Strings, passing two of them in swapped order still compiles and silently puts values in
     * the wrong fields.
     */
    public HomeBaseMerchantEntity(String img, String name, String rating, String sales, String startPrice, String time) {
        this.img = img;
        this.name = name;
        this.rating = rating;
        this.sales = sales;
        this.startPrice = startPrice;
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    /**
     * The setters replace fields in place without checks, so a null or empty string reaches any
     * view that later reads the field.
     */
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
}
