/*
 * Change-phone screen built on SMSSDK. The send-code button validates the number and asks SMSSDK
 * for a verification code. The confirm button validates the number and code and sends them through
 * AccountPresenter. SMSSDK results arrive in eventHandler.afterEvent, which copies them into a
 * Message for handler. handler shows the outcome and, when a code was sent, starts the 60-second
 * countdown on the send button. On changeMobile success the stored login is cleared and the app
 * restarts at the login screen.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxActivityHelper;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxSomeEditText;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;

public class UpdatePhoneActivity extends BaseActivity implements AccountView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_mobile)
    XfxEditText etMobile;
    @BindView(R.id.et_sms_code)
    XfxEditText etSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    private AccountPresenter accountPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("更换号码");
        XfxSomeEditText someEditText = new XfxSomeEditText();
        someEditText.SetMonitorEditText(this, tvSure, etMobile, etSmsCode);
        // Paired with unregisterEventHandler in onDestroy, so the activity is not left registered
        // after it is destroyed.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void initData() {
        accountPresenter = new AccountPresenter(this, this);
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
    public void showToast(String messages) {
        ToastUtils.show(messages);
    }

    @Override
    public void bindThird(String messages) {

    }

    @Override
    public void unbindThird(String messages) {

    }

    @Override
    public void accountIsExit(String exit) {

    }

    @Override
    public void forgetPassword(LoginRegisterEntity entity) {

    }

    @Override
    public void updatePassword(String password) {

    }

    @Override
    public void changeMobile(String mobile) {
        ToastUtils.show("修改成功,请重新登录");
        //删除登录信息
        Hawk.delete("EDU_MEMBER_LOGIN_ENTITY");
        XfxUserHelper.getInstance().saveLoginEntity(new LoginRegisterEntity());
        //关闭所有Activity
        XfxActivityHelper.getInstance().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Deprecated
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            // result: -1 完成, 0 出错; event: 3 提交验证码, 2 获取验证码
            if (result == -1) {
                if (event == 3) {
                    XfxLog.d("yang", "提交短信、语音验证码成功");
                } else if (event == 2) {
                    ToastUtils.show("短信验证码发送成功");
                    // The countdown starts only after the SDK reports the code as sent, not on the
                    // click itself, so a failed request leaves the button usable.
                    timer.start();
                }
            } else if (result == 0) {
                ToastUtils.show("短信验证码发送失败");
            } else {
                ToastUtils.show(((Throwable) data).toString());
            }
        }
    };

    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // afterEvent only forwards event, result and data in arg1, arg2 and obj; all handling
            // happens in handler.
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    };

    @OnClick({R.id.tv_send_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The send-code branch validates only the phone number; the code field is not read.
            case R.id.tv_send_code:
                String mobileCode = etMobile.getText().toString();
                if (!checkIsNotNull(mobileCode)) {
                    ToastUtils.show("请输入手机号码");
                    etMobile.requestFocus();
                    return;
                }
                if (!XfxPhoneUtils.isMobileNO(mobileCode)) {
                    ToastUtils.show("请输入正确的手机号码");
                    etMobile.requestFocus();
                    return;
                }
                MobSDK.submitPolicyGrantResult(true, null);
                SMSSDK.getVerificationCode("12900717", "86", mobileCode);
                break;
            case R.id.tv_sure:
                String mobile = etMobile.getText().toString();
                String smsCode = etSmsCode.getText().toString();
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
                // Only a minimum length of 4 is checked; the code is sent as typed.
                if (smsCode.length() < 4) {
                    ToastUtils.show("验证码不低于4位");
                    etSmsCode.requestFocus();
                    return;
                }
                // Insertion order puts smsCode before name, which carries the new number.
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("smsCode", smsCode);
                map.put("name", mobile);
                accountPresenter.getChangeMobileApi(this, map);
                break;
            default:
                break;
        }
    }

    //验证码读秒
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setClickable(false);
            tvSendCode.setText((millisUntilFinished / 1000) + "秒后重新发送");
            tvSendCode.setTextColor(getResources().getColor(R.color.colorB8B8B8));
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新发送");
            tvSendCode.setClickable(true);
            tvSendCode.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvSendCode after the activity is
        // gone.
        timer.cancel();
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
