// Replacement for the unserved SuperTextView library (com.coorchice.library): a TextView whose background is a
// rounded shape (GradientDrawable) with a solid colour and a stroke. From XML it reads, by attribute name in any
// namespace, stv_corner, stv_stroke_width (dimensions, e.g. 5dp; the stroke is 1dp if not given), stv_solid,
// stv_stroke_color (colours, e.g. #FF6600 or @color/..). setSolid/setStrokeColor recolour a shape background
// (e.g. android:background="@drawable/..." with a <shape>) keeping its corners; any other background is replaced.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {

    private float corner;
    private float strokeWidth;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String v;
        if ((v = value(attrs, "stv_corner")) != null) {
            corner = dimension(v);
            shape();
        }
        if ((v = value(attrs, "stv_stroke_width")) != null) {
            strokeWidth = dimension(v);
        }
        if ((v = value(attrs, "stv_solid")) != null) {
            setSolid(color(v));
        }
        if ((v = value(attrs, "stv_stroke_color")) != null) {
            setStrokeColor(color(v));
        }
    }

    public SuperTextView setSolid(int color) {
        shape().setColor(color);
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        if (strokeWidth == 0) {
            strokeWidth = getResources().getDisplayMetrics().density;
        }
        shape().setStroke(Math.round(strokeWidth), color);
        return this;
    }

    /** 背景已是形状（GradientDrawable）时在它上面改，保留圆角；否则换成一个圆角为 stv_corner 的形状 */
    private GradientDrawable shape() {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            return (GradientDrawable) background.mutate();
        }
        // The library paints its solid and stroke itself in onDraw; this stub keeps them in the
        // view background, so setting another background later drops them.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(corner);
        drawable.setColor(Color.TRANSPARENT);
        setBackground(drawable);
        return drawable;
    }

    // 按名字取 XML 属性（任意命名空间）；资源引用返回 "@type/name" 或 "@数字"
    private static String value(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    int id = attrs.getAttributeResourceValue(i, 0);
                    return id != 0 ? "@" + id : attrs.getAttributeValue(i);
                }
            }
        }
        return null;
    }

    private int resId(String value) {
        String ref = value.substring(1);
        return ref.matches("\\d+") ? Integer.parseInt(ref) : getResources().getIdentifier(ref, null, getContext().getPackageName());
    }

    private int color(String value) {
        return value.startsWith("@") ? getResources().getColor(resId(value), getContext().getTheme()) : Color.parseColor(value);
    }

    private float dimension(String value) {
        if (value.startsWith("@")) {
            return getResources().getDimension(resId(value));
        }
        int unit = value.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, Float.parseFloat(value.replaceAll("[a-z]+$", "")), getResources().getDisplayMetrics());
    }
}
