/*
 * Shrinks a bitmap whose PNG encoding exceeds 128KB by scaling both sides by the square root of
 * the size ratio.
 */
package com.edu.xfx.member.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理工具
 */
public class XfxBitmapUtils {
    // 微信分享缩略图不能超过128KB
    private static final double MAX_SIZE_KB = 128;

    // 按比例缩小图片，使压缩后的大小不超过128KB
    public static Bitmap imageZoom(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        double sizeKb = baos.toByteArray().length / 1024.0;
        if (sizeKb <= MAX_SIZE_KB) {
            return bitmap;
        }
        // 面积按大小比例缩小，宽高各缩小其平方根倍
        double scale = Math.sqrt(sizeKb / MAX_SIZE_KB);
        int width = Math.max(1, (int) (bitmap.getWidth() / scale));
        int height = Math.max(1, (int) (bitmap.getHeight() / scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
