/*
 * Request body for one delivery campus entry: e carries remarks and an optional record status, v
 * the entry id.
 */
package com.edu.xfx.member.entity;

public class ShopDeliveryJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        private String remarks;
        //未设置时为null、不发送：修改时不带 recordStatus 0(删除)
        private Integer recordStatus;

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Setter takes a primitive but stores into Integer, so once called the field can no longer
         * be null.
         */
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
