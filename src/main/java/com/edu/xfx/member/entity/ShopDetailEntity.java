/*
 * Read-only holder of one shop's details, with nested lists of files, coupons, time ranges, fee
 * ranges, description tags and schools. Apart from setShopDescTags it has no setters, so its
 * values arrive reflectively, as from a JSON deserializer, and are only read after that. Many
 * counts, ratings and ratios are kept as Strings while prices and fees are doubles, so callers
 * must parse the text fields themselves. Serializable lets the whole object, nested lists
 * included, travel between screens, provided the element types are serializable too.
 */
package com.edu.xfx.member.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺详情
 */
public class ShopDetailEntity implements Serializable {

    private String id;
    private String name;
    private String category;
    private String categoryDesc;
    private String contractor;
    private String phone;
    private String location;
    private String notice;
    private String remarks;
    private String sortNum;
    private String deliveryMode;
    private String arrivedTime;
    private String expressInterval;
    private String monthSale;
    private String totalSale;
    private String avgTotalStar;
    private String avgTasteStar;
    private String avgPackStar;
    private String incomeRatio;
    private String cityRatio;
    private String canteenRatio;
    private String specRiderRatio;
    /**
     * Primitive fields stay 0 or false when the source leaves them out; the String and list fields
     * stay null instead.
     */
    private int scoreCount;
    private double startPrice;
    private double expressFee;
    private double riderSubsidy;
    private boolean isOpen;
    private boolean working;
    private boolean autoRece;
    private boolean enableBox;
    private TagEntity shopTag;
    private List<FileListEntity> fileList;
    private List<ShopCouponEntity> couponList;
    private List<TimeListEntity> timeList;
    private List<ShopRelListBean> shopRelList;
    private List<ShopDescTags> shopDescTags;
    private List<EduAgencyEOSet> eduAgencyEOSet;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public String getContractor() {
        return contractor;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getNotice() {
        return notice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSortNum() {
        return sortNum;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public String getExpressInterval() {
        return expressInterval;
    }

    public String getMonthSale() {
        return monthSale;
    }

    public String getTotalSale() {
        return totalSale;
    }

    public String getAvgTotalStar() {
        return avgTotalStar;
    }

    public String getAvgTasteStar() {
        return avgTasteStar;
    }

    public String getAvgPackStar() {
        return avgPackStar;
    }

    public String getIncomeRatio() {
        return incomeRatio;
    }

    public String getCityRatio() {
        return cityRatio;
    }

    public String getCanteenRatio() {
        return canteenRatio;
    }

    public String getSpecRiderRatio() {
        return specRiderRatio;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public double getRiderSubsidy() {
        return riderSubsidy;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isWorking() {
        return working;
    }

    public boolean isAutoRece() {
        return autoRece;
    }

    public boolean isEnableBox() {
        return enableBox;
    }

    public TagEntity getShopTag() {
        return shopTag;
    }

    public List<FileListEntity> getFileList() {
        return fileList;
    }

    public List<ShopCouponEntity> getCouponList() {
        return couponList;
    }

    public List<TimeListEntity> getTimeList() {
        return timeList;
    }

    public List<ShopRelListBean> getShopRelList() {
        return shopRelList;
    }

    public List<ShopDescTags> getShopDescTags() {
        return shopDescTags;
    }

    /**
     * The only mutator. Together with the public ShopDescTags constructor, it lets code replace
     * the tag list with one built locally rather than received.
     */
    public void setShopDescTags(List<ShopDescTags> shopDescTags) {
        this.shopDescTags = shopDescTags;
    }

    public List<EduAgencyEOSet> getEduAgencyEOSet() {
        return eduAgencyEOSet;
    }

    /**
     * Implements the picker library's item interface, so a list of schools can be passed straight
     * to a picker, which shows each entry's name.
     */
    public static class EduAgencyEOSet implements Serializable, IPickerViewData {

        private String id;
        private String name;

        @Override
        public String getPickerViewText() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ShopDescTags implements Serializable {

        private String content;

        public ShopDescTags(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * min and max are numeric bounds, but the fee for that range is kept as text, so checking an
     * amount against a range needs no parsing while using the fee does.
     */
    public static class ShopRelListBean implements Serializable {

        private double min;
        private double max;
        private String expressFee;

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }

        public String getExpressFee() {
            return expressFee;
        }
    }
}
