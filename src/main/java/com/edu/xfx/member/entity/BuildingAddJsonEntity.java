/*
 * Write-only request body for adding a building: callers set the agency id, relation type and
 * remarks through setters, and nothing here reads them back.
 */
package com.edu.xfx.member.entity;

public class BuildingAddJsonEntity {

    private String eduAgencyId;
    private String relType;
    private String remarks;

    public void setEduAgencyId(String eduAgencyId) {
        this.eduAgencyId = eduAgencyId;
    }

    public void setRelType(String relType) {
        this.relType = relType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
