/*
 * Comment list in which each entry can serve as a row in a multi-type list. An entry's itemType
 * decides which row layout the adapter uses; it comes either from the one-argument constructor or
 * from setItemType. Most fields also have setters, so entries can be built or edited locally,
 * while createAccountId and parent can only come from outside.
 */
package com.edu.xfx.member.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 评论列表
 */
public class CommentEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implements MultiItemEntity so that a multi-item adapter from BaseRecyclerViewAdapterHelper
     * can call getItemType to pick a layout for the row.
     */
    public static class DataBean implements MultiItemEntity {

        private String id;
        private String infoId;
        private String parentId;
        private String createAccountId;
        private String commentor;//评论人
        private String headImg;
        private String createDate;
        private String remarks;
        private String target;//回复对象
        private String targetName;
        private boolean parent;
        /**
         * Is 0 when the no-argument constructor is used, and the adapter then treats the entry as
         * type 0, so set it before the list is shown.
         */
        private int itemType;

        /**
         * Declared explicitly because the int constructor would otherwise remove the default one;
         * it leaves itemType at 0 and every other field null or false.
         */
        public DataBean() {
        }

        public DataBean(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCreateAccountId() {
            return createAccountId;
        }

        public String getCommentor() {
            return commentor;
        }

        public void setCommentor(String commentor) {
            this.commentor = commentor;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * target has a setter but no getter in this class, so only targetName can be read back.
         */
        public void setTarget(String target) {
            this.target = target;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        /**
         * parent has no setter, so it stays false unless it is filled from outside.
         */
        public boolean isParent() {
            return parent;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
