/*
 * Draws a span of agreement text in the app theme color, with an optional underline. On tap it
 * opens WebViewActivity with a title and page name chosen by type: 1 selects the user agreement
 * page, and any other value selects the privacy page.
 */
package com.edu.xfx.member.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.login.WebViewActivity;

/**
 * 协议文字点击：type 1 用户协议，type 2 隐私协议
 */
public class XfxMyClickableSpan extends ClickableSpan {
    private Context context;
    private int type;
    private boolean isUnderline;

    public XfxMyClickableSpan(Context context, int type, boolean isUnderline) {
        this.context = context;
        this.type = type;
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super so the theme color and the underline choice replace the default link
        // styling on every redraw.
        ds.setColor(context.getResources().getColor(R.color.appThemeColor));
        ds.setUnderlineText(isUnderline);
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Any type other than 1, including 0 or 3, falls through to the privacy page.
        if (type == 1) {
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", "member.html");
        } else {
            intent.putExtra("title", "隐私协议");
            intent.putExtra("url", "memberPrivacy.html");
        }
        context.startActivity(intent);
    }
}
