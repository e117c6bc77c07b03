/*
 * Write-only request body in two parts: an EBean holding a slot's start, end and recordStatus, and
 * a VBean holding only an id. Callers fill both beans and attach them with setE and setV.
 */
package com.edu.xfx.member.entity;

public class ShopTimeJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        private String start;
        private String end;
        /**
         * This field is primitive, so it holds 0 when setRecordStatus is never called, while the
         * unset strings stay null.
         */
        private int recordStatus;

        public void setStart(String start) {
            this.start = start;
        }

        public void setEnd(String end) {
            this.end = end;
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
