// Replacement for the unserved ToastUtils library (com.hjq.toast): shows a short Android Toast with the text, on the
// main thread, using the running Application (found through android.app.ActivityThread, so no init call is needed).
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    public static void show(final CharSequence text) {
        final Context context = application();
        // With no Application found the text is dropped silently, whereas the library throws
        // IllegalStateException when show is called before its init.
        if (context == null) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
