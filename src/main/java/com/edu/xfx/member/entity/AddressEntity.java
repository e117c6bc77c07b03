/*
 * Serializable address record, so it can travel between pages in Intent or Bundle extras. Every
 * field has a getter only except isDefault, the one value a caller can change in place.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressEntity implements Serializable {

    private String id;
    private String contractor;//联系人
    private String sex;
    private String phone;
    private String location;//地址
    private String floorName;//楼栋
    private String floorLayer;//楼层
    private String eduAgencyId;
    private String eduAgencyName;
    /**
     * Read through isDefault() and written through setDefault; as a primitive it defaults to
     * false.
     */
    private boolean isDefault;//是否默认地址

    public String getId() {
        return id;
    }

    public String getContractor() {
        return contractor;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorLayer() {
        return floorLayer;
    }

    public String getEduAgencyId() {
        return eduAgencyId;
    }

    public String getEduAgencyName() {
        return eduAgencyName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
