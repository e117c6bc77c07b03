/*
 * Thin static pass-throughs to android.util.Log at debug and error level.
 */
package com.edu.xfx.member.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class XfxLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
