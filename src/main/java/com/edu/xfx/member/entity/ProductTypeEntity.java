/*
 * Holds one dish category as an id, name, remarks and sort number, each read through its getter.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 菜品分类
 */
public class ProductTypeEntity implements Serializable {

    private String id;
    private String name;
    private String remarks;
    /**
     * Sort number is kept as text, so ordering by it needs a numeric parse first.
     */
    private String sortNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSortNum() {
        return sortNum;
    }
}
