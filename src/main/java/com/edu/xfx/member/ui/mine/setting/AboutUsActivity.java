/*
 * Shows the app's icon, label and installed version, and opens one of three agreement pages in
 * WebViewActivity. The three text links share one listener. It picks the title and Url constant
 * from the tapped view's id and passes them in a Bundle.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.Url;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.ui.login.WebViewActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 关于我们
 * 应用图标、名称和版本号，以及用户协议、隐私协议、资质与规则。
 */
public class AboutUsActivity extends BaseActivity {
    TitleBar titleBar;
    ImageView imgLogo;
    TextView tvAppName;
    TextView tvVersion;
    TextView tvUseXy;
    TextView tvPriveXy;
    TextView tvZzgf;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        imgLogo = findViewById(R.id.img_logo);
        tvAppName = findViewById(R.id.tv_app_name);
        tvVersion = findViewById(R.id.tv_version);
        tvUseXy = findViewById(R.id.tv_use_xy);
        tvPriveXy = findViewById(R.id.tv_prive_xy);
        tvZzgf = findViewById(R.id.tv_zzgf);
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("关于我们");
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
        imgLogo.setImageResource(R.mipmap.app_logo);
        // The name is read from the application label at run time, so it matches the label the
        // system shows for the app.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // Flag 0 asks for basic package info, which is enough for versionName. For example, a
            // versionName of 2.1.0 is shown as 版本号：V2.1.0.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText("版本号：V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version line is left empty instead of showing a label with
            // no number.
            tvVersion.setText("");
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Only the three views given this listener reach the switch. Any other id would
                // open WebViewActivity with an empty bundle.
                switch (view.getId()) {
                    case R.id.tv_use_xy:
                        bundle.putString("title", "用户协议");
                        bundle.putString("url", Url.MEMBER);
                        break;
                    case R.id.tv_prive_xy:
                        bundle.putString("title", "隐私协议");
                        bundle.putString("url", Url.MEMBER_PRIVACY);
                        break;
                    case R.id.tv_zzgf:
                        bundle.putString("title", "资质与规则");
                        bundle.putString("url", Url.ZZGF);
                        break;
                }
                gotoActivity(WebViewActivity.class, false, bundle);
            }
        };
        tvUseXy.setOnClickListener(onClickListener);
        tvPriveXy.setOnClickListener(onClickListener);
        tvZzgf.setOnClickListener(onClickListener);
    }

    @Override
    protected void initData() {

    }
}
