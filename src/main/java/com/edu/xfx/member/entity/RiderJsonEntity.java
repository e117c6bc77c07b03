/*
 * Request body for a rider review: e carries the account, apply status, role and remarks, v the
 * record id. Only setters exist, so the object is assembled field by field and its values are read
 * only by reflection.
 */
package com.edu.xfx.member.entity;

/**
 * 骑手审核请求体
 */
public class RiderJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    /**
     * All four values are strings; any setter not called leaves its field null.
     */
    public static class EBean {

        private String accountId;
        private String applyStatus;
        private String roleId;
        private String remarks;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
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
