/*
 * Makes a GridLayoutManager that never scrolls vertically, so the grid's RecyclerView leaves
 * vertical drags to whatever scroll container encloses it.
 */
package com.edu.xfx.member.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在滚动布局里的图片网格：高度随内容全部展开，列表自身不再竖向滚动，滑动交给外层
 */
public class XfxFullyGridLayoutManager extends GridLayoutManager {

    public XfxFullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
