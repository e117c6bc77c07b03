/*
 * One home-screen category entry with an id, display name and image, plus type, relId and remarks
 * strings that are not interpreted here; it has no setters, and unset fields are null.
 */
package com.edu.xfx.member.entity;

/**
 * 首页分类
 */
public class HomeShopCategoryEntity {

    private String id;
    private String name;
    private String type;
    private String relId;
    private String remarks;
    private FileListEntity img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getRelId() {
        return relId;
    }

    public String getRemarks() {
        return remarks;
    }

    public FileListEntity getImg() {
        return img;
    }
}
