/*
 * Write-only request body for a withdrawal audit. An EBean carries the trade type, trade status,
 * bind type, bind number and remarks, and a VBean holds a single id. Callers fill both beans and
 * attach them with setE and setV; any field left unset stays null.
 */
package com.edu.xfx.member.entity;

/**
 * 提现审核请求体
 */
public class WithdrawalAuditJsonEntity {

    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    /**
     * Every EBean field is a String, including the status and type, so each value goes out exactly
     * as the caller spells it.
     */
    public static class EBean {

        private String tradeType;
        private String tradeStatus;
        private String bindType;
        private String bindNo;
        private String remarks;

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public void setBindType(String bindType) {
            this.bindType = bindType;
        }

        public void setBindNo(String bindNo) {
            this.bindNo = bindNo;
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
