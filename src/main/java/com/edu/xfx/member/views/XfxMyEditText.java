/*
 * Wraps AppCompatEditText with the three usual view constructors, each passing straight to the
 * superclass, so the field can be inflated from layouts or built in code with no added behavior.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 店内搜索商品的输入框
 */
public class XfxMyEditText extends AppCompatEditText {

    public XfxMyEditText(Context context) {
        super(context);
    }

    public XfxMyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XfxMyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
