/*
 * Draws the image through a rounded-rectangle clip. The path is rebuilt from the view size
 * whenever the size changes, and each draw clips the canvas to it, runs the normal image drawing,
 * then restores the canvas.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（商品图、轮播图），按固定圆角裁剪后再绘制图片
 */
public class XfxCircleImageView extends AppCompatImageView {

    /**
     * 圆角半径，单位dp
     */
    private static final float RADIUS_DP = 5f;
    private final Path clipPath = new Path();
    private final RectF rectF = new RectF();
    private float radius;

    public XfxCircleImageView(Context context) {
        this(context, null);
    }

    public XfxCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XfxCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted to pixels once; e.g. density 3 gives a 15 px corner radius.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectF.set(0, 0, w, h);
        // Reset first so the new rectangle replaces the old one instead of being added beside it.
        clipPath.reset();
        clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to this saved count keeps the clip from affecting anything drawn after this
        // view's content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
