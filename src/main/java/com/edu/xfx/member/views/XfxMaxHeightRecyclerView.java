/*
 * Caps a RecyclerView's measured height: the list grows with its content up to a maximum, then
 * stops growing and scrolls inside. The cap is read once in the constructor from
 * android:maxHeight. onMeasure turns every height spec into an AT_MOST spec bounded by that cap.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 购物车列表：内容少时随内容高度，超过最大高度后固定为最大高度并在内部滚动。
 * 最大高度取布局里的android:maxHeight，没有设置时为屏幕高度的一半
 */
public class XfxMaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public XfxMaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public XfxMaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XfxMaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // Falls back to half the screen height in pixels when the attribute is absent, e.g. 960 on
        // a 1920-pixel-high display.
        maxHeight = typedArray.getDimensionPixelSize(0, context.getResources().getDisplayMetrics().heightPixels / 2);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = maxHeight;
        // An UNSPECIFIED parent spec gives no usable size, so only the cap applies. Otherwise the
        // smaller of cap and parent size wins; for example, cap 960 and parent 700 gives AT_MOST
        // 700. An EXACTLY parent spec becomes AT_MOST as well.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightSpec));
        }
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }
}
