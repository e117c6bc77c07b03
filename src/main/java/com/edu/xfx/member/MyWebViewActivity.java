/*
 * Web page screen that loads the caller's url exactly as given, without rewriting it.
 */
package com.edu.xfx.member;

import com.edu.xfx.member.ui.login.WebViewActivity;

/**
 * H5页面（首页广告、胶囊、开屏图、弹窗图、分类外链）
 * 调用方传 title 和完整地址 url，原样加载。
 */
public class MyWebViewActivity extends WebViewActivity {

    @Override
    protected String fullUrl(String url) {
        return url;
    }
}
