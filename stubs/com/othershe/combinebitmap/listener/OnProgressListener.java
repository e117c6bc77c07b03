// Replacement for the unserved CombineBitmap library (com.othershe.combinebitmap): told when combining starts and
// given the combined bitmap when it is done.
package com.othershe.combinebitmap.listener;

import android.graphics.Bitmap;

public interface OnProgressListener {
    void onStart();

    void onComplete(Bitmap bitmap);
}
