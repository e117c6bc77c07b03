/*
 * Drives the member login, third-party login, bind-phone, register, password-reset and agreement
 * screens through Robolectric. Before each click the test scripts the backend's answer for a path
 * with setData or setError, then reads back the last request body the backend received. Small
 * helpers type into fields, read the next started activity and the latest toast, and check which
 * SMS template the last code request used. assertLoggedInAsU9 gathers the four effects a
 * successful reply with USER must have. Most tests first check a refusal (missing agreement, bad
 * input or a server error) that sends nothing or keeps the screen open, and only then the
 * successful send, so the order of setError and setData calls matters.
 */
package com.edu.xfx.member.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.Url;
import com.edu.xfx.member.ui.login.BindPhoneActivity;
import com.edu.xfx.member.ui.login.ForgetPassWordActivity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.login.RegisterActivity;
import com.edu.xfx.member.ui.login.WebViewActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.mob.pushsdk.MobPush;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.SMSSDK;

/** Login, bind phone, register, reset password, agreements, and being logged out. */
public class LoginJobsTest extends AppTest {

    /**
     * Backend paths as the tests key them; LOGIN serves password, SMS-code and third-party login
     * alike, which is why each test checks the body's fields to tell them apart.
     */
    private static final String LOGIN = "xfx/loginPost";
    private static final String REGISTER = "common/rbac/member/unverify/register";
    private static final String FORGET = "common/rbac/account/unverify/forgetPwd";
    /**
     * Reply body for a successful call; its id and token are the u9 and tok-9 that
     * assertLoggedInAsU9 expects to find stored everywhere.
     */
    private static final String USER = "{\"id\":\"u9\",\"token\":\"tok-9\"}";

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills the form that bind, register and reset share; the send-code click comes right after
     * the phone is typed, so the code request carries that number, which lastCodeTemplate later
     * checks.
     */
    private void fill(Activity activity, String code, String password, String again) {
        type(activity, R.id.et_mobile, "13812345678");
        click(activity.findViewById(R.id.tv_send_code));
        type(activity, R.id.et_sms_code, code);
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_password_again, again);
    }

    private static String next(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees
        // the next start, and null means no screen was opened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String lastCodeTemplate() {
        // Index 2 of a sent request is the phone and index 0 the template id; with no request
        // sent, the index of -1 would throw, so call it only after a send.
        List<String[]> sent = SMSSDK.getSentRequests();
        String[] last = sent.get(sent.size() - 1);
        assertEquals("13812345678", last[2]);
        return last[0];
    }

    /** An RSA block of the 1024-bit key, base64 as XfxRSAUtils writes it. */
    private static void assertRsa(JsonObject body) {
        // A 1024-bit key gives 1024 / 8 = 128 bytes of ciphertext, so the check proves the
        // password was encrypted without decrypting it; the MIME decoder also accepts line breaks
        // inside the base64.
        assertEquals(128, Base64.getMimeDecoder().decode(body.get("accountPwd").getAsString()).length);
    }

    private void assertLoggedInAsU9(Activity from) {
        assertEquals("tok-9", XfxUserHelper.getInstance().getToken());
        // The token must also land in EasyHttp's common headers so later requests carry it, not
        // only in XfxUserHelper.
        assertEquals("tok-9", EasyHttp.getInstance().getCommonHeaders().headersMap.get("token"));
        assertEquals("u9", MobPush.getAlias());
        assertEquals(MainActivity.class.getName(), next(from));
    }

    @Test
    public void passwordLoginSendsTheRsaPasswordAndRemembersPhoneAndPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_mobile, "13812345678");
        type(login, R.id.et_password, "secret123");
        click(login.findViewById(R.id.tv_login));
        // Without the agreement ticked, the click only toasts; the null lastRequest proves nothing
        // reached LOGIN.
        assertEquals("请阅读并同意用户协议与隐私政策", toast());
        assertNull(backend.lastRequest(LOGIN));

        click(login.findViewById(R.id.tv_agree_xy));
        // A 500 error surfaces its message as the toast and leaves the login screen open.
        backend.setError(LOGIN, 500, "账号或密码错误", "");
        click(login.findViewById(R.id.tv_login));
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());

        backend.setData(LOGIN, USER);
        click(login.findViewById(R.id.tv_login));
        JsonObject body = backend.lastRequest(LOGIN).bodyJson();
        assertEquals("13812345678", body.get("name").getAsString());
        assertRsa(body);
        assertLoggedInAsU9(login);
        assertTrue(login.isFinishing());

        // A fresh LoginActivity must restore the phone, the plain password and the checked
        // remember box from the earlier successful login.
        LoginActivity again = start(LoginActivity.class);
        assertEquals("13812345678", ((TextView) again.findViewById(R.id.et_mobile)).getText().toString());
        assertEquals("secret123", ((TextView) again.findViewById(R.id.et_password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb)).isChecked());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // tv_login_type switches to code mode: the code row appears and the password field is
        // gone.
        click(login.findViewById(R.id.tv_login_type));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rel_code_view).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.et_password).getVisibility());
        // The request count taken before the click lets the test prove that an empty phone sends
        // no SMS.
        int sent = SMSSDK.getSentRequests().size();
        click(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入手机号码", toast());
        assertEquals(sent, SMSSDK.getSentRequests().size());

        type(login, R.id.et_mobile, "13812345678");
        click(login.findViewById(R.id.tv_send_code));
        // Login codes use their own template id, which differs from the one used for register,
        // bind and reset below.
        assertEquals("488440", lastCodeTemplate());
        assertEquals("短信验证码发送成功", toast());
        // After a send, the button turns into a countdown, so only the fixed suffix of its text is
        // checked.
        assertTrue(((TextView) login.findViewById(R.id.tv_send_code)).getText().toString().endsWith("秒后重新发送"));

        type(login, R.id.et_sms_code, "8866");
        click(login.findViewById(R.id.tv_agree_xy));
        backend.setData(LOGIN, USER);
        click(login.findViewById(R.id.tv_login));
        JsonObject body = backend.lastRequest(LOGIN).bodyJson();
        assertEquals("8866", body.get("smsCode").getAsString());
        assertEquals("13812345678", body.get("name").getAsString());
        // A code login sends smsCode and no accountPwd, the reverse of the password login.
        assertFalse(body.has("accountPwd"));
        assertLoggedInAsU9(login);
    }

    @Test
    public void thirdPartyLoginAndUnknownAccountGoesOnToBindAPhone() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.img_wx));
        assertEquals("请阅读并同意用户协议与隐私政策", toast());
        click(login.findViewById(R.id.tv_agree_xy));
        // The QQ click has no queued ShareSDK result and ends in the cancel toast without any
        // login request.
        click(login.findViewById(R.id.img_qq));
        assertEquals("已取消", toast());
        assertNull(backend.lastRequest(LOGIN));

        Map<String, String> wx = new HashMap<>();
        wx.put("nickname", "微信用户");
        wx.put("icon", "http://127.0.0.1/wx.png");
        wx.put("unionid", "wx-union-1");
        ShareSDK.setNextResult(Wechat.NAME, wx);
        // Code 501 marks a third-party account with no phone: instead of just failing, login opens
        // BindPhoneActivity and passes the platform id, nickname, icon and type as extras.
        backend.setError(LOGIN, 501, "请先绑定手机号", "");
        click(login.findViewById(R.id.img_wx));
        JsonObject body = backend.lastRequest(LOGIN).bodyJson();
        assertEquals("WX", body.get("thirdType").getAsString());
        assertEquals("wx-union-1", body.get("thirdId").getAsString());
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-union-1", bind.getStringExtra("thirdId"));
        assertEquals("微信用户", bind.getStringExtra("thirdName"));
        assertEquals("http://127.0.0.1/wx.png", bind.getStringExtra("thirdImg"));
        assertEquals("WX", bind.getStringExtra("thirdType"));

        Map<String, String> dy = new HashMap<>();
        dy.put("union_id", "dy-union-1");
        // The Douyin platform gives its id under union_id rather than unionid; the test checks
        // that both end up as thirdId.
        ShareSDK.setNextResult(Douyin.NAME, dy);
        backend.setData(LOGIN, USER);
        click(login.findViewById(R.id.img_douyin));
        body = backend.lastRequest(LOGIN).bodyJson();
        assertEquals("DY", body.get("thirdType").getAsString());
        assertEquals("dy-union-1", body.get("thirdId").getAsString());
        assertLoggedInAsU9(login);
    }

    @Test
    public void bindPhoneToANewThirdPartyAccount() throws Exception {
        // Starts binding with the same extras that third-party login passes on a 501 reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("thirdId", "wx-union-1").putExtra("thirdName", "微信用户")
                .putExtra("thirdImg", "http://127.0.0.1/wx.png").putExtra("thirdType", "WX");
        BindPhoneActivity bind = start(BindPhoneActivity.class, intent);
        // The second password differs, so the first register click must stop locally with the
        // mismatch toast.
        fill(bind, "8866", "secret123", "secret124");
        assertEquals("4548148", lastCodeTemplate());
        click(bind.findViewById(R.id.tv_register));
        assertEquals("两次密码输入的不一致", toast());
        assertNull(backend.lastRequest(REGISTER));

        type(bind, R.id.et_password_again, "secret123");
        backend.setError(REGISTER, 500, "验证码错误", "");
        click(bind.findViewById(R.id.tv_register));
        assertEquals("验证码错误", toast());
        backend.setData(REGISTER, USER);
        click(bind.findViewById(R.id.tv_register));
        JsonObject body = backend.lastRequest(REGISTER).bodyJson();
        assertEquals("13812345678", body.get("name").getAsString());
        assertEquals("8866", body.get("smsCode").getAsString());
        assertRsa(body);
        // Binding sends the same body as a plain register plus a nested third object copied from
        // the intent extras.
        JsonObject third = body.getAsJsonObject("third");
        assertEquals("wx-union-1", third.get("thirdId").getAsString());
        assertEquals("微信用户", third.get("thirdName").getAsString());
        assertEquals("http://127.0.0.1/wx.png", third.get("thirdImg").getAsString());
        assertEquals("WX", third.get("thirdType").getAsString());
        assertLoggedInAsU9(bind);
    }

    @Test
    public void registerWithPhoneSmsCodeAndPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The title bar's right view is the way from login to RegisterActivity.
        click(((TitleBar) login.findViewById(R.id.title_bar)).getRightView());
        Activity register = startNext(login);
        assertTrue(register instanceof RegisterActivity);
        // Passwords match here, so the first refusal below comes only from the unticked agreement.
        fill(register, "8866", "secret123", "secret123");
        assertEquals("488439", lastCodeTemplate());
        click(register.findViewById(R.id.tv_register));
        assertEquals("请阅读并同意用户协议与隐私政策", toast());
        assertNull(backend.lastRequest(REGISTER));

        click(register.findViewById(R.id.tv_agree_xy));
        backend.setError(REGISTER, 500, "该手机号已注册", "");
        click(register.findViewById(R.id.tv_register));
        assertEquals("该手机号已注册", toast());
        backend.setData(REGISTER, USER);
        click(register.findViewById(R.id.tv_register));
        JsonObject body = backend.lastRequest(REGISTER).bodyJson();
        assertEquals("13812345678", body.get("name").getAsString());
        assertEquals("8866", body.get("smsCode").getAsString());
        assertRsa(body);
        // A plain register sends no third object, which is what separates it from binding on the
        // same path.
        assertFalse(body.has("third"));
        assertLoggedInAsU9(register);
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_password));
        Activity forget = startNext(login);
        assertTrue(forget instanceof ForgetPassWordActivity);
        // A two-character code is rejected before any request, unlike login, which checks for at
        // least four characters.
        fill(forget, "12", "newpass123", "newpass123");
        assertEquals("15733824", lastCodeTemplate());
        click(forget.findViewById(R.id.tv_sure));
        assertEquals("请输入正确的验证码", toast());
        assertNull(backend.lastRequest(FORGET));

        type(forget, R.id.et_sms_code, "8866");
        backend.setError(FORGET, 500, "验证码已过期", "");
        click(forget.findViewById(R.id.tv_sure));
        assertEquals("验证码已过期", toast());
        // A server error keeps the reset screen open so the user can retry.
        assertFalse(forget.isFinishing());
        backend.setData(FORGET, USER);
        click(forget.findViewById(R.id.tv_sure));
        JsonObject body = backend.lastRequest(FORGET).bodyJson();
        assertEquals("13812345678", body.get("name").getAsString());
        assertEquals("8866", body.get("smsCode").getAsString());
        assertRsa(body);
        // Success toasts and finishes the screen; the reply's token is not checked here.
        assertEquals("找回成功,快去登录吧", toast());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void readUserAgreementAndPrivacyPolicy() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Parallel arrays: link i must open WebViewActivity titled pages[i][0] and loading
        // Url.AGREEMENT followed by pages[i][1].
        int[] links = {R.id.tv_use_xy, R.id.tv_prive_xy};
        String[][] pages = {{"用户协议", "member.html"}, {"隐私协议", "memberPrivacy.html"}};
        for (int i = 0; i < links.length; i++) {
            click(login.findViewById(links[i]));
            Activity page = startNext(login);
            assertTrue(page instanceof WebViewActivity);
            assertEquals(pages[i][0], ((TitleBar) page.findViewById(R.id.title_bar)).getTitle().toString());
            assertEquals(Url.AGREEMENT + pages[i][1], shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void loginChecksThePhoneAndSecretBeforeSending() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_agree_xy));
        // Each case is phone, password, expected toast: empty phone, a ten-digit phone, empty
        // password, and the seven-character "secret1" below the 8-20 length range.
        String[][] cases = {{"", "secret123", "请输入手机号码"}, {"1381234567", "secret123", "请输入正确的手机号码"},
                {"13812345678", "", "请输入密码"}, {"13812345678", "secret1", "密码长度8-20位"}};
        for (String[] c : cases) {
            type(login, R.id.et_mobile, c[0]);
            type(login, R.id.et_password, c[1]);
            click(login.findViewById(R.id.tv_login));
            assertEquals(c[2], toast());
        }
        // Switching to code mode brings the same toast-only checks for the code field: empty, then
        // three digits, below the four-digit minimum.
        click(login.findViewById(R.id.tv_login_type));
        type(login, R.id.et_sms_code, "");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", toast());
        type(login, R.id.et_sms_code, "123");
        click(login.findViewById(R.id.tv_login));
        assertEquals("验证码不低于4位", toast());
        // None of the six invalid attempts reached the backend.
        assertNull(backend.lastRequest(LOGIN));
    }

    @Test
    public void rejectedTokenLogsOutOn401And406And500WithSubCodeRsaOnly() throws Exception {
        loadStartData();
        // With selfLoginInfo's data cleared, the case is decided by the unread-count error set in
        // each round.
        backend.clearData("xfx/selfLoginInfo");
        // Status and sub-code pairs: 401 and 406 log out whatever the sub-code, and 500 logs out
        // only with sub-code RSA, so the 500/DB case must keep the session.
        Object[][] cases = {{401, ""}, {406, ""}, {500, "RSA"}, {500, "DB"}};
        for (Object[] c : cases) {
            // Logging in again each round is needed because the cases before it clear the token.
            login("tok-1");
            backend.setError("common/pc/sysMessage/selfUnreadCount", (Integer) c[0], "登录已失效", (String) c[1]);
            MainActivity main = start(MainActivity.class);
            // out is false only for the DB case; then tok-1 and alias u1 stay, MainActivity keeps
            // running and nothing is started, while in the others the token becomes "", the alias
            // null and LoginActivity opens.
            boolean out = !"DB".equals(c[1]);
            assertEquals(out ? "" : "tok-1", XfxUserHelper.getInstance().getToken());
            assertEquals(out ? null : "u1", MobPush.getAlias());
            assertEquals(out, main.isFinishing());
            assertEquals(out ? LoginActivity.class.getName() : null, next(main));
        }
    }
}
