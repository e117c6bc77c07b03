/*
 * Settings screen for a member account: on start it shows the disk cache size and two notification
 * switches, then loads the user profile to mark which linked third-party accounts exist. Every row
 * tap goes through one click handler. Switch states persist through Hawk, and the push switch also
 * sets or clears the MobPush alias. Linking runs a ShareSDK authorization and sends the returned
 * identity to AccountPresenter; unlinking asks for confirmation first. The shared thirdType field
 * carries the tapped platform code from the tap to the bindThird or unbindThird callback, and each
 * row's label text decides whether a tap links or unlinks.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.AccountPresenter;
import com.edu.xfx.member.api.presenter.LogOutPresenter;
import com.edu.xfx.member.api.presenter.UserInfoPresenter;
import com.edu.xfx.member.api.views.AccountView;
import com.edu.xfx.member.api.views.LogOutView;
import com.edu.xfx.member.api.views.UserInfoView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.utils.XfxActivityHelper;
import com.edu.xfx.member.utils.XfxGlideCatchUtil;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mob.pushsdk.MobPush;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The activity is the view for three presenters, so their results arrive through the callback
 * methods below.
 */
public class SettingActivity extends BaseActivity implements UserInfoView, LogOutView, AccountView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.switch_new_order_notice)
    SwitchView switchNewOrderNotice;
    @BindView(R.id.switch_push_notice)
    SwitchView switchPushNotice;
    @BindView(R.id.rel_update_password)
    RelativeLayout relUpdatePassword;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rel_phone)
    RelativeLayout relPhone;
    @BindView(R.id.tv_wechat_bind)
    TextView tvWechatBind;
    @BindView(R.id.rel_we_chat)
    RelativeLayout relWeChat;
    @BindView(R.id.tv_qq_bind)
    TextView tvQqBind;
    @BindView(R.id.rel_qq)
    RelativeLayout relQq;
    @BindView(R.id.tv_douyin_bind)
    TextView tvDOuyinBind;
    @BindView(R.id.rel_douyin)
    RelativeLayout relDouyin;

    @BindView(R.id.rel_about_us)
    RelativeLayout relAboutUs;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rel_clean_cache)
    RelativeLayout relCleanCache;
    @BindView(R.id.tv_exit)
    SuperTextView tvExit;

    private AccountPresenter accountPresenter;
    private UserInfoPresenter userInfoPresenter;
    private LogOutPresenter logOutPresenter;
    /**
     * Platform code ("WX", "QQ" or "DY") of the linking row last tapped. It is set before unBind
     * or thirdLogin runs and read again when the server answers, so bindThird and unbindThird
     * update whichever row it names at that moment. It stays empty until such a row is tapped.
     */
    private String thirdType = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("设置");

        // Measures the internal cache directory and shows the formatted size. Any exception is
        // swallowed, which leaves the label with whatever text the layout gives it.
        try {
            long size = XfxGlideCatchUtil.getInstance().getFolderSize(XfxGlideCatchUtil.getInstance()
                    .getInternalCacheDirectory(this, null));
            XfxLog.d("dev", "size==" + size);
            tvCacheSize.setText(XfxGlideCatchUtil.getInstance().getFormatSize(size));
        } catch (Exception e) {
        }


        // Both switches default to on when nothing is stored under their key, so a first launch
        // shows them open. onClick writes the same keys back.
        if (Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_MP3", true)) {
            switchNewOrderNotice.setOpened(true);
        } else {
            switchNewOrderNotice.setOpened(false);
        }

        if (Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PUSH", true)) {
            switchPushNotice.setOpened(true);
        } else {
            switchPushNotice.setOpened(false);
        }

    }

    @Override
    protected void initData() {
        // The profile is requested with an empty parameter map, and the answer comes back through
        // userInfo. The other two presenters are only created here, so they must exist before any
        // bind, unbind or logout confirmation fires.
        userInfoPresenter = new UserInfoPresenter(this, this);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        userInfoPresenter.getUserInfoApi(this, map);

        logOutPresenter = new LogOutPresenter(this, this);
        accountPresenter = new AccountPresenter(this, this);
    }

    /**
     * The presenters' loading callbacks do nothing here. The cache task uses dialogLoading and
     * dialogDismiss instead.
     */
    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * The logout response is not used: the exit confirmation clears the local session and opens
     * the login screen without waiting for it.
     */
    @Override
    public void logout(String message) {

    }

    @Override
    public void updatePassword(String message) {

    }

    @Override
    public void forgetPassword(LoginRegisterEntity loginEntity) {

    }

    @Override
    public void changeMobile(String message) {
    }

    @Override
    public void accountIsExit(String message) {

    }


    /**
     * Clears the image cache off the main thread, with a loading dialog shown from onPreExecute
     * until onPostExecute. As an inner class, it holds a reference to the activity while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    class GlideCleanCache extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogLoading();

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return XfxGlideCatchUtil.clearCacheDiskSelf();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The result of clearCacheDiskSelf is not checked, so the size label is reset and
            // success is shown in every case.
            tvCacheSize.setText("0.0KB");
            ToastUtils.show("缓存清理成功");
            dialogDismiss();
        }
    }

    /**
     * The phone row shows the entity's name value. Links are found by a substring search on the
     * list's string form; for example, a list printing as [WX, DY] marks the WeChat and Douyin
     * rows. Labels are only ever set to the bound text here, and codes that are absent leave the
     * layout text unchanged.
     */
    @Override
    public void userInfo(UserInfoEntity userInfoEntity) {
        tvPhone.setText(userInfoEntity.getName());
        if (userInfoEntity.getThirdList() != null && userInfoEntity.getThirdList().size() > 0) {
            if (userInfoEntity.getThirdList().toString().contains("WX")) {
                tvWechatBind.setText("已绑定");
            }
            if (userInfoEntity.getThirdList().toString().contains("QQ")) {
                tvQqBind.setText("已绑定");
            }
            if (userInfoEntity.getThirdList().toString().contains("DY")) {
                tvDOuyinBind.setText("已绑定");
            }
        }
    }

    /**
     * Every tap on the listed ids arrives here through the binding's listeners. The switch cases
     * read each switch's state after the tap and persist it.
     */
    @OnClick({R.id.switch_new_order_notice, R.id.switch_push_notice,
            R.id.rel_update_password, R.id.rel_cancellation, R.id.rel_clean_cache,
            R.id.rel_about_us, R.id.rel_douyin, R.id.rel_qq, R.id.rel_we_chat,
            R.id.rel_phone, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_new_order_notice:
                if (switchNewOrderNotice.isOpened()) {//开关开的状态
                    Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_MP3", true);
                } else {
                    Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_MP3", false);
                }
                break;
            case R.id.switch_push_notice:
                if (switchPushNotice.isOpened()) {//开关开的状态
                    // Turning push on registers the logged-in user's id as the push alias. Turning
                    // it off deletes the alias.
                    MobPush.setAlias(XfxUserHelper.getInstance().getLoginEntity().getId());
                    Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PUSH", true);
                } else {
                    MobPush.deleteAlias();
                    Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PUSH", false);
                }
                break;
            case R.id.rel_phone:
                gotoActivity(UpdatePhoneActivity.class);
                break;
            case R.id.rel_update_password:
                gotoActivity(UpdatePassWordActivity.class);
                break;
            case R.id.rel_about_us:
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.rel_we_chat:
                // Each linking row records its code first and then lets its label decide. The
                // bound text leads to the unlink confirmation; any other text starts authorization
                // through thirdLogin with that platform's name.
                thirdType = "WX";
                if (tvWechatBind.getText().toString().equals("已绑定")) {
                    unBind();
                } else {
                    thirdLogin(Wechat.NAME);
                }
                break;
            case R.id.rel_qq:
                thirdType = "QQ";
                if (tvQqBind.getText().toString().equals("已绑定")) {
                    unBind();
                } else {
                    thirdLogin(QQ.NAME);
                }
                break;
            case R.id.rel_douyin:
                thirdType = "DY";
                if (tvDOuyinBind.getText().toString().equals("已绑定")) {
                    unBind();
                } else {
                    thirdLogin(Douyin.NAME);
                }
                break;
            case R.id.rel_clean_cache:
                final XfxPopCommonDialog xfxPopCommonDialog1 = new XfxPopCommonDialog(this, "确定清除缓存?");
                xfxPopCommonDialog1.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // A new task is created on each confirmation, because an AsyncTask
                        // instance can execute only once.
                        new GlideCleanCache().execute();
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog1.showPopupWindow();
                break;
            case R.id.rel_cancellation:
                gotoActivity(CancellationActivity.class);
                break;
            case R.id.tv_exit:

                final XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(this, "确定退出登录?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // The logout request is sent while the session still exists. After that
                        // the push alias, the stored login entity and the cached login object are
                        // cleared, every open activity is finished, and the login screen is
                        // started last.
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        logOutPresenter.getLogOutApi(SettingActivity.this, map);
                        MobPush.deleteAlias();
                        Hawk.delete("EDU_MEMBER_LOGIN_ENTITY");
                        XfxUserHelper.getInstance().saveLoginEntity(new LoginRegisterEntity());
                        XfxActivityHelper.getInstance().finishAllActivity();
                        Intent it = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(it);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();

                break;
        }

    }

    /**
     * Authorizes the platform named by name and asks for its user profile; success turns the
     * profile into a bind request. Any exception during setup shows a generic failure toast
     * instead.
     */
    private void thirdLogin(final String name) {
        try {
            Platform platform = ShareSDK.getPlatform(name);
            // Removing an already valid authorization forces a fresh one, so the identity sent to
            // the server comes from the current sign-in.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    //在主UI线程中刷新操作
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            String userName = platform.getDb().getUserName();
                            String userIcon = platform.getDb().getUserIcon();
                            platform.getDb().getUserGender();
                            String thirdId = "";
                            // The id is read from a platform-specific key ("unionid" or
                            // "union_id"). If name matches no case, thirdId stays empty and
                            // thirdType keeps the value set in onClick.
                            switch (name) {
                                case "Wechat":
                                    thirdType = "WX";
                                    thirdId = platform.getDb().get("unionid");
                                    break;
                                case "QQ":
                                    thirdType = "QQ";
                                    thirdId = platform.getDb().get("unionid");
                                    break;
                                case "Douyin":
                                    thirdType = "DY";
                                    thirdId = platform.getDb().get("union_id");
                                    break;
                            }
                            // Bind parameters are the platform id, avatar, display name and code.
                            // The reply arrives in bindThird.
                            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                            map.put("thirdId", thirdId);
                            map.put("thirdImg", userIcon);
                            map.put("thirdName", userName);
                            map.put("thirdType", thirdType);
                            accountPresenter.getBindThirdApi(SettingActivity.this, map);
                        }
                    });
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    //在主UI线程中刷新操作
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(throwable.toString());
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    //在主UI线程中刷新操作
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("已取消");
                        }
                    });
                }
            });
            // showUser with a null account runs authorization and the profile fetch. Results
            // arrive in the listener set above.
            ShareSDK.setActivity(SettingActivity.this);
            platform.SSOSetting(false);
            platform.showUser(null);
        } catch (Exception e) {
            ToastUtils.show("第三方绑定异常");
        }
    }

    /**
     * Switches the matching label to the bound text, so the next tap on that row offers unlinking.
     * An unrecognized code changes nothing.
     */
    @Override
    public void bindThird(String bindThirdData) {//绑定成功
        if (checkIsNotNull(thirdType)) {
            switch (thirdType) {
                case "WX":
                    tvWechatBind.setText("已绑定");
                    ToastUtils.show("微信绑定成功");
                    break;
                case "QQ":
                    tvQqBind.setText("已绑定");
                    ToastUtils.show("QQ绑定成功");
                    break;
                case "DY":
                    tvDOuyinBind.setText("已绑定");
                    ToastUtils.show("抖音绑定成功");
                    break;
            }
        }
    }

    /**
     * Sets the matching label to the unbound text, which differs from the bound text, so the next
     * tap on that row starts authorization again.
     */
    @Override
    public void unbindThird(String unBindThirdData) {//解绑成功
        if (checkIsNotNull(thirdType)) {
            switch (thirdType) {
                case "WX":
                    tvWechatBind.setText("去绑定");
                    ToastUtils.show("微信解绑成功");
                    break;
                case "QQ":
                    tvQqBind.setText("去绑定");
                    ToastUtils.show("QQ解绑成功");
                    break;
                case "DY":
                    tvDOuyinBind.setText("去绑定");
                    ToastUtils.show("抖音解绑成功");
                    break;
            }
        }
    }

    private void unBind() {
        // The readable platform name only fills the confirmation message; an unknown code leaves
        // it empty.
        String type = "";
        switch (thirdType) {
            case "WX":
                type = "微信";
                break;
            case "QQ":
                type = "QQ";
                break;
            case "DY":
                type = "抖音";
                break;
        }
        final XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(this, "确定要解除账户与" + type + "的绑定关系?");
        xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
            @Override
            public void onSureClicked() {
                // Only the platform code is sent. The reply arrives in unbindThird.
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("thirdType", thirdType);
                accountPresenter.getUnBindThirdApi(SettingActivity.this, map);
            }

            @Override
            public void onCancelClicked() {

            }
        });
        xfxPopCommonDialog.showPopupWindow();
    }
}
