// Replacement for the unserved CombineBitmap library (com.othershe.combinebitmap): how pictures are arranged in the
// combined square image: the cell of each picture, and whether the image is cut to a circle.
package com.othershe.combinebitmap.layout;

import android.graphics.Rect;

public interface ILayoutManager {

    /** 最多拼几张 */
    int maxCount();

    Rect[] cells(int size, int gap, int count);

    boolean isCircle();
}
