/*
 * Signs a user in with phone and password, with phone and an SMS code, or through third-party
 * account authorization via ShareSDK. onViewClicked checks the input, builds a request map and
 * passes it to LoginPresenter.getLoginApi; results come back through the LoginView callbacks, such
 * as accountLogin and thirdLogin(int). SMSSDK events reach eventHandler, which forwards them as
 * Messages to handler; a successful send starts the 60-second countdown on the send-code view.
 * loginType decides which of the password and SMS-code fields is shown and checked. The SMS event
 * handler is registered in initViews and unregistered in onDestroy, where the timer is also
 * cancelled.
 */
package com.edu.xfx.member.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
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
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxRSAUtils;
import com.edu.xfx.member.utils.XfxSomeEditText;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.orhanobut.hawk.Hawk;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * describe:登录
 */
public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Null until initData runs; both the tv_login path and the third-party callback call
     * getLoginApi on it.
     */
    private LoginPresenter loginPresenter;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.et_mobile)
    XfxEditText etMobile;
    @BindView(R.id.et_password)
    XfxEditText etPassword;
    @BindView(R.id.et_sms_code)
    XfxEditText etSmsCode;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.img_douyin)
    ImageView imgDouyin;
    @BindView(R.id.rel_code_view)
    RelativeLayout relCodeView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_agree_xy)
    TextView tvAgreeXy;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    SuperTextView tvLogin;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_prive_xy)
    TextView tvPriveXy;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_use_xy)
    TextView tvUseXy;
    /**
     * Reads arg1 as the SMS event, arg2 as the result and obj as the data, as packed by
     * eventHandler. With result -1, event 2 shows the success toast and starts the countdown, and
     * event 3 only logs. Result 0 shows the failure toast. Any other result treats obj as a
     * Throwable and shows its text, so obj must be a Throwable in that case.
     */
    @Deprecated
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            if (result == -1) {
                if (event == 3) {
                    XfxLog.d("yang", "提交短信、语音验证码成功");
                } else if (event == 2) {
                    ToastUtils.show("短信验证码发送成功");
                    timer.start();//开始倒计时
                }
            } else if (result == 0) {
                ToastUtils.show("短信验证码发送失败");
            } else {
                ToastUtils.show(((Throwable) data).toString());
            }
        }
    };
    /**
     * The third-party fields are written by the authorization callback in thirdLogin(String).
     * thirdLogin(int) reads them when it forwards the identity to BindPhoneActivity.
     */
    private String thirdId;
    private String thirdImg;
    private String thirdName;
    private String thirdType;
    private String sex;
    /**
     * Repackages every SMS event into a Message, so the handling and the view updates run on the
     * handler's looper rather than on the thread that delivers afterEvent.
     */
    EventHandler eventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    };
    /**
     * Starts in password mode; tv_login_type flips the value between 1 and 2.
     */
    private int loginType = 1;//1  账号密码登录   2 手机验证码登录
    /**
     * Runs for 60000 ms and ticks every 1000 ms. For example, a tick with 45000 ms left shows
     * "45秒后重新发送", because the integer division gives 45. The send-code view stays unclickable
     * until onFinish makes it clickable again.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //设置不能点击
            tvSendCode.setClickable(false);
            tvSendCode.setText((millisUntilFinished / 1000) + "秒后重新发送");
            tvSendCode.setTextColor(getResources().getColor(R.color.colorB8B8B8));
        }

        @Override
        public void onFinish() {
            //重新设置文字
            tvSendCode.setText("重新发送");
            //设置可点击
            tvSendCode.setClickable(true);
            tvSendCode.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        setBack(false);
        titleBar.setTitle("登录");
        titleBar.setRightTitle("注册");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // If XfxPhoneUtils reports MainActivity as foreground, this screen only finishes;
                // otherwise MainActivity is started.
                if (XfxPhoneUtils.isForeground(LoginActivity.this,MainActivity.class.getName())) {
                    finish();
                }else {
                    gotoActivity(MainActivity.class);
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Bundle bundle = new Bundle();
                gotoActivity(RegisterActivity.class, false, bundle);
            }
        });
        // Attaches the XfxSomeEditText monitor to tvLogin with the mobile and password pair, which
        // matches the initial loginType 1; tv_login_type attaches it again with the pair for the
        // new mode.
        new XfxSomeEditText().SetMonitorEditText(this, tvLogin, etMobile, etPassword);
        SMSSDK.registerEventHandler(eventHandler);
        // Restores the phone and password that a previous tv_login click saved through Hawk; a
        // restored phone also ticks the agreement box.
        String phone = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "");
        String password = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PASSWORD", "");
        if (checkIsNotNull(phone)) {
            etMobile.setText(phone);
            cb.setChecked(true);
        }
        if (checkIsNotNull(password)) {
            etPassword.setText(password);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back event of a press, the one with repeat count 0, using the
        // same rule as the title bar's back arrow, and consumes it; auto-repeat events fall
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (XfxPhoneUtils.isForeground(LoginActivity.this,MainActivity.class.getName())) {
                    finish();
                }else {
                    gotoActivity(MainActivity.class);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this, this);
    }

    @OnClick({R.id.tv_agree_xy, R.id.tv_forget_password, R.id.tv_login, R.id.tv_use_xy,
            R.id.tv_prive_xy, R.id.tv_login_type, R.id.img_wx, R.id.img_qq, R.id.img_douyin,R.id.tv_send_code, 2131296422})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Requests the SMS code only after the same phone checks as login. The reply arrives
            // later through eventHandler, and the countdown starts only on the success branch in
            // handler.
            case R.id.tv_send_code:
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
                // Reports the policy grant to MobSDK right before the SMS request.
                MobSDK.submitPolicyGrantResult(true,null);
                SMSSDK.getVerificationCode("488440", "86", mobile);
                break;
            case R.id.tv_agree_xy:
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
                break;
            case R.id.tv_forget_password:
                bundle = new Bundle();
                gotoActivity(ForgetPassWordActivity.class, false, bundle);
                break;
            case R.id.tv_use_xy:
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "member.html");
                gotoActivity(WebViewActivity.class, false, bundle);
                break;
            case R.id.tv_prive_xy:
                bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "memberPrivacy.html");
                gotoActivity(WebViewActivity.class, false, bundle);
                break;
            case R.id.tv_login_type:
                //loginType==1  账号密码登录
                //loginType==2 手机验证码登录
                if (loginType == 1) {
                    // Switches to SMS mode. The monitor is attached again with the code field, and
                    // tvLogin's color is set at once from the current contents of the new pair.
                    // tvLoginType then shows the label of the mode the next tap will switch to.
                    new XfxSomeEditText().SetMonitorEditText(this, tvLogin, etMobile, etSmsCode);
                    if (checkIsNotNull(etMobile.getText().toString()) && checkIsNotNull(etSmsCode.getText().toString())) {
                        tvLogin.setSolid(getResources().getColor(R.color.appThemeColor));
                    } else {
                        tvLogin.setSolid(getResources().getColor(R.color.colorD5D5D5));
                    }
                    loginType = 2;
                    tvLoginType.setText("手机号登录");
                    relCodeView.setVisibility(View.VISIBLE);
                    etPassword.setVisibility(View.GONE);
                } else if (loginType == 2) {
                    // Switches back to password mode, mirroring the branch above with the password
                    // field.
                    new XfxSomeEditText().SetMonitorEditText(this, tvLogin, etMobile, etPassword);
                    if (checkIsNotNull(etMobile.getText().toString()) && checkIsNotNull(etPassword.getText().toString())) {
                        tvLogin.setSolid(getResources().getColor(R.color.appThemeColor));
                    } else {
                        tvLogin.setSolid(getResources().getColor(R.color.colorD5D5D5));
                    }
                    loginType = 1;
                    tvLoginType.setText("验证码登录");
                    relCodeView.setVisibility(View.GONE);
                    etPassword.setVisibility(View.VISIBLE);
                }
                break;
            // All three third-party buttons need the agreement box ticked before authorization
            // starts.
            case R.id.img_wx:
                if (!cb.isChecked()) {
                    ToastUtils.show("请阅读并同意用户协议与隐私政策");
                    return;
                }
                thirdLogin(Wechat.NAME);
                break;
            case R.id.img_qq:
                if (!cb.isChecked()) {
                    ToastUtils.show("请阅读并同意用户协议与隐私政策");
                    return;
                }
                thirdLogin(QQ.NAME);
                break;
            case R.id.img_douyin:
                if (!cb.isChecked()) {
                    ToastUtils.show("请阅读并同意用户协议与隐私政策");
                    return;
                }
                thirdLogin(Douyin.NAME);
                break;
            // Checks run in this order: phone present, phone format, the field for the current
            // mode, and the agreement box last, after the keyboard is hidden. The map is sent only
            // if every check passes.
            case R.id.tv_login:
                String mobile1 = etMobile.getText().toString();
                String password = etPassword.getText().toString();
                String smsCode = etSmsCode.getText().toString();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                if (!checkIsNotNull(mobile1)) {
                    ToastUtils.show("请输入手机号码");
                    etMobile.requestFocus();
                    return;
                }
                if (!XfxPhoneUtils.isMobileNO(mobile1)) {
                    ToastUtils.show("请输入正确的手机号码");
                    etMobile.requestFocus();
                    return;
                }
                //loginType==1  账号密码登录
                //loginType==2 手机验证码登录
                if (loginType == 1) {
                    if (!checkIsNotNull(password)) {
                        ToastUtils.show("请输入密码");
                        etPassword.requestFocus();
                        return;
                    }
                    // A password shorter than 8 characters is rejected; for example, a 7-character
                    // entry shows the toast and focuses the field.
                    if (password.length() < 8) {
                        ToastUtils.show("密码长度8-20位");
                        etPassword.requestFocus();
                        return;
                    }
                    // The map carries the output of XfxRSAUtils.rsaEncode under accountPwd,
                    // encoded with the embedded key string, and not the typed text.
                    map.put("accountPwd", XfxRSAUtils.rsaEncode(password, "MIGfMA0GCSaLMTf9UJVGDSKTR9JNFVLTsWFWxBASXwvomKg05pjWwvqLjRB2PF0fVFTrnSXcfeYjN/hChxS5qOsTjasKt9/mINk2WH72DvOOfNhwSS8Ujde0iZvILtJlqlfmUGFdVcH3zt/CYEJPcz+lioFQkcrFVPDio8pzJLO6EM72YUC5BsbiSLU+aQG29Ln9yNb2ojZu9CePbgKOZWJT"));
                } else if (loginType == 2) {
                    if (!checkIsNotNull(smsCode)) {
                        ToastUtils.show("请输入验证码");
                        etSmsCode.requestFocus();
                        return;
                    }
                    // An SMS code under 4 characters is rejected, so a 3-digit code never reaches
                    // the presenter.
                    if (smsCode.length()<4) {
                        ToastUtils.show("验证码不低于4位");
                        etSmsCode.requestFocus();
                        return;
                    }
                    map.put("smsCode",smsCode);
                }
                XfxPhoneUtils.hideSoftKeyBoard(LoginActivity.this,etMobile);
                if (!cb.isChecked()) {
                    ToastUtils.show("请阅读并同意用户协议与隐私政策");
                    return;
                }
                // The map ends up holding either accountPwd or smsCode, followed by name. The
                // false argument marks an account login, while the third-party path passes true.
                map.put("name", mobile1);
                // Saved before the request is sent, so the values persist even if login then
                // fails. In SMS mode the password field's current text is saved as well.
                Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", mobile1);
                Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PASSWORD", password);
                loginPresenter.getLoginApi(map, false);
                break;
        }
    }

    @Override
    public void rsaPublicKey(RsaPublicKeyEntity rsaPublicKeyEntity) {
        
    }

    @Override
    public void register(LoginRegisterEntity loginRegisterEntity) {

    }

    @Override
    public void accountLogin(LoginRegisterEntity loginRegisterEntity) {
            // Stores the login entity before reading the token, because the token comes from
            // XfxUserHelper. Adding it to EasyHttp's common headers makes later requests carry it.
            // The push alias is set to the entity's id.
            MobPush.setAlias(loginRegisterEntity.getId());
            MobPush.setShowBadge(true);
            XfxUserHelper.getInstance().saveLoginEntity(loginRegisterEntity);
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", XfxUserHelper.getInstance().getToken());
            EasyHttp.getInstance().addCommonHeaders(headers);
            gotoActivity(MainActivity.class,true);

    }

    @Override
    public void thirdLogin(int type) {
        // For type 501 only, passes the identity captured by the last authorization callback to
        // BindPhoneActivity; all other values do nothing.
        if (type == 501) {
            Bundle bundle = new Bundle();
            bundle.putString("thirdId", thirdId);
            bundle.putString("thirdImg", thirdImg);
            bundle.putString("thirdName", thirdName);
            bundle.putString("thirdType", thirdType);
            gotoActivity(BindPhoneActivity.class, false, bundle);
        }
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
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Starts third-party authorization for the named platform. An existing authorization is
     * removed first, so every attempt authorizes again. The callbacks post their work to the main
     * looper before touching fields, toasts or the presenter. Any exception thrown while setting
     * up shows a generic toast.
     */
    private void thirdLogin(final String name) {
        try {
            final Platform plat = ShareSDK.getPlatform(name);
            if (plat.isAuthValid()) { // 是否有授权
                plat.removeAccount(true);//清除授权
            }
            plat.setPlatformActionListener(new PlatformActionListener() { // 设置授权事件回调
                public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                    //切回主线程处理
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Name, icon and gender come from the platform's local user store. The
                            // id key differs by platform: "unionid" for Wechat and QQ, and
                            // "union_id" for Douyin. A name that matches no case leaves thirdType
                            // and thirdId with their earlier values.
                            thirdName = plat.getDb().getUserName();
                            thirdImg = plat.getDb().getUserIcon();
                            sex = plat.getDb().getUserGender();
                            switch (name) {
                                case "Wechat"://微信
                                    thirdType = "WX";
                                    thirdId = plat.getDb().get("unionid");
                                    break;
                                case "QQ"://QQ
                                    thirdType = "QQ";
                                    thirdId = plat.getDb().get("unionid");
                                    break;
                                case "Douyin"://抖音
                                    thirdType = "DY";
                                    thirdId = plat.getDb().get("union_id");
                                    break;


                            }
                            // Sends only the type and id; passing true makes the presenter treat
                            // this as a third-party login.
                            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                            map.put("thirdType", thirdType);
                            map.put("thirdId", thirdId);
                            loginPresenter.getLoginApi(map, true);
                        }
                    });

                }

                public void onError(Platform plat, int action, final Throwable t) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(t.toString());
                        }
                    });

                }

                public void onCancel(Platform plat, int action) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("已取消");
                        }
                    });

                }
            });
            // The activity is handed to ShareSDK before showUser begins the authorization flow.
            ShareSDK.setActivity(this);
            plat.SSOSetting(false); // 设置false表示使用SSO授权方式
            plat.showUser(null); // 授权并获取用户信息
        } catch (Exception e) {
            ToastUtils.show("第三方登录异常");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from updating tvSendCode after destruction. The
        // unregister call pairs with the registration in initViews.
        timer.cancel();
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
