/*
 * Write-only request body for editing a building: e holds the new agency id, relation type and
 * remarks, and v holds the id of the record to change. Any field left unset stays null, and so
 * does either half if its setter is never called.
 */
package com.edu.xfx.member.entity;

public class BuildingEditJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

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

    public static class VBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
