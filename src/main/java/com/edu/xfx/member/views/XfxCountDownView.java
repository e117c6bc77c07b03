/*
 * A row of hour, colon, minute, colon and second text views driven by a main-thread Handler.
 * setCountTime stores the seconds and shows them, startCountDown posts tickRunnable one second
 * later, and each tick re-derives the elapsed seconds from the boot clock and reposts itself until
 * a countdown reaches 0, when it fires CountDownEndListener and stops. Subclasses switch to
 * counting up or showing hours by overriding isCountUp and isShowHour. The chained setters style
 * each text view, with sizes in dp and text in sp.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 倒计时控件：时、分、秒三个数字框，中间是冒号。setCountTime传入秒数，startCountDown开始每秒刷新，
 * 倒计时到0时停止并回调CountDownEndListener。
 * 本控件只显示"分:秒"（分钟可以超过60），XfxCountDownView2为正计时并显示小时。
 * 所有set方法返回自身，可以链式调用；padding、margin、size的单位为dp，文字大小的单位为sp
 */
public class XfxCountDownView extends LinearLayout {

    /**
     * Wraps a Gravity constant for setHourTvGravity; CENTER is the only choice.
     */
    public enum CountDownViewGravity {
        GRAVITY_CENTER(Gravity.CENTER);

        private final int gravity;

        CountDownViewGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private final TextView tvHour;
    private final TextView tvHourColon;
    private final TextView tvMinute;
    private final TextView tvMinuteColon;
    private final TextView tvSecond;

    /**
     * Bound to the main looper so ticks may touch the text views; destoryCountDownView must remove
     * pending ticks, or the handler keeps posting them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 设置的时间，单位秒
     */
    private long countTime;
    /**
     * 开始计时时的开机时间，用来算已经过去的秒数，避免每秒累加产生误差
     */
    private long startElapsed;
    private CountDownEndListener countDownEndListener;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed whole seconds since startCountDown, truncated; a late post cannot add drift,
            // because each tick measures from startElapsed instead of adding 1.
            long passed = (SystemClock.elapsedRealtime() - startElapsed) / 1000;
            if (isCountUp()) {
                showTime(countTime + passed);
                handler.postDelayed(this, 1000);
            } else {
                // E.g. countTime 90 and 3 seconds passed gives 87, shown as 01:27.
                long left = countTime - passed;
                // No repost here, so the end listener fires once and the ticking stops.
                if (left <= 0) {
                    showTime(0);
                    if (countDownEndListener != null) {
                        countDownEndListener.onCountDownEnd();
                    }
                } else {
                    showTime(left);
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    public XfxCountDownView(Context context) {
        this(context, null);
    }

    public XfxCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvHour = addText("00");
        tvHourColon = addText(":");
        tvMinute = addText("00");
        tvMinuteColon = addText(":");
        tvSecond = addText("00");
        // This runs during super-construction, so overrides of isShowHour must not read subclass
        // fields, which are not yet set.
        if (!isShowHour()) {
            tvHour.setVisibility(GONE);
            tvHourColon.setVisibility(GONE);
        }
    }

    /**
     * 是否正计时（从设置的时间往上加）
     */
    protected boolean isCountUp() {
        return false;
    }

    /**
     * 是否显示小时
     */
    protected boolean isShowHour() {
        return false;
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        // Each child gets LinearLayout LayoutParams, which setMargins later relies on when it
        // casts.
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private int dp2px(int dp) {
        // The result is truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void showTime(long time) {
        // Negative times are clamped so the display never shows a minus sign.
        if (time < 0) {
            time = 0;
        }
        if (isShowHour()) {
            // With hours, 3725 seconds shows as 01:02:05.
            tvHour.setText(String.format("%02d", time / 3600));
            tvMinute.setText(String.format("%02d", time % 3600 / 60));
        } else {
            // Without hours, minutes are not wrapped at 60; 3725 seconds shows as 62:05.
            tvMinute.setText(String.format("%02d", time / 60));
        }
        tvSecond.setText(String.format("%02d", time % 60));
    }

    /**
     * @param countTime 秒
     */
    public XfxCountDownView setCountTime(long countTime) {
        this.countTime = countTime;
        // Shows the value at once but does not start ticking.
        showTime(countTime);
        return this;
    }

    /**
     * 开始计时，之前的计时会先停止
     */
    public XfxCountDownView startCountDown() {
        // Removing any queued tick first keeps two runnables from ticking at once when this is
        // called again.
        handler.removeCallbacks(tickRunnable);
        showTime(countTime);
        // A countdown of 0 or less is only displayed; nothing is posted and the end listener is
        // not called.
        if (isCountUp() || countTime > 0) {
            startElapsed = SystemClock.elapsedRealtime();
            handler.postDelayed(tickRunnable, 1000);
        }
        return this;
    }

    public XfxCountDownView setCountDownEndListener(CountDownEndListener countDownEndListener) {
        this.countDownEndListener = countDownEndListener;
        return this;
    }

    /**
     * 停止计时（页面销毁时调用）
     */
    public void destoryCountDownView() {
        // Dropping the listener also means a tick already running cannot call back into a
        // destroyed page.
        handler.removeCallbacks(tickRunnable);
        countDownEndListener = null;
    }

    //-------------------- 时 --------------------

    public XfxCountDownView setHourTvBackgroundRes(@DrawableRes int res) {
        tvHour.setBackgroundResource(res);
        return this;
    }

    public XfxCountDownView setHourTvPadding(int left, int top, int right, int bottom) {
        tvHour.setPadding(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
        return this;
    }

    public XfxCountDownView setHourTvTextColorHex(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // same holds for the other Hex setters.
        tvHour.setTextColor(Color.parseColor(color));
        return this;
    }

    public XfxCountDownView setHourTvTextSize(float size) {
        tvHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public XfxCountDownView setHourTvGravity(CountDownViewGravity gravity) {
        tvHour.setGravity(gravity.gravity);
        return this;
    }

    public XfxCountDownView setHourColonTvMargins(int left, int top, int right, int bottom) {
        setMargins(tvHourColon, left, top, right, bottom);
        return this;
    }

    //-------------------- 分 --------------------

    public XfxCountDownView setMinuteTvBackgroundRes(@DrawableRes int res) {
        tvMinute.setBackgroundResource(res);
        return this;
    }

    public XfxCountDownView setMinuteTvPadding(int left, int top, int right, int bottom) {
        tvMinute.setPadding(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
        return this;
    }

    public XfxCountDownView setMinuteTvTextColorHex(String color) {
        tvMinute.setTextColor(Color.parseColor(color));
        return this;
    }

    public XfxCountDownView setMinuteTvTextSize(float size) {
        tvMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * 分秒之间冒号的宽高，0为包裹内容
     */
    public XfxCountDownView setMinuteColonTvSize(int width, int height) {
        ViewGroup.LayoutParams params = tvMinuteColon.getLayoutParams();
        // A width or height of 0 or less falls back to WRAP_CONTENT rather than a zero size.
        params.width = width > 0 ? dp2px(width) : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? dp2px(height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        tvMinuteColon.setLayoutParams(params);
        return this;
    }

    public XfxCountDownView setMinuteColonTvTextColorHex(String color) {
        tvMinuteColon.setTextColor(Color.parseColor(color));
        return this;
    }

    public XfxCountDownView setMinuteColonTvTextSize(float size) {
        tvMinuteColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public XfxCountDownView setMinuteColonTvMargins(int left, int top, int right, int bottom) {
        setMargins(tvMinuteColon, left, top, right, bottom);
        return this;
    }

    //-------------------- 秒 --------------------

    public XfxCountDownView setSecondTvBackgroundRes(@DrawableRes int res) {
        tvSecond.setBackgroundResource(res);
        return this;
    }

    public XfxCountDownView setSecondTvPadding(int left, int top, int right, int bottom) {
        tvSecond.setPadding(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
        return this;
    }

    public XfxCountDownView setSecondTvTextColorHex(String color) {
        tvSecond.setTextColor(Color.parseColor(color));
        return this;
    }

    public XfxCountDownView setSecondTvTextSize(float size) {
        tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    private void setMargins(TextView textView, int left, int top, int right, int bottom) {
        // The cast holds because addText gave every child LinearLayout LayoutParams.
        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        params.setMargins(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
        textView.setLayoutParams(params);
    }
}
