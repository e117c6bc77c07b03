/*
 * Request body whose e part carries the pick-up flag isTake and whose v part the record id.
 */
package com.edu.xfx.member.entity;

public class RiderTakeFoodJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        /**
         * Primitive int, so an unset flag is 0 rather than null.
         */
        private int isTake;

        public void setIsTake(int isTake) {
            this.isTake = isTake;
        }
    }

    public static class VBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
