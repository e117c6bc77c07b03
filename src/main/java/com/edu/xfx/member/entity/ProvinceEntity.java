/*
 * Models a province, its cities and each city's districts as a three-level tree, each node
 * carrying a code and a name. Only the province level implements IPickerViewData, so it can be
 * handed straight to the picker.
 */
package com.edu.xfx.member.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区
 */
public class ProvinceEntity implements IPickerViewData {

    private String code;
    private String name;
    private List<CityListBean> cityList;

    /**
     * The picker shows the province name; the code is not part of the displayed text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * Cities and districts do not implement IPickerViewData, so their labels come only from
     * getName().
     */
    public static class CityListBean {

        private String code;
        private String name;
        private List<DistrictListBean> districtList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<DistrictListBean> getDistrictList() {
            return districtList;
        }
    }

    public static class DistrictListBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
