/*
 * Holds one page of messages, each with an id, name, type, relId, creation date and read flag.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 消息分页列表
 */
public class MessageEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String type;
        private String relId;
        private String createDate;
        private boolean isRead;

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

        public String getCreateDate() {
            return createDate;
        }

        public boolean isIsRead() {
            return isRead;
        }

        /**
         * The only mutator, so isRead is the one field that can change after the entry exists, and
         * setting it changes only this object.
         */
        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}
