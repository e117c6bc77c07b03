// Replacement for the unserved XXPermissions library (com.hjq.permissions): permission names the app asks for.
package com.hjq.permissions;

public final class Permission {
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String SEND_SMS = "android.permission.SEND_SMS";
    /** 所有文件访问（Android 11 起在设置页里开；更早的系统按读写存储权限算） */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
}
