/*
 * Keeps the last update error and a per-url prompt flag in static state, guarded by the class
 * lock; a url that was never set reads as not shown.
 */
package com.xuexiang.xupdate;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for XUpdate's internal _XUpdate (library not served): update errors and whether an
 * update prompt is showing for a url. Errors are logged and the last one is kept
 * ({@link #getLastErrorCode()}, {@link #getLastErrorMessage()}); the prompter marks itself shown
 * and closed with {@link #setIsPrompterShow(String, boolean)}.
 */
public final class _XUpdate {
    private static final String TAG = "XUpdate";
    private static final Map<String, Boolean> PROMPTER_SHOW = new HashMap<>();
    private static int lastErrorCode;
    private static String lastErrorMessage;

    private _XUpdate() {
    }

    public static void onUpdateError(int errorCode) {
        onUpdateError(errorCode, null);
    }

    public static synchronized void onUpdateError(int errorCode, String message) {
        lastErrorCode = errorCode;
        lastErrorMessage = message;
        Log.e(TAG, "update error " + errorCode + (message != null ? ": " + message : ""));
    }

    public static synchronized boolean isPrompterShow(String url) {
        Boolean show = PROMPTER_SHOW.get(url);
        return show != null && show;
    }

    public static synchronized void setIsPrompterShow(String url, boolean isShow) {
        PROMPTER_SHOW.put(url, isShow);
    }

    public static synchronized int getLastErrorCode() {
        return lastErrorCode;
    }

    public static synchronized String getLastErrorMessage() {
        return lastErrorMessage;
    }
}
