/*
 * Resets an account password after SMS verification. A tap on the send button checks the mobile
 * number and asks SMSSDK for a code. SMSSDK reports back through eventHandler, which forwards each
 * result to handler, and on success handler starts a 60-second countdown on the button. A tap on
 * the sure button checks the number, a code of at least four characters and two matching
 * passwords, RSA-encodes the password and passes the map to AccountPresenter, which reports
 * success through forgetPassword. eventHandler is registered in initViews and unregistered in
 * onDestroy, where the timer is also cancelled.
 */
package com.edu.xfx.member.ui.login;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.AccountPresenter;
import com.edu.xfx.member.api.views.AccountView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxRSAUtils;
import com.edu.xfx.member.utils.XfxSomeEditText;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;

import java.util.LinkedHashMap;

public class ForgetPassWordActivity extends BaseActivity implements AccountView {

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
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("找回密码");
        // Registered before either button can be tapped, so results of the code request reach
        // eventHandler; onDestroy pairs it with unregisterEventHandler.
        SMSSDK.registerEventHandler(eventHandler);

        XfxSomeEditText xse = new XfxSomeEditText();
        xse.SetMonitorEditText(this, tvSure, etMobile, etSmsCode, etPassword, etPasswordAgain);
    }

    @Override
    protected void initData() {
        // The activity is passed twice; as the AccountView it receives forgetPassword, the loading
        // callbacks and showToast.
        accountPresenter = new AccountPresenter(this, this);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Shared by both cases; each case reads the fields afresh, so text typed after a send tap
        // is what the sure tap uses.
        String mobile = "";
        String smsCode = "";
        switch (view.getId()) {
            case R.id.tv_send_code:

                mobile = etMobile.getText().toString();
                // The first failing check returns after one toast and moves focus to that field;
                // later checks are skipped.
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
                //提交隐私协议
                MobSDK.submitPolicyGrantResult(true, null);

                //获取验证码   86是中国区号
                SMSSDK.getVerificationCode("15733824", "86", mobile);
                // The countdown starts only when handler sees the success event, not here, so a
                // failed request leaves the button clickable.
                break;
            case R.id.tv_sure:

                mobile = etMobile.getText().toString();
                smsCode = etSmsCode.getText().toString();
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
                if (!checkIsNotNull(smsCode)) {
                    ToastUtils.show("请输入验证码");
                    etSmsCode.requestFocus();
                    return;
                }
                // Only a minimum length is checked locally: "999" is rejected, while "12345"
                // passes and is left for the server to verify.
                if (smsCode.length() < 4) {
                    ToastUtils.show("请输入正确的验证码");
                    etSmsCode.requestFocus();
                    return;
                }
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                if (!checkIsNotNull(password)) {
                    ToastUtils.show("请输入密码");
                    etPassword.requestFocus();
                    return;
                }
                if (!checkIsNotNull(passwordAgain)) {
                    ToastUtils.show("请再次输入密码");
                    etPasswordAgain.requestFocus();
                    return;
                }
                // Exact String comparison; a trailing space in one field makes them differ.
                if (!password.equals(passwordAgain)) {
                    ToastUtils.show("两次密码输入的不一致");
                    etPasswordAgain.requestFocus();
                    return;
                }

                // Insertion order is smsCode, accountPwd, name. Only the password is RSA-encoded,
                // and unlike registration there is no third-party block and nothing is written to
                // Hawk.
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                //验证码
                map.put("smsCode", smsCode);
                //密码
                map.put("accountPwd", XfxRSAUtils.rsaEncode(password,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXurbxDu65hqSspwTgWG4HQ7rOBFcnFKdutQjM/qDyiY3hXpVqcuJa8/yYKl8OA41SzFEvZeiAJ1Ukva8zXpLVfMdoacvQHWkRyW4ej/TTGSQyk+blxMSsjtHJNZnh2xbGGW3XG36PTT0DncdCEL+fCB08Tq5qZo9cqVe0HfQfwIDAQAB"));
                //手机号
                map.put("name", mobile);

                // The activity is passed again as the first argument, and the outcome arrives
                // asynchronously through forgetPassword or showToast.
                accountPresenter.getForgetPasswordApi(this, map);
                break;
            default:
                break;
        }
    }

    /**
     * These AccountView callbacks have empty bodies, so if the presenter invokes them this screen
     * does nothing.
     */
    @Override
    public void bindThird(String msg) {

    }

    @Override
    public void updatePassword(String msg) {

    }

    /**
     * The returned entity is ignored and no login state is stored; the screen shows a toast and
     * closes, so the user still has to sign in afterwards.
     */
    @Override
    public void forgetPassword(LoginRegisterEntity entity) {
        ToastUtils.show("找回成功,快去登录吧");
        finish();
    }

    @Override
    public void changeMobile(String msg) {

    }

    @Override
    public void unbindThird(String msg) {

    }

    @Override
    public void accountIsExit(String msg) {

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
    public void showToast(String text) {
        ToastUtils.show(text);
    }

    /**
     * Assigned in initData; onViewClicked assumes initData has run before any tap.
     */
    private AccountPresenter accountPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销回调接口
        SMSSDK.unregisterEventHandler(eventHandler);

        // Cancelling stops pending ticks that would otherwise update tvSendCode after destruction.
        timer.cancel();
    }

    /**
     * Unpacks the event from arg1 and the result from arg2 on the looper of the thread that built
     * the activity. When result is -1, event 3 only logs, event 2 toasts and starts the timer, and
     * any other event is ignored. Result 0 shows a fixed failure toast; any other result casts obj
     * to Throwable, which requires data to be a Throwable there.
     */
    @Deprecated
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            if (result == -1) {
//回调完成
                if (event == 3) {
//提交验证码成功
                    XfxLog.d("yang", "提交短信、语音验证码成功");
                } else if (event == 2) {
//获取验证码成功
                    ToastUtils.show("短信验证码发送成功");
                    timer.start();
                }
            } else {
                if (result == 0) {
                    ToastUtils.show("短信验证码发送失败");
                } else {
                    Throwable throwable = (Throwable) data;
                    ToastUtils.show(throwable.toString());
                }
            }
        }
    };

    /**
     * Only repackages the callback: event, result and data go into arg1, arg2 and obj, in the
     * layout handleMessage expects.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // 将事件数据交给handler处理
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    };


    /**
     * Counts down 60000 ms in steps of about 1000 ms. The label uses integer seconds, so 30900 ms
     * shows 30. The button is disabled and grey while ticking, and onFinish re-enables it with
     * white text.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setClickable(false);//重新点击发送不可点击
            tvSendCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
            tvSendCode.setTextColor(getResources().getColor(R.color.colorB8B8B8));
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新发送");
            tvSendCode.setClickable(true);
            tvSendCode.setTextColor(getResources().getColor(R.color.white));
        }
    };
}
