/*
 * processUpdateEntity routes a parsed result to the proxy, and getVersionCode reads the installed
 * version.
 */
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

/**
 * Stand-in for XUpdate's UpdateUtils (library not served).
 */
public final class UpdateUtils {
    private UpdateUtils() {
    }

    /**
     * Acts on a parsed check result: a new version goes to the prompter, none to the checker's
     * noNewVersion, and an unparsable answer (null entity) is an update error (2006).
     */
    public static void processUpdateEntity(UpdateEntity updateEntity, String result, IUpdateProxy updateProxy) throws Exception {
        if (updateEntity == null) {
            _XUpdate.onUpdateError(2006, "json:" + result);
        } else if (updateEntity.isHasUpdate()) {
            // This stub prompts for every new version; XUpdate first checks whether the user chose
            // to ignore that version.
            updateProxy.findNewVersion(updateEntity, updateProxy);
        } else {
            updateProxy.noNewVersion(null);
        }
    }

    /**
     * The installed app's versionCode, or -1 when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
