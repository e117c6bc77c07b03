/*
 * Holds a shop's fee settings as a list of DataBean records, each with a type code, express fee,
 * rider subsidy, transfer fee, a min/max range, a box flag, packing info and revenue ratios. All
 * values are strings or booleans read through getters, and every nested bean is Serializable, so a
 * single record can be passed whole.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺配送费、打包费、抽点
 */
public class ShopExpressEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String typeCode;
        private String expressFee;
        private String riderSubsidy;
        private String transferFee;
        /**
         * Min and max are strings here, unlike the double bounds in
         * ShopDetailEntity.ShopRelListBean, so compare them only after parsing.
         */
        private String min;
        private String max;
        /**
         * Getter isBox() maps to bean property box; an absent value reads as false.
         */
        private boolean isBox;
        private PackInfoBean packInfo;
        private RatioBean ratio;

        public String getId() {
            return id;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getExpressFee() {
            return expressFee;
        }

        public String getRiderSubsidy() {
            return riderSubsidy;
        }

        public String getTransferFee() {
            return transferFee;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        public boolean isBox() {
            return isBox;
        }

        public PackInfoBean getPackInfo() {
            return packInfo;
        }

        public RatioBean getRatio() {
            return ratio;
        }

        /**
         * Packing holds a flag and a fee string; the class does not tie the fee to the flag, so a
         * fee can be present while isPack() is false.
         */
        public static class PackInfoBean implements Serializable {

            private boolean isPack;
            private String packFee;

            public boolean isPack() {
                return isPack;
            }

            public String getPackFee() {
                return packFee;
            }
        }

        /**
         * Revenue split: income and city ratios plus a canteen and a special rider, each with id,
         * name and its own ratio, all as strings.
         */
        public static class RatioBean implements Serializable {

            private String incomeRatio;
            private String cityRatio;
            private String canteenId;
            private String canteenName;
            private String canteenRatio;
            private String specRiderId;
            private String specRiderName;
            private String specRiderRatio;

            public String getIncomeRatio() {
                return incomeRatio;
            }

            public String getCityRatio() {
                return cityRatio;
            }

            public String getCanteenId() {
                return canteenId;
            }

            public String getCanteenName() {
                return canteenName;
            }

            public String getCanteenRatio() {
                return canteenRatio;
            }

            public String getSpecRiderId() {
                return specRiderId;
            }

            public String getSpecRiderName() {
                return specRiderName;
            }

            public String getSpecRiderRatio() {
                return specRiderRatio;
            }
        }
    }
}
