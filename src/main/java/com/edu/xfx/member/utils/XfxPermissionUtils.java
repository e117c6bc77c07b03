/*
 * Reports whether notifications are enabled for this app, as answered by
 * NotificationManagerCompat.
 */
package com.edu.xfx.member.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 权限判断工具
 */
public class XfxPermissionUtils {

    // 是否已开启通知栏权限
    public static boolean isGrantedNotifyPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
