/*
 * Launch screen that asks for agreement to the user terms once, then forwards to the guide or the
 * main screen. The agreement flag is stored with Hawk only after the user accepts, either directly
 * or on the second prompt.
 */
package com.edu.xfx.member;

import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.ui.login.AppGuideActivity;
import com.edu.xfx.member.views.XfxPopAgreementDialog;
import com.edu.xfx.member.views.XfxPopConfirmAgain;
import com.orhanobut.hawk.Hawk;

/**
 * 启动页：首次启动先同意用户协议和隐私政策，再进引导页，之后直接进首页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        // The flag defaults to false, so a fresh install, or one whose user never accepted, always
        // sees the dialog.
        if (Hawk.get("SHARED_PREFERENCES_KEY_APP_MEMBER_AGREEMENT", false)) {
            next();
            return;
        }
        XfxPopAgreementDialog agreementDialog = new XfxPopAgreementDialog(this);
        // Neither a tap outside nor the back key closes the dialog, so the user must pick an
        // answer.
        agreementDialog.setOutSideDismiss(false);
        agreementDialog.setBackPressEnable(false);
        agreementDialog.setOnItemClicked(new XfxPopAgreementDialog.OnItemClicked() {
            @Override
            public void onSureClicked() {
                agree();
            }

            @Override
            public void onCancelClicked() {
                // 不同意时再确认一次，仍不同意则退出
                XfxPopConfirmAgain confirmAgain = new XfxPopConfirmAgain(SplashActivity.this);
                confirmAgain.setOutSideDismiss(false);
                confirmAgain.setBackPressEnable(false);
                confirmAgain.setOnAgreementConfirm(new XfxPopConfirmAgain.OnAgreementConfirm() {
                    @Override
                    public void onAgreementConfirmed() {
                        agree();
                    }

                    @Override
                    public void onAgreementRefused() {
                        // Refusing twice closes the screen without saving anything, so the next
                        // launch asks again.
                        finish();
                    }
                });
                confirmAgain.showPopupWindow();
            }
        });
        agreementDialog.showPopupWindow();
    }

    private void agree() {
        Hawk.put("SHARED_PREFERENCES_KEY_APP_MEMBER_AGREEMENT", true);
        next();
    }

    private void next() {
        // The guide flag defaults to true, so the guide shows until false is stored under that
        // key.
        if (Hawk.get("SHARED_PREFERENCES_KEY_APP_MEMBER_GUIDE", true)) {
            gotoActivity(AppGuideActivity.class, true);
        } else {
            gotoActivity(MainActivity.class, true);
        }
    }
}
