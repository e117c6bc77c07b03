/*
 * Dictionary entry: the constructor sets the id, name and value, while code and remarks have no
 * setter and stay null for entries created through it.
 */
package com.edu.xfx.member.entity;

/**
 * 字典
 */
public class DictEntity {

    private String id;
    private String code;
    private String name;
    private String value;
    private String remarks;

    public DictEntity(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getRemarks() {
        return remarks;
    }
}
