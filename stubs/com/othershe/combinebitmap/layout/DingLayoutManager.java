// Replacement for the unserved CombineBitmap library (com.othershe.combinebitmap): DingTalk group style: up to 4
// pictures in a circle, 1 filling it, 2 side by side, 3 as a left half and two right quarters, 4 in quarters.
package com.othershe.combinebitmap.layout;

import android.graphics.Rect;

public class DingLayoutManager implements ILayoutManager {

    @Override
    public int maxCount() {
        return 4;
    }

    @Override
    public Rect[] cells(int size, int gap, int count) {
        int half = (size - gap) / 2;
        int second = size - half;
        Rect left = new Rect(0, 0, half, size);
        Rect right = new Rect(second, 0, size, size);
        Rect topLeft = new Rect(0, 0, half, half);
        Rect topRight = new Rect(second, 0, size, half);
        Rect bottomLeft = new Rect(0, second, half, size);
        Rect bottomRight = new Rect(second, second, size, size);
        switch (count) {
            case 1:
                return new Rect[]{new Rect(0, 0, size, size)};
            case 2:
                return new Rect[]{left, right};
            case 3:
                return new Rect[]{left, topRight, bottomRight};
            default:
                return new Rect[]{topLeft, topRight, bottomLeft, bottomRight};
        }
    }

    @Override
    public boolean isCircle() {
        return true;
    }
}
