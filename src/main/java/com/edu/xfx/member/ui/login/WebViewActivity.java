/*
 * Shows an agreement page in a WebView. initViews wires the title bar's back button, enables
 * JavaScript and DOM storage, and ties the progress bar to page-load progress. initData then reads
 * the "url" extra and loads it through fullUrl, which puts Url.AGREEMENT in front of it. The back
 * key moves back through the WebView history before it leaves the screen, and onDestroy releases
 * the WebView.
 */
package com.edu.xfx.member.ui.login;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.Url;
import com.edu.xfx.member.base.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 协议页面
 * 调用方传 title 和协议文件名 url（如 member.html），文件名接在 Url.AGREEMENT 后面加载。
 */
public class WebViewActivity extends BaseActivity {
    TitleBar titleBar;
    ProgressBar progressBar;
    WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // Only progress is handled here, so the title stays the "title" extra and is never
        // replaced by the page's own title.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides, and any lower value shows it again, so it also reappears
                // when a link inside the page starts a new load.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // If checkIsNotNull rejects the extra, nothing is loaded and the WebView stays empty.
        if (checkIsNotNull(url)) {
            webView.loadUrl(fullUrl(url));
        }
    }

    // 协议文件名接在协议地址后面
    protected String fullUrl(String url) {
        return Url.AGREEMENT + url;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while there is history. On the first page it passes to super,
        // so back does not get stuck inside the WebView.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
