// Replacement for the unserved CombineBitmap library (com.othershe.combinebitmap): WeChat group style: up to 9 square
// pictures on a grey square, 1 filling it, 2-4 in a 2x2 grid, 5-9 in a 3x3 grid, an incomplete top row centred.
package com.othershe.combinebitmap.layout;

import android.graphics.Rect;

public class WechatLayoutManager implements ILayoutManager {

    @Override
    public int maxCount() {
        return 9;
    }

    @Override
    public Rect[] cells(int size, int gap, int count) {
        Rect[] cells = new Rect[count];
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;
        for (int i = 0; i < count; i++) {
            int row = i < firstRow ? 0 : 1 + (i - firstRow) / columns;
            int column = i < firstRow ? i : (i - firstRow) % columns;
            int inRow = row == 0 ? firstRow : columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2 + column * (cell + gap);
            int y = top + row * (cell + gap);
            cells[i] = new Rect(left, y, left + cell, y + cell);
        }
        return cells;
    }

    @Override
    public boolean isCircle() {
        return false;
    }
}
