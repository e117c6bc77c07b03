// Stand-in for the unserved uCrop library (com.yalantis.ucrop, PictureSelector's fork). There is no crop screen here:
// start() copies the picture unchanged to the destination and hands that back (posted) to the fragment's
// onActivityResult(requestCode, RESULT_OK, data with the output Uri under MediaStore.EXTRA_OUTPUT), as a finished crop
// would; if the copy fails it answers RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    private final Uri mSource;
    private final Uri mDestination;

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    /**
     * The dataSource list is dropped in this stub, while the library's multi-picture crop uses it.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    /**
     * The options are ignored here, while uCrop applies them to its crop screen.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    /**
     * The engine is ignored here, while uCrop loads its crop pictures through it.
     */
    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Activity activity, final Fragment fragment, final int requestCode) {
        ContentResolver resolver = activity.getContentResolver();
        int resultCode = Activity.RESULT_OK;
        try (InputStream in = resolver.openInputStream(mSource); OutputStream out = resolver.openOutputStream(mDestination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            resultCode = Activity.RESULT_CANCELED;
        }
        final int code = resultCode;
        final Intent data = code == Activity.RESULT_OK ? new Intent().putExtra(MediaStore.EXTRA_OUTPUT, mDestination) : new Intent();
        // 像真正的裁剪页面一样，结果稍后才回到 fragment
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(requestCode, code, data);
            }
        });
    }

    public static class Options {
    }
}
