/*
 * Wraps AppCompatEditText with the three usual view constructors, each passing straight to the
 * superclass, so the field can be inflated from layouts or built in code with no added behavior.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 项目通用输入框（登录、注册、修改密码、搜索等页面）
 */
public class XfxEditText extends AppCompatEditText {

    public XfxEditText(Context context) {
        super(context);
    }

    public XfxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XfxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
