/*
 * RecyclerView decoration that gives every item the same gap on all sides and paints those gaps
 * with a drawable. getItemOffsets splits the horizontal gap across columns so every column keeps
 * the same width, adds a top gap only on the first row, and skips items that fill a whole row.
 * onDraw then fills the four strips around each child using the offsets gathered for it.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向网格列表的分割线：每个条目四周留出相同的间距（单位dp），间距里用传入的drawable填充
 */
public class XfxDividerGridItemVerticalDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Drawable mDivider;

    public XfxDividerGridItemVerticalDecoration(Context context, float spaceDp, @DrawableRes int dividerRes) {
        // Rounded to the nearest pixel; e.g. 10 dp at density 3 gives 30 px.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
        mDivider = ContextCompat.getDrawable(context, dividerRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Any layout manager other than GridLayoutManager counts as a single column.
        int spanCount = getSpanCount(parent);
        int column;
        int spanSize = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
        } else {
            // Used only for non-grid managers, where spanCount is 1 and column is always 0.
            column = position % spanCount;
        }
        //整行的条目（如空布局）不留间距
        if (spanSize == spanCount && spanCount > 1) {
            return;
        }
        //左右间距按列分配，保证每列宽度一致
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top gap; the other rows rely on the bottom gap of the row
        // above, so the gaps are not doubled.
        outRect.top = isFirstRow(parent, position, spanCount) ? space : 0;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A resource that fails to load yields no drawable; the offsets still apply, but nothing
        // is painted.
        if (mDivider == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These offsets total the insets of every decoration on the list, so the painted
            // strips cover all of them.
            parent.getLayoutManager().calculateItemDecorationsForChild(child, offsets);
            int left = child.getLeft() - offsets.left;
            int top = child.getTop() - offsets.top;
            int right = child.getRight() + offsets.right;
            int bottom = child.getBottom() + offsets.bottom;
            //上下左右四条间距
            drawRect(c, left, top, right, child.getTop());
            drawRect(c, left, child.getBottom(), right, bottom);
            drawRect(c, left, child.getTop(), child.getLeft(), child.getBottom());
            drawRect(c, child.getRight(), child.getTop(), right, child.getBottom());
        }
    }

    private void drawRect(Canvas c, int left, int top, int right, int bottom) {
        // Empty or inverted strips, such as a 0 top gap below the first row, are skipped.
        if (right > left && bottom > top) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isFirstRow(RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // In a grid, the first row is span group 0, which also holds when items span several
            // columns.
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
        }
        // The non-grid case, where spanCount is 1, so only position 0 counts as the first row.
        return position < spanCount;
    }
}
