/*
 * Writes a bitmap as a full-quality JPEG into the shared Pictures collection and shows a toast
 * with the outcome. From Android Q on, it inserts a MediaStore row and streams into that row's
 * URI. Before Q, it writes a file in the public Pictures directory and broadcasts a media scan so
 * the gallery lists it. I/O and permission errors end in the failure toast.
 */
package com.edu.xfx.member.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片保存工具
 */
public class XfxImageUtils {

    // 保存图片到相册
    public static void saveBitmap(Context context, Bitmap bitmap) {
        // The millisecond timestamp keeps names distinct between separate saves.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH puts the entry under Pictures in shared storage without building a
                // file path.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the resolver cannot create the row, so the method stops
                // with the failure toast.
                if (uri == null) {
                    ToastUtils.show("保存失败");
                    return;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        ToastUtils.show("保存失败");
                        return;
                    }
                    // Quality 100 is the highest JPEG setting. try-with-resources closes the
                    // stream even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The result of mkdirs is not checked; if the directory still does not exist,
                // FileOutputStream throws an IOException and the catch shows the failure toast.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // 通知相册刷新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
            // Reached only when no branch returned early and nothing threw.
            ToastUtils.show("保存成功");
        } catch (IOException | SecurityException e) {
            ToastUtils.show("保存失败");
        }
    }
}
