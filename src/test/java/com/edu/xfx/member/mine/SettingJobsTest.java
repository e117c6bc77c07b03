/*
 * Drives the settings screen of a logged-in member, one test per job: binding and unbinding
 * third-party accounts, the push and sound switches, clearing the image cache, changing the
 * password or phone, about us, deleting the account and logging out. Each test starts
 * SettingActivity through settings() and acts by clicking views. It then checks the request body
 * the backend recorded, the latest toast, the screen text and the next started activity. Jobs that
 * end the session share assertBackAtLogin(), which expects LoginActivity next, an empty token and
 * a finishing screen. Error answers are set on the backend before the click and cleared before the
 * retry that should succeed.
 */
package com.edu.xfx.member.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.bottom.MineFragment;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.login.WebViewActivity;
import com.edu.xfx.member.ui.mine.setting.AboutUsActivity;
import com.edu.xfx.member.ui.mine.setting.CancellationActivity;
import com.edu.xfx.member.ui.mine.setting.SettingActivity;
import com.edu.xfx.member.ui.mine.setting.UpdatePassWordActivity;
import com.edu.xfx.member.ui.mine.setting.UpdatePhoneActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.mob.pushsdk.MobPush;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.smssdk.SMSSDK;

/** Settings: password, phone, third-party accounts, switches, cache, about us, account deletion, logout. */
public class SettingJobsTest extends MineTest {

    /**
     * Logs in before starting, so the settings screen sees a stored user; every test here except
     * the Mine-tab one enters this way.
     */
    SettingActivity settings() {
        loggedIn();
        return start(SettingActivity.class);
    }

    /** The login screen is what comes next, and the stored login is gone. */
    void assertBackAtLogin(Activity from) {
        // Reads the intent queued by the given activity itself, so this only holds when the
        // activity passed in is the one that ended the session.
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // An empty token is how these checks tell that the stored login was cleared.
        assertEquals("", XfxUserHelper.getInstance().getToken());
        assertTrue(from.isFinishing());
    }

    @Test
    public void bindQqAndUnbindWechatFromTheMineTab() throws Exception {
        // Reaches settings the way a user does, through the right view of the Mine tab's title
        // bar, instead of starting SettingActivity directly.
        MainActivity main = mineTab();
        // The Mine tab's fragment is not held in a field, so the fragments are walked and only a
        // MineFragment's title bar is clicked.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                click(((TitleBar) f.getView().findViewById(R.id.title_bar)).getRightView());
            }
        }
        Activity settings = startNext(main);
        // The phone and the WeChat state come from the user data loaded with the main screen, so
        // WeChat already shows as bound before anything is clicked.
        assertEquals("13812345678", ((TextView) settings.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("已绑定", ((TextView) settings.findViewById(R.id.tv_wechat_bind)).getText().toString());

        Map<String, String> qq = new HashMap<>();
        qq.put("nickname", "企鹅");
        qq.put("icon", "http://q.example/i.png");
        qq.put("unionid", "qq-union-1");
        // The map given here is what the next QQ authorization returns; its unionid, icon and
        // nickname must reappear as thirdId, thirdImg and thirdName.
        ShareSDK.setNextResult(QQ.NAME, qq);
        click(settings.findViewById(R.id.rel_qq));
        // Compared as exact text, so the field order and the absence of any further field are both
        // part of the check.
        assertEquals("{\"thirdId\":\"qq-union-1\",\"thirdImg\":\"http://q.example/i.png\",\"thirdName\":\"企鹅\",\"thirdType\":\"QQ\"}",
                backend.lastRequest("/common/rbac/account/bindThird").bodyText());
        assertEquals("已绑定", ((TextView) settings.findViewById(R.id.tv_qq_bind)).getText().toString());
        assertEquals("QQ绑定成功", ShadowToast.getTextOfLatestToast());

        // Unbinding asks first; nothing is sent until confirm(), and the body then carries only
        // the type.
        click(settings.findViewById(R.id.rel_we_chat));
        assertEquals("确定要解除账户与微信的绑定关系?", popupMessage());
        confirm();
        assertEquals("{\"thirdType\":\"WX\"}", backend.lastRequest("/common/rbac/account/unBindThird").bodyText());
        assertEquals("去绑定", ((TextView) settings.findViewById(R.id.tv_wechat_bind)).getText().toString());
    }

    @Test
    public void douyinBindSendsUnionIdAndFollowsCancelAndErrorAnswers() throws Exception {
        SettingActivity settings = settings();
        // No Douyin result is queued yet, so this first attempt ends as cancelled and must never
        // reach bindThird.
        click(settings.findViewById(R.id.rel_douyin));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("/common/rbac/account/bindThird"));

        Map<String, String> dy = new HashMap<>();
        // Douyin answers with union_id rather than unionid; the checks below expect it to land in
        // thirdId all the same.
        dy.put("union_id", "dy-union-9");
        ShareSDK.setNextResult(Douyin.NAME, dy);
        // Set before the click, so the bind request fails with this message; the message must show
        // as the toast and the row must stay unbound.
        backend.setError("common/rbac/account/bindThird", 500, "该抖音已绑定其他账号", "");
        click(settings.findViewById(R.id.rel_douyin));
        JsonObject body = backend.lastRequest("/common/rbac/account/bindThird").bodyJson();
        assertEquals("dy-union-9", body.get("thirdId").getAsString());
        assertEquals("DY", body.get("thirdType").getAsString());
        assertEquals("该抖音已绑定其他账号", ShadowToast.getTextOfLatestToast());
        assertEquals("去绑定", ((TextView) settings.findViewById(R.id.tv_douyin_bind)).getText().toString());
    }

    @Test
    public void pushAndNewOrderSoundSwitches() {
        SettingActivity settings = settings();
        // An alias is set first so that turning push off can be seen clearing it and turning it
        // back on seen restoring the same value.
        MobPush.setAlias("u1");
        assertTrue(((ch.ielse.view.SwitchView) settings.findViewById(R.id.switch_push_notice)).isOpened());
        click(settings.findViewById(R.id.switch_push_notice));
        // Each default passed to Hawk.get is the opposite of the expected value, so a missing key
        // fails the check instead of passing on the default.
        assertFalse(Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PUSH", true));
        assertNull(MobPush.getAlias());
        click(settings.findViewById(R.id.switch_push_notice));
        assertTrue(Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PUSH", false));
        assertEquals("u1", MobPush.getAlias());
        // A single click stores false, so this switch started on; it uses its own key, separate
        // from push.
        click(settings.findViewById(R.id.switch_new_order_notice));
        assertFalse(Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_MP3", true));
        // the next visit shows what was stored
        assertFalse(((ch.ielse.view.SwitchView) start(SettingActivity.class).findViewById(R.id.switch_new_order_notice)).isOpened());
    }

    @Test
    public void clearImageCache() throws Exception {
        Glide.tearDown(); // an earlier test's Glide would keep that test's cache folder
        // Writes a 3 KB file into Glide's disk cache folder before the screen opens, so the size
        // shown is measured from that file.
        File glide = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        glide.mkdirs();
        File image = new File(glide, "cached.0");
        Files.write(image.toPath(), new byte[3 * 1024]);
        SettingActivity settings = settings();
        // 3 * 1024 bytes shows as 3.00KB, while the emptied cache later shows as 0.0KB, so the two
        // states use different decimal formats.
        assertEquals("3.00KB", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());
        click(settings.findViewById(R.id.rel_clean_cache));
        assertEquals("确定清除缓存?", popupMessage());
        confirm();
        // Clearing can finish after the click returns; idling up to 100 times waits for it without
        // hanging if the file never goes away.
        for (int i = 0; i < 100 && image.exists(); i++) {
            idle();
        }
        assertFalse(image.exists());
        assertEquals("0.0KB", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordThenLogInAgain() throws Exception {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.rel_update_password));
        Activity pwd = startNext(settings);
        assertTrue(pwd instanceof UpdatePassWordActivity);
        // Fetched once and clicked three times: for a mismatch, for a server error and for the
        // success.
        View sure = pwd.findViewById(R.id.tv_sure);
        ((EditText) pwd.findViewById(R.id.et_old_password)).setText("old123");
        ((EditText) pwd.findViewById(R.id.et_new_password)).setText("new456");
        ((EditText) pwd.findViewById(R.id.et_new_password_again)).setText("new457");
        // new457 differs from new456, so the check stops locally and no updatePwd request is sent.
        click(sure);
        assertEquals("两次新密码输入的不一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("/common/rbac/account/updatePwd"));

        ((EditText) pwd.findViewById(R.id.et_new_password_again)).setText("new456");
        // With matching entries the request goes out; the server's error must show as the toast
        // and leave the screen open for another try.
        backend.setError("common/rbac/account/updatePwd", 500, "原密码错误", "");
        click(sure);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pwd.isFinishing());

        // Dropping the error lets the next click succeed with the same typed values.
        backend.clearData("common/rbac/account/updatePwd");
        click(sure);
        JsonObject body = backend.lastRequest("/common/rbac/account/updatePwd").bodyJson();
        // Only oldPwd and newPwd are sent, nothing else.
        assertEquals(2, body.size());
        // both RSA-encoded (1024-bit key: 128 bytes, base64), never the plain text
        assertEquals(128, java.util.Base64.getMimeDecoder().decode(body.get("oldPwd").getAsString()).length);
        assertNotEquals(body.get("oldPwd"), body.get("newPwd"));
        assertEquals("修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // A changed password ends the session: login comes next, and the settings screen
        // underneath finishes as well.
        assertBackAtLogin(pwd);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePhoneWithSmsCodeThenLogInAgain() throws Exception {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.rel_phone));
        Activity phone = startNext(settings);
        assertTrue(phone instanceof UpdatePhoneActivity);
        EditText mobile = phone.findViewById(R.id.et_mobile);
        // Ten digits fail the phone check, so no code is sent; the eleven digits set next pass.
        mobile.setText("1390000111");
        click(phone.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        mobile.setText("13900001111");
        click(phone.findViewById(R.id.tv_send_code));
        // Takes the latest recorded SMS request, whose second and third entries hold the country
        // code and the number.
        String[] sent = SMSSDK.getSentRequests().get(SMSSDK.getSentRequests().size() - 1);
        assertEquals("86 13900001111", sent[1] + " " + sent[2]);
        assertEquals("短信验证码发送成功", ShadowToast.getTextOfLatestToast());
        // After sending, the button turns into a countdown whose number changes, so only the
        // ending of its text is checked.
        assertTrue(((TextView) phone.findViewById(R.id.tv_send_code)).getText().toString().endsWith("秒后重新发送"));

        EditText code = phone.findViewById(R.id.et_sms_code);
        // Three digits are refused locally by the four-digit minimum, before any request.
        code.setText("123");
        click(phone.findViewById(R.id.tv_sure));
        assertEquals("验证码不低于4位", ShadowToast.getTextOfLatestToast());
        backend.setError("common/rbac/account/changeMobile", 500, "验证码错误", "");
        code.setText("1234");
        click(phone.findViewById(R.id.tv_sure));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/rbac/account/changeMobile");
        click(phone.findViewById(R.id.tv_sure));
        // The new number goes as name next to smsCode, compared as exact text including field
        // order.
        assertEquals("{\"smsCode\":\"1234\",\"name\":\"13900001111\"}", backend.lastRequest("/common/rbac/account/changeMobile").bodyText());
        assertBackAtLogin(phone);
    }

    @Test
    public void aboutUsShowsTheAppAndItsAgreements() throws Exception {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.rel_about_us));
        Activity about = startNext(settings);
        assertTrue(about instanceof AboutUsActivity);
        String text = screenText(about);
        // Passing text as the message prints the whole screen if the check fails; the version
        // after V is not fixed here.
        assertTrue(text, text.contains("关于我们") && text.contains("版本号：V"));
        click(about.findViewById(R.id.tv_prive_xy));
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The privacy link passes the title and a relative page name as extras, and starting
        // WebViewActivity with that same intent must not fail.
        assertEquals("隐私协议 memberPrivacy.html", web.getStringExtra("title") + " " + web.getStringExtra("url"));
        assertTrue(start(WebViewActivity.class, web) != null);
    }

    @Test
    public void deleteAccountAfterConfirmingAndAnErrorAnswer() throws Exception {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.rel_cancellation));
        Activity cancel = startNext(settings);
        assertTrue(cancel instanceof CancellationActivity);
        // The agreement page is loaded into the web view as the screen opens; only the end of the
        // URL is checked, so the host is left open.
        assertTrue(shadowOf((android.webkit.WebView) cancel.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/agreement/destroyAccount.html"));
        backend.setError("common/rbac/account/destroy", 500, "存在未完成的订单", "");
        click(cancel.findViewById(R.id.tv_sure));
        // Deletion always asks first; with the error set, the refusal shows as the toast and the
        // screen stays open.
        assertEquals("注销后账号信息将无法恢复，确定注销账号?", popupMessage());
        confirm();
        assertEquals("存在未完成的订单", ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());
        backend.clearData("common/rbac/account/destroy");
        // The retry needs its own confirm because the dialog is shown again.
        click(cancel.findViewById(R.id.tv_sure));
        confirm();
        assertNotEquals(null, backend.lastRequest("/common/rbac/account/destroy"));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertBackAtLogin(cancel);
    }

    @Test
    public void logOutEvenWhenTheServerAnswersAnError() throws Exception {
        SettingActivity settings = settings();
        MobPush.setAlias("u1");
        // The logout request fails, yet the session still ends: the alias is cleared and the login
        // screen follows.
        backend.setError("logout", 500, "服务繁忙", "");
        click(settings.findViewById(R.id.tv_exit));
        assertEquals("确定退出登录?", popupMessage());
        confirm();
        // The token stored by the login helper must travel as the token header even on this
        // failing call.
        assertEquals("tok-1", backend.lastRequest("/logout").header("token"));
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertNull(MobPush.getAlias());
        assertBackAtLogin(settings);
    }
}
