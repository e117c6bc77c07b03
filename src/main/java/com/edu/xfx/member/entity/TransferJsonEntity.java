/*
 * Holds a transfer setting in two parts: the field e carries an EBean with a relation type, an
 * enable flag and a fee, and the field v carries a VBean with only an id. Both parts start null.
 */
package com.edu.xfx.member.entity;

public class TransferJsonEntity {


    private EBean e;
    private VBean v;

    public EBean getE() {
        return e;
    }

    public void setE(EBean e) {
        this.e = e;
    }

    public VBean getV() {
        return v;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        private String relType;
        /**
         * isEnable is an int that starts at 0, and transferFee is a String. Callers parse the fee
         * and decide what each flag value means.
         */
        private int isEnable;
        private String transferFee;

        public String getRelType() {
            return relType;
        }

        public void setRelType(String relType) {
            this.relType = relType;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getTransferFee() {
            return transferFee;
        }

        public void setTransferFee(String transferFee) {
            this.transferFee = transferFee;
        }
    }

    public static class VBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
