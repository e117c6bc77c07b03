/*
 * Mutable goods attribute holding an id, a name and its items. Both classes are Serializable, so
 * an attribute travels with its items in an Intent or Bundle.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品属性
 */
public class AttrListBeanEntity implements Serializable {

    private String id;
    private String name;
    private List<AttrItemListBean> attrItemList;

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

    public List<AttrItemListBean> getAttrItemList() {
        return attrItemList;
    }

    public void setAttrItemList(List<AttrItemListBean> attrItemList) {
        this.attrItemList = attrItemList;
    }

    /**
     * Items are built through the two-argument constructor, since there is no no-argument one; id
     * can change later but name cannot.
     */
    public static class AttrItemListBean implements Serializable {

        private String id;
        private String name;

        public AttrItemListBean(String id, String name) {
            this.id = id;
            this.name = name;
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
    }
}
