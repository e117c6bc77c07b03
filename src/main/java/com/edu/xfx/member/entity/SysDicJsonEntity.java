/*
 * Holds a dictionary record in two parts: the field e carries an EBean with remarks, a sort number
 * and a status, and the field v carries a VBean with only an id. Both parts start null.
 */
package com.edu.xfx.member.entity;

public class SysDicJsonEntity {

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

        private String remarks;
        /**
         * sortNum is a primitive int, so an unset value reads as 0 and cannot be told apart from
         * an explicit 0. recordStatus starts at 1 instead.
         */
        private int sortNum;
        private int recordStatus=1;//recordStatus 1:启用 2:禁用

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public int getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(int recordStatus) {
            this.recordStatus = recordStatus;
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
