/*
 * Models one entry in a threaded comment list. itemType is one of the five constants 1 to 5, and a
 * multi-type list adapter reads it through getItemType to pick the row layout. The comment data
 * sits in public fields, and a single nested Reply can hang off each entry.
 */
package com.edu.xfx.member.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public  class Comments implements Serializable, MultiItemEntity {
    public static final int PIRENTCOM = 1;
    public static final int CHILDCOM = 2;
    public static final int MORECOM = 3;
    public static final int LINE = 4;
    public static final int CLOSECOM = 5;

    /**
     * The no-argument constructor leaves this at 0, which matches none of the five constants, so
     * set it before the item reaches an adapter.
     */
    public int itemType;

    public void setItemType(int itemType){
        this.itemType = itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

    public Comments() {
    }

    public Comments(int type) {
        this.itemType = type;
    }

    public String content;//评论
    public Long commentId;//评论表id
    public Long id;//用户评论id
    public String replyuserId;//回复的用户id
    public Integer praiseCount;//点赞数量
    public Long worldId;//故事id
    public Reply reply;
    public int replyCount;
    public String ct;//创建时间
    public Integer d;
    public String userId;//评论用户id
    public String userNickName;//用户名称
    public String userIcon;//用户头像

    /**
     * An inner, non-static class, so creating a Reply needs an enclosing Comments instance, and
     * serializing a Reply also serializes that outer instance.
     */
    public class Reply implements Serializable {
        public String content;//评论
        public Long commentId;//评论表id
        public Long id;//用户评论id
        public String replyuserId;//回复的用户id
        public String replyUserNickName;//被回复的用户名称
        public Integer praiseCount;//点赞数量
        public String ct;//创建时间
        /**
         * Unlike the outer d, a nullable Integer that starts as null, this one starts at 0.
         */
        public Integer d= 0;
        public String userId;//评论用户id
        public String userNickName;//用户名称
        public String userIcon;//用户头像
    }
}
