/*
 * Builds a notice payload from e, an EBean with relId, remarks and a status, and v, a VBean with
 * an id. Only setters exist.
 */
package com.edu.xfx.member.entity;

public class NoticeJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        private String relId;
        private String remarks;
        /**
         * A boxed Integer, so it stays null until set, which keeps an unset status distinct from
         * 0. The setter takes an int, so once it has been called the field can never become null
         * again.
         */
        private Integer recordStatus;

        public void setRelId(String relId) {
            this.relId = relId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setRecordStatus(int recordStatus) {
            this.recordStatus = recordStatus;
        }
    }

    public static class VBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
