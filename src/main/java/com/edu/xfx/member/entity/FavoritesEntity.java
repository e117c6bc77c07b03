/*
 * Read-only list of favorites in which each entry wraps a second-hand listing, a social post, or
 * both, through two separate fields. The second-hand object carries the seller, school and prices
 * as text. The post object has the same fields as FindEntity.DataBean, and its collect and praise
 * counts and flags have setters, so an entry can be updated in place instead of being replaced.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 我的收藏
 */
public class FavoritesEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * secondHand and socialInfo are independent, and either one stays null when it is not
         * populated, so check which one is present before using it.
         */
        private SecondHandBean secondHand;
        private SocialInfoBean socialInfo;

        public SecondHandBean getSecondHand() {
            return secondHand;
        }

        public SocialInfoBean getSocialInfo() {
            return socialInfo;
        }

        public static class SecondHandBean {

            private String id;
            private String name;
            private String nickname;
            private String headImg;
            private String createDate;
            private String eduAgencyName;
            /**
             * Both prices are strings, so parse them before comparing or doing arithmetic.
             */
            private String originalPrice;
            private String sellPrice;
            private List<FileListEntity> fileList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public String getEduAgencyName() {
                return eduAgencyName;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public List<FileListEntity> getFileList() {
                return fileList;
            }
        }

        public static class SocialInfoBean {

            private String id;
            private String nickname;
            private String headImg;
            private String createDate;
            private String remarks;
            /**
             * commentCount is a string, while collectCount and praiseCount are ints, and only
             * those two have setters for local changes.
             */
            private String commentCount;
            private int collectCount;
            private int praiseCount;
            /**
             * The flags default to false when absent and are independent of the counts; changing a
             * flag does not update collectCount or praiseCount, so callers change both.
             */
            private boolean canCollect;
            private boolean canPraise;
            /**
             * Uses the shared FileListEntity type, the same one used by the second-hand listing
             * above and by FindEntity.
             */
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
}
