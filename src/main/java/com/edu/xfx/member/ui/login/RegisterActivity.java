/*
 * Registration screen that verifies a mobile number by SMS code and then creates the account.
 * Tapping send code validates the number and asks SMSSDK for a code. The SDK reports back through
 * eventHandler, which forwards to handler on the main thread, and a successful send starts the
 * 60-second countdown on the button. Tapping register validates every field and the agreement
 * checkbox, RSA-encrypts the password and calls LoginPresenter, whose result comes back through
 * register(). The SDK handler registered in initViews and the timer are both released in
 * onDestroy.
 */
package com.edu.xfx.member.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.LoginPresenter;
import com.edu.xfx.member.api.views.LoginView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.entity.RsaPublicKeyEntity;
import com.edu.xfx.member.utils.XfxActivityHelper;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxRSAUtils;
import com.edu.xfx.member.utils.XfxSomeEditText;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.orhanobut.hawk.Hawk;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import java.util.LinkedHashMap;

public class RegisterActivity extends BaseActivity implements LoginView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_mobile)
    XfxEditText etMobile;
    @BindView(R.id.et_sms_code)
    XfxEditText etSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rel_code_view)
    RelativeLayout relCodeView;
    @BindView(R.id.et_password)
    XfxEditText etPassword;
    @BindView(R.id.et_password_again)
    XfxEditText etPasswordAgain;
    @BindView(R.id.tv_register)
    SuperTextView tvRegister;
    @BindView(R.id.tv_agree_xy)
    TextView tvAgreeXy;
    @BindView(R.id.tv_use_xy)
    TextView tvUseXy;
    @BindView(R.id.tv_prive_xy)
    TextView tvPriveXy;
    @BindView(R.id.cb)
    CheckBox cb;
    /**
     * 注册接口Presenter
     */
    private LoginPresenter loginPresenter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("注册");
        // Registered here and unregistered in onDestroy, so SDK callbacks only reach this screen
        // while it exists.
        SMSSDK.registerEventHandler(eventHandler);
        new XfxSomeEditText().SetMonitorEditText(RegisterActivity.this,tvRegister,etMobile,etSmsCode,etPassword,etPasswordAgain);
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void accountLogin(LoginRegisterEntity result) {

    }

    @Override
    public void register(LoginRegisterEntity result) {
        // Runs once registration succeeds. The returned id becomes the push alias and the entity
        // is saved. Only then is the token read back from XfxUserHelper and added as a common
        // EasyHttp header, so later requests carry it.
        MobPush.setAlias(result.getId());
        MobPush.setShowBadge(true);
        XfxUserHelper.getInstance().saveLoginEntity(result);
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", XfxUserHelper.getInstance().getToken());
        EasyHttp.getInstance().addCommonHeaders(headers);
        // Every activity tracked by XfxActivityHelper is finished before MainActivity opens, so
        // the earlier screens are not left beneath it.
        XfxActivityHelper.getInstance().finishAllActivity();
        gotoActivity(MainActivity.class, true);
    }

    @Override
    public void rsaPublicKey(RsaPublicKeyEntity result) {

    }

    @Override
    public void thirdLogin(int platform) {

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


    @OnClick({R.id.tv_send_code, R.id.tv_register, R.id.tv_agree_xy, R.id.tv_use_xy, R.id.tv_prive_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The number must be non-empty and pass XfxPhoneUtils.isMobileNO before the policy
                // grant and code request run. The request is asynchronous: its outcome arrives
                // through eventHandler, and the countdown starts only after a reported success.
                String mobile = etMobile.getText().toString();
                if (!checkIsNotNull(mobile)) {
                    ToastUtils.show("请输入手机号码");
                    etMobile.requestFocus();
                    return;
                }
                if (!XfxPhoneUtils.isMobileNO(mobile)) {
                    ToastUtils.show("请输入正确的手机号码");
                    etMobile.requestFocus();
                    return;
                }
                // 让隐私协议授权生效
                MobSDK.submitPolicyGrantResult(true, null);
                // 通过SDK发送短信验证
                SMSSDK.getVerificationCode("488439", "86", mobile);
                break;
            case R.id.tv_register:
                // Checks run in a fixed order: number, code, both passwords, then agreement. The
                // first failure shows a toast, focuses the field where there is one, and returns
                // without calling the presenter.
                String mobileRe = etMobile.getText().toString();
                String sms = etSmsCode.getText().toString();
                if (!checkIsNotNull(mobileRe)) {
                    ToastUtils.show("请输入手机号码");
                    etMobile.requestFocus();
                    return;
                }
                if (!XfxPhoneUtils.isMobileNO(mobileRe)) {
                    ToastUtils.show("请输入正确的手机号码");
                    etMobile.requestFocus();
                    return;
                }
                if (!checkIsNotNull(sms)) {
                    ToastUtils.show("请输入验证码");
                    etSmsCode.requestFocus();
                    return;
                }
                // Only the length of the code is checked: "123" is rejected, while "1234" or
                // anything longer is sent unchanged as smsCode.
                if (sms.length() < 4) {
                    ToastUtils.show("请输入正确的验证码");
                    etSmsCode.requestFocus();
                    return;
                }
                String pwd = etPassword.getText().toString();
                String again = etPasswordAgain.getText().toString();
                if (!checkIsNotNull(pwd)) {
                    ToastUtils.show("请输入密码");
                    etPassword.requestFocus();
                    return;
                }
                if (!checkIsNotNull(again)) {
                    ToastUtils.show("请再次输入密码");
                    etPasswordAgain.requestFocus();
                    return;
                }
                if (!pwd.equals(again)) {
                    ToastUtils.show("两次密码输入的不一致");
                    etPasswordAgain.requestFocus();
                    return;
                }
                XfxPhoneUtils.hideSoftKeyBoard(this, etMobile);
                if (!cb.isChecked()){
                    ToastUtils.show("请阅读并同意用户协议与隐私政策");
                    return;
                }
                // LinkedHashMap keeps the fields in insertion order. The password is sent only as
                // the output of XfxRSAUtils.rsaEncode with the embedded public key, while the
                // number and code go as typed.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("accountPwd", XfxRSAUtils.rsaEncode(pwd, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXurbxDu65hqSspwTgWG4HQ7rOBFcnFKdutQjM/qDyiY3hXpVqcuJa8/yYKl8OA41SzFEvZeiAJ1Ukva8zXpLVfMdoacvQHWkRyW4ej/TTGSQyk+blxMSsjtHJNZnh2xbGGW3XG36PTT0DncdCEL+fCB08Tq5qZo9cqVe0HfQfwIDAQAB"));
                params.put("name", mobileRe);
                params.put("smsCode", sms);
                // Phone and typed password are written to Hawk before the request, so they are
                // stored whatever the registration outcome.
                Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", mobileRe);
                Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PASSWORD", pwd);
                loginPresenter.getRegisterApi(params);
                break;
            case R.id.tv_agree_xy:
                // Tapping the agreement text flips the checkbox, so the label and the box both set
                // the consent that the register branch reads.
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
                break;
            case R.id.tv_use_xy:
                // Both agreement links open WebViewActivity without finishing this screen, passing
                // a title and a bare page name in the url extra.
                Bundle bundleUxy = new Bundle();
                bundleUxy.putString("title", "用户协议");
                bundleUxy.putString("url", "member.html");
                gotoActivity(WebViewActivity.class, false, bundleUxy);
                break;
            case R.id.tv_prive_xy:
                Bundle bundlePxy = new Bundle();
                bundlePxy.putString("title", "隐私协议");
                bundlePxy.putString("url", "memberPrivacy.html");
                gotoActivity(WebViewActivity.class, false, bundlePxy);
                break;
        }
    }


    /**
     * 使用Handler将SDK回调分发到主线程
     */
    @Deprecated
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Unpacks the fields in the layout eventHandler packs them: arg1 event, arg2 result,
            // obj data.
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            // A result of -1 marks a finished call, and the event tells a submitted code from a
            // sent one. Any other result is a failure: 0 gives a fixed toast, and other values
            // expect data to be a Throwable and show its toString().
            if (result == -1) {
                //回调完成
                if (event == 3) {
                    //提交验证码成功
                    XfxLog.d("yang", "提交短信、语音验证码成功");
                } else if (event == 2) {
                    //获取验证码成功
                    ToastUtils.show("短信验证码发送成功");
                    // The countdown starts only here, on a confirmed send, and it disables the
                    // button until it finishes.
                    timer.start();
                }
            } else {
                if (result == 0) {
                    ToastUtils.show("短信验证码发送失败");
                } else {
                    ToastUtils.show(((Throwable) data).toString());
                }
            }
        }
    };

    /**
     * SDK提供的EventHandler
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // The values travel to handler in a Message. handler was built during activity
            // construction on the main thread, and its no-arg constructor bound it to that looper.
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling stop SDK callbacks and timer ticks from touching views
        // after the screen is gone.
        super.onDestroy();
        // 销毁回调监听接口
        SMSSDK.unregisterEventHandler(eventHandler);
        timer.cancel();
    }

    /**
     * 验证码发送倒计时
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        // Runs 60,000 ms with 1,000 ms ticks. Each tick disables the button and shows whole
        // seconds left by integer division: 59,400 ms left shows 59秒后重新发送.
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setClickable(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
            tvSendCode.setTextColor(getResources().getColor(R.color.colorB8B8B8));
        }

        @Override
        public void onFinish() {
            // On finish the button is clickable again, with its retry label and white text.
            tvSendCode.setText("重新发送");
            tvSendCode.setClickable(true);
            tvSendCode.setTextColor(getResources().getColor(R.color.white));
        }
    };
}
