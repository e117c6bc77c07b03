/*
 * Reads files bundled in the app's assets. The image reader decodes an asset into a Bitmap and
 * also writes a PNG copy into a folder on external storage. The text reader returns the asset's
 * lines joined into one string. Both print and swallow IOException and return whatever they had
 * built so far.
 */
package com.edu.xfx.member.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class XfxAssetsFileUtils {
    public static Bitmap getImageFromAssetsFile(Context mContext, String fileName) {
        Bitmap image = null;
        // The copy folder sits under the external storage root and is created, with any parent
        // folders, before the write.
        String imageFile = Environment.getExternalStorageDirectory() + "/eduXfxMember";
        File sdcardDir = new File(imageFile);
        if (!sdcardDir.exists()) {
            sdcardDir.mkdirs();
        }
        AssetManager am = mContext.getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            FileOutputStream os = new FileOutputStream(imageFile + "/" + fileName);
            // Written as PNG under the asset's own file name; PNG is lossless, so the quality
            // value of 100 does not change the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays null if the asset could not be opened.
        return image;
    }

    public static String getJson(Context mContext, String fileName) {
        StringBuilder sBuilder = new StringBuilder();
        try {
            AssetManager am = mContext.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String line;
            // readLine drops line breaks, so the lines are joined without separators; an asset
            // that cannot be opened yields an empty string.
            while ((line = br.readLine()) != null) {
                sBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sBuilder.toString();
    }
}
