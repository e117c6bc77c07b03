/*
 * List response for posts. The wrapper holds a list of Serializable items, each matching
 * FindDetailEntity plus an id. An item's collect and praise counts and flags can be changed in
 * place through setters, so a list item can be updated without being replaced.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 校园圈列表
 */
public class FindEntity {

    /**
     * Null until it is populated; only the items are Serializable, not this wrapper.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The one field that FindDetailEntity lacks, and the only one that tells list items apart.
         */
        private String id;
        private String nickname;
        private String headImg;
        private String createDate;
        private String remarks;
        /**
         * Kept as text, so it has no setter and cannot be adjusted like the other two counts.
         */
        private String commentCount;
        private int collectCount;
        private int praiseCount;
        /**
         * Defaults to false; the flags are set separately from collectCount and praiseCount, so a
         * toggle must update both.
         */
        private boolean canCollect;
        private boolean canPraise;
        private List<FileListEntity> fileList;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean isCanCollect() {
            return canCollect;
        }

        public void setCanCollect(boolean canCollect) {
            this.canCollect = canCollect;
        }

        public boolean isCanPraise() {
            return canPraise;
        }

        public void setCanPraise(boolean canPraise) {
            this.canPraise = canPraise;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }
    }
}
