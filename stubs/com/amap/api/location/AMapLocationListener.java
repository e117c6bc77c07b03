package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationListener (location service, not rebuilt): receives each fix.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
