// Replacement for the unserved TitleBar library (com.hjq.bar): a title bar with a left view (a back arrow and "返回"
// by default), a centred title and a right view, each a TextView; clicks go to the OnTitleBarListener.
// From XML it reads, by attribute name in any namespace (plain names need no attrs.xml): title, leftTitle,
// rightTitle (text or @string/..), leftIcon, rightIcon (@drawable/.. or @mipmap/..; leftIcon replaces the arrow).
package com.hjq.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 15, 0xFF333333);
        mTitleView = addText(Gravity.CENTER, 17, 0xFF222222);
        mRightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 15, 0xFF333333);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        ((LayoutParams) mTitleView.getLayoutParams()).leftMargin = dp(90);
        ((LayoutParams) mTitleView.getLayoutParams()).rightMargin = dp(90);

        CharSequence leftTitle = text(attrs, "leftTitle");
        mLeftView.setText(leftTitle != null ? leftTitle : "返回");
        int leftIcon = resId(attrs, "leftIcon");
        setIcon(mLeftView, leftIcon != 0 ? ContextCompat.getDrawable(context, leftIcon) : new BackArrow(dp(10), dp(18), dp(2)), true);
        CharSequence title = text(attrs, "title");
        if (title != null) {
            mTitleView.setText(title);
        }
        CharSequence rightTitle = text(attrs, "rightTitle");
        if (rightTitle != null) {
            mRightView.setText(rightTitle);
        }
        int rightIcon = resId(attrs, "rightIcon");
        if (rightIcon != 0) {
            setRightIcon(rightIcon);
        }
    }

    private TextView addText(int gravity, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setCompoundDrawablePadding(dp(5));
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setRightTitle(CharSequence title) {
        mRightView.setText(title);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        setIcon(mRightView, ContextCompat.getDrawable(getContext(), id), false);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    private void setIcon(TextView view, Drawable icon, boolean left) {
        if (icon != null && icon.getBounds().isEmpty()) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        view.setCompoundDrawables(left ? icon : null, null, left ? null : icon, null);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // 按名字取 XML 属性（任意命名空间）
    private static int index(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int resId(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        if (i < 0) {
            return 0;
        }
        int id = attrs.getAttributeResourceValue(i, 0);
        String value = attrs.getAttributeValue(i);
        if (id == 0 && value != null && value.startsWith("@")) {
            id = getResources().getIdentifier(value.substring(1), null, getContext().getPackageName());
        }
        return id;
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        if (i < 0) {
            return null;
        }
        int id = resId(attrs, name);
        return id != 0 ? getResources().getText(id) : attrs.getAttributeValue(i);
    }

    /** 默认的返回箭头 */
    private static class BackArrow extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mWidth;
        private final int mHeight;

        BackArrow(int width, int height, int stroke) {
            mWidth = width;
            mHeight = height;
            mPaint.setColor(0xFF333333);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float inset = mPaint.getStrokeWidth();
            Path path = new Path();
            path.moveTo(b.right - inset, b.top + inset);
            path.lineTo(b.left + inset, b.exactCenterY());
            path.lineTo(b.right - inset, b.bottom - inset);
            canvas.drawPath(path, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mWidth;
        }

        @Override
        public int getIntrinsicHeight() {
            return mHeight;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
