/*
 * Provides a fixed category grid for a home page: sortEntityList returns eight entries with string
 * ids "1" to "8", a display name and an icon drawn from the app's generated R.mipmap resources.
 */
package com.edu.xfx.member.entity;

import com.edu.xfx.member.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeEntity {

    private String id;
    private String name;
    /**
     * Holds an int resource id from R.mipmap rather than a string address, so it goes to
     * resource-loading calls and has meaning only inside this app.
     */
    private int imgUrl;

    /**
     * Icons repeat across entries: inschool serves ids 1 and 5, outside serves 2, 6 and 7,
     * supermarket serves 3 and 8, so an icon does not identify a category and the id should be
     * used.
     */
    public static List<HomeTypeEntity> sortEntityList(){
        List<HomeTypeEntity> list = new ArrayList<>();
        list.add(new HomeTypeEntity("1","校内食堂",R.mipmap.icon_home_grid_inschool));
        list.add(new HomeTypeEntity("2","校外店铺",R.mipmap.icon_home_grid_outside));
        list.add(new HomeTypeEntity("3","超市便利",R.mipmap.icon_home_grid_supermarket));
        list.add(new HomeTypeEntity("4","甜品饮品",R.mipmap.icon_home_grid_dessert));
        list.add(new HomeTypeEntity("5","黄焖鸡米饭",R.mipmap.icon_home_grid_inschool));
        list.add(new HomeTypeEntity("6","蜜雪冰城",R.mipmap.icon_home_grid_outside));
        list.add(new HomeTypeEntity("7","url链接",R.mipmap.icon_home_grid_outside));
        list.add(new HomeTypeEntity("8","兰州拉面",R.mipmap.icon_home_grid_supermarket));
        return list;
    }

    public HomeTypeEntity(String id, String name,int imgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
