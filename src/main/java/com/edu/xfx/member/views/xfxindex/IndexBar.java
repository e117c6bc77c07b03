/*
 * Draws a vertical letter index beside a city list. Letters come from initIndexDatas: the fixed
 * A–Z and # by default, or each distinct first-letter tag of the source data when real indexes are
 * wanted. onDraw spaces the letters evenly over the padded height, and onTouchEvent maps the
 * finger's Y to a letter with the same spacing. Each newly touched letter updates the pop-up
 * TextView, notifies OnShowTextListener and scrolls to the first matching city, offset by the
 * header count. Lifting or cancelling the touch resets the state and hides the pop-up.
 */
package com.edu.xfx.member.views.xfxindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu.xfx.member.entity.SchoolCityEntity;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 城市列表右侧的字母索引条：按住或滑动时在mPressedShowTextView显示当前字母，
 * 并把列表滚到该字母的第一个城市（位置加上头部数量）；松开后隐藏提示。
 * needRealIndex为true时只显示数据里出现过的首字母，否则显示A-Z和#
 */
public class IndexBar extends View {

    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    /**
     * Starts as the full list, so the bar draws even before any setter runs.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private boolean isNeedRealIndex;
    private List<SchoolCityEntity> mSourceDatas;
    /**
     * Added to a data index when scrolling, because the list shows this many header rows before
     * the first city.
     */
    private int mHeaderViewCount;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private OnShowTextListener mOnShowTextListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is pressed; it lets moves within the same letter band skip repeat callbacks
     * and scrolls.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /**
     * setNeedRealIndex and setmSourceDatas both rebuild the letters, so they may be called in
     * either order; the later call sees both values.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<SchoolCityEntity> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        initIndexDatas();
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public void setOnShowTextListener(OnShowTextListener onShowTextListener) {
        mOnShowTextListener = onShowTextListener;
    }

    /**
     * 城市名第一个字的拼音首字母，非字母时为#
     */
    private String getIndexTag(SchoolCityEntity entity) {
        // Only the name's first character is converted. The first letter of its pinyin is
        // upper-cased, and anything not A–Z afterwards, such as a digit, becomes #; a null or
        // empty name also gives #.
        String name = entity.getName();
        if (name == null || name.length() == 0) {
            return "#";
        }
        String pinyin = Pinyin.toPinyin(name.charAt(0));
        String tag = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
        return tag.matches("[A-Z]") ? tag : "#";
    }

    private void initIndexDatas() {
        if (isNeedRealIndex && mSourceDatas != null) {
            // Tags are kept in the order they first appear in the data, not sorted, and duplicates
            // are dropped.
            List<String> list = new ArrayList<>();
            for (SchoolCityEntity entity : mSourceDatas) {
                String tag = getIndexTag(entity);
                if (!list.contains(tag)) {
                    list.add(tag);
                }
            }
            mIndexDatas = list;
        } else {
            mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
        }
        // The letter count may have changed, so the bar is laid out and drawn again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mIndexDatas.size();
        if (count == 0) {
            return;
        }
        int top = getPaddingTop();
        // Each letter gets an equal band; for example, 800 px of padded height shared by 27
        // letters gives bands of about 29.6 px.
        float gap = (getHeight() - top - getPaddingBottom()) / (float) count;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < count; i++) {
            // The baseline is the band's middle minus half of ascent plus descent (ascent is
            // negative), so each glyph's vertical centre lands on its band's centre.
            float baseline = top + gap * i + gap / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = mIndexDatas.size();
        if (count == 0) {
            // With no letters there is nothing to hit, so touches fall back to the default View
            // handling.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Tints the bar while a finger is on it; the release branch clears the tint.
                setBackgroundColor(Color.parseColor("#33000000"));
                float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
                // Uses the same band size as onDraw, so a touch hits the letter drawn there. For
                // example, Y = 100 with no top padding and 29.6 px bands gives index 3, which is D
                // in the full list. Touches above or below the bar are clamped to the first or
                // last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / gap);
                if (index < 0) {
                    index = 0;
                } else if (index >= count) {
                    index = count - 1;
                }
                // Only a change of letter triggers the pop-up, the listener and the scroll, so
                // sliding within one band does not scroll again and again.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Up, cancel and any other action end the press. The index is reset to -1 so a new
            // touch on the same letter fires again.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mOnShowTextListener != null) {
            mOnShowTextListener.showText(text);
        }
        // The pop-up and listener still run without a layout manager or data; only the scroll is
        // skipped.
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // Recomputes each city's tag in list order and scrolls to the first match, putting it at
        // the top. If nothing matches, for example # with no such city, the list does not move.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(getIndexTag(mSourceDatas.get(i)))) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }

    public interface OnShowTextListener {
        void showText(String text);
    }
}
