package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's AMapLocationClient (location service, not rebuilt). No positioning is done:
 * each startLocation answers the listener once, on the main thread, with the location a run or
 * test has set with {@link #setLocation(AMapLocation)}; with none set, with an error fix
 * (errorCode {@link AMapLocation#ERROR_CODE_FAILURE_LOCATION}), as when no fix can be made.
 */
public class AMapLocationClient {
    private static volatile AMapLocation location;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /**
     * The location every client reports from now on (null: none, so fixes fail).
     */
    public static void setLocation(AMapLocation location) {
        AMapLocationClient.location = location;
    }

    /**
     * Both privacy calls are empty here, so a client locates without consent, unlike AMap, which
     * refuses until updatePrivacyShow and updatePrivacyAgree(true) have been called.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                if (option == null || option.isOnceLocation()) {
                    started = false;
                }
                if (listener != null) {
                    listener.onLocationChanged(currentFix());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation currentFix() {
        AMapLocation set = location;
        if (set != null) {
            return set;
        }
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        failed.setErrorInfo("定位失败");
        return failed;
    }
}
