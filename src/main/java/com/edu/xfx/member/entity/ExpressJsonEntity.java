/*
 * Write-only request body with the same e and v split as the building edit body: e carries the new
 * values and v the id of the record to change. Inside e, the packing settings and the ratios are
 * nested objects, and every fee, bound and ratio is sent as text rather than as a number.
 */
package com.edu.xfx.member.entity;

/**
 * 修改配送费、打包费、抽点
 */
public class ExpressJsonEntity {

    /**
     * Both halves start as null, and only what a caller sets gets populated.
     */
    private EBean e;
    private VBean v;

    public void setE(EBean e) {
        this.e = e;
    }

    public void setV(VBean v) {
        this.v = v;
    }

    public static class EBean {

        private String typeCode;
        private String eduAgencyId;
        private String expressFee;
        private String riderSubsidy;
        private String transferFee;
        private String min;
        private String max;
        //未设置时为null、不发送：修改时不带 recordStatus 0(删除)
        private Integer isBox;
        /**
         * Boxed like isBox; the int setters autobox, so once a value is set, this class cannot
         * clear it back to null.
         */
        private Integer recordStatus;
        private PackInfoEntity packInfo;
        private RatioEntity ratio;

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setEduAgencyId(String eduAgencyId) {
            this.eduAgencyId = eduAgencyId;
        }

        public void setExpressFee(String expressFee) {
            this.expressFee = expressFee;
        }

        public void setRiderSubsidy(String riderSubsidy) {
            this.riderSubsidy = riderSubsidy;
        }

        public void setTransferFee(String transferFee) {
            this.transferFee = transferFee;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setMax(String max) {
            this.max = max;
        }

        /**
         * Takes a primitive int, so calling it always makes isBox non-null.
         */
        public void setIsBox(int isBox) {
            this.isBox = isBox;
        }

        public void setRecordStatus(int recordStatus) {
            this.recordStatus = recordStatus;
        }

        public void setPackInfo(PackInfoEntity packInfo) {
            this.packInfo = packInfo;
        }

        public void setRatio(RatioEntity ratio) {
            this.ratio = ratio;
        }

        public static class PackInfoEntity {

            /**
             * Primitive int, so isPack is 0 when setIsPack is never called and, unlike isBox,
             * always holds a value.
             */
            private int isPack;
            private String packFee;

            public void setIsPack(int isPack) {
                this.isPack = isPack;
            }

            public void setPackFee(String packFee) {
                this.packFee = packFee;
            }
        }

        /**
         * canteenRatio and specRiderRatio each have an id field next to them; the setters assign
         * every field independently, so a ratio and its id are set in separate calls.
         */
        public static class RatioEntity {

            private String incomeRatio;
            private String cityRatio;
            private String canteenRatio;
            private String canteenId;
            private String specRiderRatio;
            private String specRiderId;

            public void setIncomeRatio(String incomeRatio) {
                this.incomeRatio = incomeRatio;
            }

            public void setCityRatio(String cityRatio) {
                this.cityRatio = cityRatio;
            }

            public void setCanteenRatio(String canteenRatio) {
                this.canteenRatio = canteenRatio;
            }

            public void setCanteenId(String canteenId) {
                this.canteenId = canteenId;
            }

            public void setSpecRiderRatio(String specRiderRatio) {
                this.specRiderRatio = specRiderRatio;
            }

            public void setSpecRiderId(String specRiderId) {
                this.specRiderId = specRiderId;
            }
        }
    }

    /**
     * Identifies the existing record; it stays null if setV is never called.
     */
    public static class VBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
