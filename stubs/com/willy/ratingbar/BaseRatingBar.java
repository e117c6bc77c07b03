// Replacement for the unserved SimpleRatingBar library (com.willy.ratingbar): a row of stars showing a rating; a
// touch (when clickable) sets the rating to the whole star touched and tells the OnRatingChangeListener.
// From XML it reads, by attribute name in any namespace: srb_numStars (5), srb_rating (0), srb_clickable (true),
// srb_starWidth / srb_starPadding (dimensions, e.g. 20dp / 5dp).
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    private int numStars = 5;
    private float rating;
    private float starWidth;
    private float starPadding;
    private boolean clickable = true;
    private OnRatingChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starWidth = dp("20dp");
        starPadding = dp("5dp");
        String v;
        // Only these five attributes are read; other SimpleRatingBar attributes, such as
        // srb_stepSize or srb_isIndicator, are ignored here.
        if ((v = value(attrs, "srb_numStars")) != null) {
            numStars = Integer.parseInt(v);
        }
        if ((v = value(attrs, "srb_starWidth")) != null) {
            starWidth = dp(v);
        }
        if ((v = value(attrs, "srb_starPadding")) != null) {
            starPadding = dp(v);
        }
        if ((v = value(attrs, "srb_clickable")) != null) {
            clickable = Boolean.parseBoolean(v);
        }
        if ((v = value(attrs, "srb_rating")) != null) {
            rating = Float.parseFloat(v);
        }
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        value = Math.max(0, Math.min(numStars, value));
        if (value == rating) {
            return;
        }
        rating = value;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    public float getRating() {
        return rating;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable || !isEnabled()) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        // Here a touch always rounds up to a whole star, for example x = 45 with 30-pixel slots
        // gives 2, while SimpleRatingBar rounds to its step size.
        setRating((float) Math.ceil(Math.max(0.01f, x) / (starWidth + starPadding * 2)), true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (numStars * (starWidth + starPadding * 2)) + getPaddingLeft() + getPaddingRight();
        int h = (int) starWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starWidth) / 2;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (starWidth + starPadding * 2) + starPadding;
            starPath(left, top, starWidth);
            // Stars are drawn as fixed grey and gold paths, while SimpleRatingBar draws its empty
            // and filled drawables.
            paint.setColor(0xFFE0E0E0);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starWidth * fill, top + starWidth);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0) ? size / 2 : size / 5;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle)) + size / 20;
            if (i == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }

    private float dp(String value) {
        int unit = value.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, Float.parseFloat(value.replaceAll("[a-z]+$", "")), getResources().getDisplayMetrics());
    }

    // 按名字取 XML 属性（任意命名空间）
    private static String value(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeValue(i);
                }
            }
        }
        return null;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}
