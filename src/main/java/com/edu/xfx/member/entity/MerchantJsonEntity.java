/*
 * Holds a merchant record in two parts: the field e carries an EBean with the shop's settings and
 * figures, and the field v carries a VBean with only an id. Both parts start null, so a caller
 * must set them before reaching into nested values. EBean fields are mostly boxed types, so null
 * stands for a value never set. Only expressInterval, isEdit and isBox start with values. Many
 * money and ratio values are Strings, which leaves parsing to whoever reads them.
 */
package com.edu.xfx.member.entity;

import java.util.List;

public class MerchantJsonEntity {


    private EBean e;
    private VBean v;

    /**
     * Returns the stored EBean itself, so edits made through it change this record. It is null
     * until setE is called.
     */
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

    /**
     * Shop-level settings and figures for one merchant. Any field without an initializer here
     * reads as null through its getter, so unboxing an Integer or Boolean getter into a primitive
     * can throw a NullPointerException.
     */
    public static class EBean {

        private Integer arrivedTime;
        private String category;
        private String contractor;
        private String location;
        private String name;
        /**
         * Price, ratio and fee values in this class (startPrice, cityRatio, incomeRatio, packFee)
         * are Strings. A reader must parse them and handle null or non-numeric text.
         */
        private String startPrice;
        private String deliveryMode;
        private String phone;
        private String notice;
        private String remarks;
        private Integer sortNum;
        private Boolean autoRece;
        private Boolean isOpen;
        private Boolean isHidden;
        /**
         * Both lists start null, not empty, so a caller must check before iterating. The getters
         * hand back the stored list itself, so changes made through it show up in this object.
         */
        private List<String> eduAgencyIdList;
        private List<FileListEntity> fileList;
        /**
         * Starts at 5, so a new EBean carries this value even if it is never set.
         */
        private Integer expressInterval=5;//加急时效
        /**
         * Starts true, unlike the other Boolean flags here (autoRece, isOpen, isHidden), which
         * start null.
         */
        private Boolean isEdit=true;
        private String shopTime;
        private String cityRatio;
        private String incomeRatio;
        /**
         * Sales and star counts are Integer here, while SpellRiceGoodsOrderEntity.Shop keeps
         * totalSale and monthSale as Strings. Moving values between the two needs a conversion.
         */
        private Integer totalSale;
        private Integer monthSale;
        private Integer totalStar;
        private Integer tasteStar;
        private Integer packStar;
        /**
         * Starts at 0, while enableBox below has no initializer and starts null. The two are
         * separate Integer fields, so setting one does not change the other.
         */
        private Integer isBox=0;//是否开启餐盒
        public Integer getEnableBox() {
            return enableBox;
        }

        public void setEnableBox(Integer enableBox) {
            this.enableBox = enableBox;
        }

        private Integer enableBox;

        public String getPackFee() {
            return packFee;
        }

        public void setPackFee(String packFee) {
            this.packFee = packFee;
        }

        private String packFee;
        private String businessStatus;

        public Integer getIsBox() {
            return isBox;
        }

        public void setIsBox(Integer isBox) {
            this.isBox = isBox;
        }

        public List<String> getEduAgencyIdList() {
            return eduAgencyIdList;
        }

        public void setEduAgencyIdList(List<String> eduAgencyIdList) {
            this.eduAgencyIdList = eduAgencyIdList;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListEntity> fileList) {
            this.fileList = fileList;
        }

        public Integer getExpressInterval() {
            return expressInterval;
        }

        public void setExpressInterval(Integer expressInterval) {
            this.expressInterval = expressInterval;
        }

        public Boolean getAutoRece() {
            return autoRece;
        }

        public void setAutoRece(Boolean autoRece) {
            this.autoRece = autoRece;
        }

        /**
         * The accessor names drop the is prefix: getOpen/setOpen for isOpen, and likewise
         * getHidden and getEdit. Getter-based bean mapping therefore sees properties named open,
         * hidden and edit, while the fields keep their is names.
         */
        public Boolean getOpen() {
            return isOpen;
        }

        public void setOpen(Boolean open) {
            isOpen = open;
        }

        public Boolean getHidden() {
            return isHidden;
        }

        public void setHidden(Boolean hidden) {
            isHidden = hidden;
        }

        public Boolean getEdit() {
            return isEdit;
        }

        public void setEdit(Boolean edit) {
            isEdit = edit;
        }

        public Integer getArrivedTime() {
            return arrivedTime;
        }

        public void setArrivedTime(Integer arrivedTime) {
            this.arrivedTime = arrivedTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContractor() {
            return contractor;
        }

        public void setContractor(String contractor) {
            this.contractor = contractor;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(String deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public String getShopTime() {
            return shopTime;
        }

        public void setShopTime(String shopTime) {
            this.shopTime = shopTime;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCityRatio() {
            return cityRatio;
        }

        public void setCityRatio(String cityRatio) {
            this.cityRatio = cityRatio;
        }

        public String getIncomeRatio() {
            return incomeRatio;
        }

        public void setIncomeRatio(String incomeRatio) {
            this.incomeRatio = incomeRatio;
        }

        public Integer getTotalSale() {
            return totalSale;
        }

        public void setTotalSale(Integer totalSale) {
            this.totalSale = totalSale;
        }

        public Integer getMonthSale() {
            return monthSale;
        }

        public void setMonthSale(Integer monthSale) {
            this.monthSale = monthSale;
        }

        public Integer getTotalStar() {
            return totalStar;
        }

        public void setTotalStar(Integer totalStar) {
            this.totalStar = totalStar;
        }

        public Integer getTasteStar() {
            return tasteStar;
        }

        public void setTasteStar(Integer tasteStar) {
            this.tasteStar = tasteStar;
        }

        public Integer getPackStar() {
            return packStar;
        }

        public void setPackStar(Integer packStar) {
            this.packStar = packStar;
        }

        public Integer getSortNum() {
            return sortNum;
        }

        public void setSortNum(Integer sortNum) {
            this.sortNum = sortNum;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }
    }

    /**
     * Carries only an id string, which is null until set.
     */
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
