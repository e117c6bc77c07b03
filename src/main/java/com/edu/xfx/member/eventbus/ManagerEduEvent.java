/*
 * Value holder for a single eduAgencyId string, set at construction and readable or replaceable
 * afterwards through its accessor pair.
 */
package com.edu.xfx.member.eventbus;

public class ManagerEduEvent {
    private String eduAgencyId;

    public ManagerEduEvent(String eduAgencyId) {
        this.eduAgencyId = eduAgencyId;
    }

    public String getEduAgencyId() {
        return eduAgencyId;
    }

    public void setEduAgencyId(String eduAgencyId) {
        this.eduAgencyId = eduAgencyId;
    }
}
