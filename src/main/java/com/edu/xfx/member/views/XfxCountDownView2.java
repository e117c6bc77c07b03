/*
 * Counting-up variant of XfxCountDownView that shows hours: e.g. setCountTime(3600) then
 * startCountDown displays 01:00:00, 01:00:01 and so on without end, so its end listener never
 * fires.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 等待时间：从setCountTime传入的秒数开始正计时，显示"时:分:秒"
 */
public class XfxCountDownView2 extends XfxCountDownView {

    public XfxCountDownView2(Context context) {
        super(context);
    }

    public XfxCountDownView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isCountUp() {
        return true;
    }

    @Override
    protected boolean isShowHour() {
        return true;
    }
}
