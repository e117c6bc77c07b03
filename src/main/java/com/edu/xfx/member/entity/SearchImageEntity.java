/*
 * Holds one image search result's thumbnail address as a String, null until set.
 */
package com.edu.xfx.member.entity;

public class SearchImageEntity {

    private String thumbURL;

    public String getThumbURL() {
        return thumbURL;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }
}
