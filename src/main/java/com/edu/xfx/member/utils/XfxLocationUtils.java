/*
 * Runs a one-shot, high-accuracy AMap location request with address lookup and forwards a
 * successful fix to one registered listener. On first use, getInstance builds the single client
 * from the application context. Callers register a listener and then call startLocation. Failed
 * fixes are logged but not delivered. destroyLocation releases the client and clears the instance,
 * so the next getInstance builds a fresh one.
 */
package com.edu.xfx.member.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位工具：单次定位，定位成功后回调位置信息
 */
public class XfxLocationUtils {
    private static final String TAG = "XfxLocationUtils";
    private static XfxLocationUtils mInstance;

    private AMapLocationClient locationClient;
    /**
     * Only one listener is kept; setting a new one replaces the previous one.
     */
    private LocationInfoListener locationInfoListener;

    public interface LocationInfoListener {
        // 定位成功回调
        void onLocationInfoListener(AMapLocation aMapLocation);
    }

    /**
     * Receives every result from the client. Null results are dropped and non-success codes are
     * only logged, so the listener sees successful fixes only.
     */
    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                return;
            }
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (locationInfoListener != null) {
                    locationInfoListener.onLocationInfoListener(aMapLocation);
                }
            } else {
                XfxLog.e(TAG, "location error, errorCode:" + aMapLocation.getErrorCode() + ", errorInfo:" + aMapLocation.getErrorInfo());
            }
        }
    };

    private XfxLocationUtils(Context context) {
        // The application context keeps the long-lived singleton from holding on to the caller's
        // activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode ends locating after the first fix, so each startLocation call leads to a
        // single result.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * The context is used only when the instance is first created; later calls ignore it.
     */
    public static synchronized XfxLocationUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new XfxLocationUtils(context);
        }
        return mInstance;
    }

    public AMapLocationClient getLocationClient() {
        return locationClient;
    }

    public void setOnLocationInfoListener(LocationInfoListener locationInfoListener) {
        this.locationInfoListener = locationInfoListener;
    }

    // 开始定位
    public void startLocation() {
        // locationClient is null after destroyLocation on this object, so this call then does
        // nothing; a fresh instance must be fetched through getInstance.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    // 销毁定位，下次getInstance重新创建
    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        locationInfoListener = null;
        // Uses the same class monitor as the synchronized static getInstance, so clearing the
        // instance cannot interleave with creating one.
        synchronized (XfxLocationUtils.class) {
            mInstance = null;
        }
    }
}
