/*
 * Lets a logged-in user delete their account. A WebView shows the notice, the button opens a
 * confirm popup, and only choosing sure sends the request through AccountDestroyPresenter. The
 * presenter reports back through the AccountDestroyView callbacks: it shows a loading dialog
 * around the call and calls accountDestroy() on success. That callback clears the session and
 * returns to the login page.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.Url;
import com.edu.xfx.member.api.presenter.AccountDestroyPresenter;
import com.edu.xfx.member.api.views.AccountDestroyView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxActivityHelper;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mob.pushsdk.MobPush;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;

/**
 * 注销账号
 * 显示注销须知（Url.DESTROY_ACCOUNT），确认后调用注销接口；成功后与退出登录一样清除登录信息并回到登录页。
 */
public class CancellationActivity extends BaseActivity implements AccountDestroyView {
    TitleBar titleBar;
    WebView webView;
    TextView tvSure;

    /**
     * Created in initData and used by the confirm popup, so the delete request depends on initData
     * having run.
     */
    private AccountDestroyPresenter accountDestroyPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.web_view);
        tvSure = findViewById(R.id.tv_sure);
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("注销账号");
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
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XfxPopCommonDialog dialog = new XfxPopCommonDialog(CancellationActivity.this, "注销后账号信息将无法恢复，确定注销账号?");
                dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // The request carries no parameters of its own; the map is empty.
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        accountDestroyPresenter.getAccountDestroyApi(CancellationActivity.this, map);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                dialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        accountDestroyPresenter = new AccountDestroyPresenter(this, this);
        // The notice page address is the AGREEMENT base joined with the DESTROY_ACCOUNT path.
        webView.loadUrl(Url.AGREEMENT + Url.DESTROY_ACCOUNT);
    }

    @Override
    public void accountDestroy() {
        ToastUtils.show("账号已注销");
        //与退出登录相同：清除推送别名和登录信息，关闭所有页面后打开登录页
        MobPush.deleteAlias();
        // Deleting the stored entity and then saving an empty LoginRegisterEntity means later
        // reads from Hawk and from XfxUserHelper both find no user.
        Hawk.delete("EDU_MEMBER_LOGIN_ENTITY");
        XfxUserHelper.getInstance().saveLoginEntity(new LoginRegisterEntity());
        // Every open activity is closed before the login page starts, so pressing back from login
        // cannot return to a logged-in screen.
        XfxActivityHelper.getInstance().finishAllActivity();
        startActivity(new Intent(CancellationActivity.this, LoginActivity.class));
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy so its resources are released while
            // the activity is still tearing down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
