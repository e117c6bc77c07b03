/*
 * Helpers for the cache screen. getInternalCacheDirectory resolves the app cache directory and
 * records the application context. getFolderSize and getFormatSize turn a directory into a
 * readable size. clearCacheDiskSelf clears Glide's disk cache using the recorded context, so it
 * returns false until getInternalCacheDirectory has run at least once in the process.
 */
package com.edu.xfx.member.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide缓存工具：计算缓存大小、清除磁盘缓存
 */
public class XfxGlideCatchUtil {
    private static XfxGlideCatchUtil mInstance;
    // 清除缓存时使用，取缓存目录时记下(设置页先显示缓存大小，再清除)
    private static Context appContext;

    public static synchronized XfxGlideCatchUtil getInstance() {
        if (mInstance == null) {
            mInstance = new XfxGlideCatchUtil();
        }
        return mInstance;
    }

    // 应用内部缓存目录，type不为空时取其下的子目录
    public File getInternalCacheDirectory(Context context, String type) {
        // Storing the application context means this static field never holds the calling
        // activity.
        appContext = context.getApplicationContext();
        File cacheDir = context.getCacheDir();
        if (type != null && type.length() > 0) {
            cacheDir = new File(cacheDir, type);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return cacheDir;
    }

    // 文件夹大小(字节)
    public long getFolderSize(File file) {
        long size = 0;
        // Missing files and null count as 0, and a directory whose listing fails contributes
        // nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    // 格式化大小，如 0.0KB、1.25MB
    public String getFormatSize(double size) {
        // Below 1024 bytes the result is always "0.0KB". Otherwise it has two decimals, rounded
        // half up: 1536 gives 1.50KB and 1572864 gives 1.50MB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    // 清除Glide磁盘缓存(须在子线程调用，主线程调用时另起线程)
    public static boolean clearCacheDiskSelf() {
        if (appContext == null) {
            return false;
        }
        try {
            // Glide refuses to clear the disk cache on the main thread, so there the clearing runs
            // on a new thread and true is returned before it finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(appContext).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(appContext).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
