/*
 * Uses the base defaults unchanged: a minutes:seconds countdown that stops at 0 and calls
 * CountDownEndListener.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 拼饭剩余时间：显示"分:秒"的倒计时，到0时回调CountDownEndListener
 */
public class XfxCountDownView3 extends XfxCountDownView {

    public XfxCountDownView3(Context context) {
        super(context);
    }

    public XfxCountDownView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
