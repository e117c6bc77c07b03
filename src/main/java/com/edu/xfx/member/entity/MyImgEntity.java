/*
 * Holds a list of entries, each wrapping a related file with an int id and a file URL. Getting a
 * URL means calling getData(), then getRelFile(), then getFileUrl(), and any step can yield null.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 我的图片
 */
public class MyImgEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private RelFileBean relFile;

        public RelFileBean getRelFile() {
            return relFile;
        }

        public static class RelFileBean {

            private int id;
            private String fileUrl;

            public int getId() {
                return id;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
