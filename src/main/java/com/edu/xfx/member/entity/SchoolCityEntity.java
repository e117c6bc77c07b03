/*
 * Groups schools by city: a city name plus its list of school beans.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 城市及学校
 */
public class SchoolCityEntity {

    private String name;
    private List<EduAgencyAppEOListBean> eduAgencyAppEOList;

    public String getName() {
        return name;
    }

    public List<EduAgencyAppEOListBean> getEduAgencyAppEOList() {
        return eduAgencyAppEOList;
    }

    /**
     * School entries carry no reference back to their city; keep the parent entry if the city is
     * needed.
     */
    public static class EduAgencyAppEOListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
