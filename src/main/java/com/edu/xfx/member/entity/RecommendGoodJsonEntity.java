/*
 * Request body pairing an e part, with record status and sort number, and a v part holding the
 * record id; it has setters only.
 */
package com.edu.xfx.member.entity;

public class RecommendGoodJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        private int recordStatus;
        /**
         * Integer stays null until setSortNum is called, while recordStatus always defaults to 0.
         */
        private Integer sortNum;

        public void setRecordStatus(int recordStatus) {
            this.recordStatus = recordStatus;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }
    }

    public static class VBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
