/*
 * Registers an account for a mobile number and links it to a third-party identity passed in
 * through the launching Intent. A tap on the send button asks SMSSDK for a code. SMSSDK reports
 * back through eventHandler, which forwards each result as a Message to handler, so toasts and the
 * 60-second countdown run on the UI thread. A tap on the register button checks every field,
 * RSA-encodes the password and hands the request map to LoginPresenter, whose success callback is
 * register. initViews registers eventHandler before any tap can happen, and onDestroy unregisters
 * it and cancels the timer.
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
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.LoginPresenter;
import com.edu.xfx.member.api.views.LoginView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.entity.RsaPublicKeyEntity;
import com.edu.xfx.member.entity.ThirdHashMap;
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

public class BindPhoneActivity extends BaseActivity implements LoginView {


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

    /**
     * Third-party details read from the Intent in initViews; any of them is null if the launching
     * screen did not supply that extra, and all but sex go into the ThirdHashMap sent with
     * registration.
     */
    private String thirdId, thirdName, thirdImg, sex, thirdType;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("绑定手机");
        thirdId = getIntent().getStringExtra("thirdId");
        thirdName = getIntent().getStringExtra("thirdName");
        thirdImg = getIntent().getStringExtra("thirdImg");
        sex = getIntent().getStringExtra("sex");
        thirdType = getIntent().getStringExtra("thirdType");
        // Registered once per activity instance, before either button can be tapped, so SMSSDK
        // results reach eventHandler; onDestroy undoes it with unregisterEventHandler.
        SMSSDK.registerEventHandler(eventHandler);

        XfxSomeEditText xse = new XfxSomeEditText();
        xse.SetMonitorEditText(this, tvRegister, etMobile, etSmsCode, etPassword, etPasswordAgain);
    }

    @Override
    protected void initData() {
        // The activity is passed twice; as the LoginView it receives the presenter's results
        // through register, showLoading, closeLoading and showToast.
        loginPresenter = new LoginPresenter(this, this);
    }

    @OnClick({R.id.tv_send_code,R.id.tv_register})
    public void onViewClicked(View view) {
        // Declared outside the switch so both cases can share the names; each case rereads the
        // text fields itself.
        String mobile = "";
        String smsCode = "";
        switch (view.getId()) {
            case R.id.tv_send_code:

                mobile = etMobile.getText().toString();
                // Checks run in a fixed order and the first failure returns after one toast and
                // moving focus to that field, so one tap shows at most one message.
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
                SMSSDK.getVerificationCode("4548148", "86", mobile);
                // The countdown does not start here; it starts only when handler sees the success
                // event, so a failed request leaves the send button clickable.
                break;
            case R.id.tv_register:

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
                // Only a length floor is enforced locally: "123" is rejected, while "1234" or
                // longer passes and is left for the server to verify.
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
                // Exact String equality, so a trailing space or a case difference counts as a
                // mismatch.
                if (!password.equals(passwordAgain)) {
                    ToastUtils.show("两次密码输入的不一致");
                    etPasswordAgain.requestFocus();
                    return;
                }

                // Keys are kept in the order they are put: accountPwd (RSA-encoded), name and
                // smsCode (plain text), then third.
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                //密码
                map.put("accountPwd", XfxRSAUtils.rsaEncode(password,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXurbxDu65hqSspwTgWG4HQ7rOBFcnFKdutQjM/qDyiY3hXpVqcuJa8/yYKl8OA41SzFEvZeiAJ1Ukva8zXpLVfMdoacvQHWkRyW4ej/TTGSQyk+blxMSsjtHJNZnh2xbGGW3XG36PTT0DncdCEL+fCB08Tq5qZo9cqVe0HfQfwIDAQAB"));
                //手机号
                map.put("name", mobile);
                //验证码
                map.put("smsCode", smsCode);

                // Bundles the Intent values under the key third; sex is read in initViews but not
                // included.
                ThirdHashMap t = new ThirdHashMap();
                t.setThirdId(thirdId);
                t.setThirdImg(thirdImg);
                t.setThirdName(thirdName);
                t.setThirdType(thirdType);

                map.put("third", t);

                //记录注册的手机号和密码
                Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", mobile);
                // passwordAgain equals password at this point because of the check above; both
                // values are written before the request is sent, so they are stored whatever the
                // result.
                Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PASSWORD", passwordAgain);

                //注册接口
                loginPresenter.getRegisterApi(map);
                // The result arrives later in register, and errors arrive through showToast;
                // nothing here waits for them.
                break;
            default:
                break;
        }
    }

    /**
     * Called on successful registration. The order matters: the entity is saved before getToken is
     * read, the token is then added as a common "token" header on EasyHttp for later requests, and
     * only after that are the activities finished and MainActivity opened.
     */
    @Override
    public void register(LoginRegisterEntity entity) {
        //推送绑定userId
        MobPush.setAlias(entity.getId());
        //设置显示角标
        MobPush.setShowBadge(true);

        //保存个人基本信息
        XfxUserHelper.getInstance().saveLoginEntity(entity);

        HttpHeaders headers = new HttpHeaders();
        headers.put("token", XfxUserHelper.getInstance().getToken());
        EasyHttp.getInstance().addCommonHeaders(headers);

        XfxActivityHelper.getInstance().finishAllActivity();
        gotoActivity(MainActivity.class, true);
    }

    /**
     * These LoginView callbacks have empty bodies, so if the presenter invokes them nothing
     * happens on this screen.
     */
    @Override
    public void rsaPublicKey(RsaPublicKeyEntity entity) {

    }

    @Override
    public void thirdLogin(int loginType) {

    }

    @Override
    public void accountLogin(LoginRegisterEntity entity) {

    }

    /**
     * Maps the presenter's loading state onto BaseActivity's dialog helpers.
     */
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
    private LoginPresenter loginPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销回调接口
        SMSSDK.unregisterEventHandler(eventHandler);

        // Cancelling stops any pending onTick or onFinish, which would otherwise still change
        // tvSendCode after the screen is destroyed.
        timer.cancel();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it handles
     * messages on that thread's looper. It unpacks the event from arg1 and the result from arg2.
     * When result is -1, event 3 only logs, event 2 toasts and starts the countdown, and any other
     * event is ignored. A result of 0 shows a fixed failure toast; any other result casts data to
     * Throwable and shows its toString, so data must be a Throwable in that case.
     */
    @Deprecated
    public Handler handler = new Handler(){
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
                    XfxLog.d("yang","提交短信、语音验证码成功");
                } else if (event == 2) {
//获取验证码成功
                    ToastUtils.show("短信验证码发送成功");
                    timer.start();
                }
            } else {
                if (result == 0){
                    ToastUtils.show("短信验证码发送失败");
                }else {
                    Throwable throwable = (Throwable) data;
                    ToastUtils.show(throwable.toString());
                }
            }
        }
    };

    /**
     * Does no work itself; it packs event into arg1, result into arg2 and data into obj, the
     * layout handleMessage reads back.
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
     * Runs for 60000 ms and ticks about every 1000 ms. Integer division truncates, so a
     * millisUntilFinished of 45300 shows 45. The button stays unclickable and grey until onFinish
     * restores its text, white colour and clickability.
     */
    private CountDownTimer timer = new CountDownTimer(60000,1000) {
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
