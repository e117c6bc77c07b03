/*
 * Builds a payload from e, an EBean holding an orderStatus string, and v, a VBean holding an id.
 * Only setters exist, so no code here reads the values back, and unset parts stay null.
 */
package com.edu.xfx.member.entity;

public class NoRefundedJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        private String orderStatus;

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    public static class VBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
