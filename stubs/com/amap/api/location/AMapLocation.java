package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation (location service, not rebuilt): a location fix with the city
 * it lies in, or an error (errorCode other than {@link #LOCATION_SUCCESS}).
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** 定位失败: no fix could be made. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private String city;
    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * A successful fix, e.g. for AMapLocationClient.setLocation in a test.
     */
    public AMapLocation(double latitude, double longitude, String city) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
