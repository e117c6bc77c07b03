/*
 * Serializable holder of one notice title, plus a factory that builds a short fixed list of such
 * notices.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeMarqueeEntity implements Serializable {

    /**
     * 标题
     */

    private String noticeTitle;  //通告标题

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public HomeMarqueeEntity(String tags) {
        this.noticeTitle = tags;
    }

    /**
     * Returns a new mutable list on each call, holding five entries whose titles are fixed strings
     * in a set order.
     */
    public static List<HomeMarqueeEntity> marqueeEntityList() {
        List<HomeMarqueeEntity> entities = new ArrayList<>();
        entities.add(new HomeMarqueeEntity("测试公告1"));
        entities.add(new HomeMarqueeEntity("测试公告2"));
        entities.add(new HomeMarqueeEntity("测试公告3"));
        entities.add(new HomeMarqueeEntity("测试公告4"));
        entities.add(new HomeMarqueeEntity("测试公告5"));
        return entities;
    }
}
