/*
 * Tests for the app shell around MainActivity: the double back press to leave, the plus sheet, the
 * unread badge, the version check and its update prompt, push routing and sound, and the
 * notification-permission ask for certain manufacturers. It also covers the payment result screens
 * that WeChat and Alipay return to. Each test sets the backend's answers first and then starts the
 * screen, because the screen fetches its data during start. The private helpers read Robolectric's
 * record of popups, dialogs and started activities, which are consumed or replaced as the test
 * goes on.
 */
package com.edu.xfx.member.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.alipay.AlipayPaidInfoActivity;
import com.edu.xfx.member.eventbus.MessageEvent;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.mine.apply.CityPartnerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.EduManagerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.RiderApplyActivity;
import com.edu.xfx.member.ui.order.OrderDetailActivity;
import com.edu.xfx.member.ui.rider.RiderActivity;
import com.edu.xfx.member.ui.runbuy.ReleaseRunBuyActivity;
import com.edu.xfx.member.ui.schoolcircle.SchoolCircleActivity;
import com.edu.xfx.member.ui.secondhand.SecondHandListActivity;
import com.edu.xfx.member.wxapi.WXEntryActivity;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.DownloadService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app shell around MainActivity, the update prompt, pushes and the payment returns. */
public class ShellJobsTest extends AppTest {

    private static final String UNREAD = "common/pc/sysMessage/selfUnreadCount";
    private static final String LATEST = "common/pc/appVersion/unverify/latest";

    /**
     * A logged-in start. The user-info and unread-count endpoints are cleared so that answers left
     * over from other tests don't leak in.
     */
    private void loggedIn() throws Exception {
        loadStartData();
        login("tok-1");
        backend.clearData("xfx/selfLoginInfo");
        backend.clearData(UNREAD);
    }

    private static PopupWindow popup() {
        // Returns the newest popup the application has shown, or null if none has been shown yet.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the next launch, or null once nothing is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        loadStartData();
        MainActivity main = start(MainActivity.class);
        // The first back press only arms the exit, shows a toast and keeps the task in front. The
        // second press, sent right after, moves the task to the back.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void plusSheetAsksForLoginThenOpensErrandSecondHandAndCircle() throws Exception {
        loadStartData();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_release));
        PopupWindow sheet = popup();
        // A guest tapping the circle entry is sent to login, and the sheet stays open.
        click(sheet.getContentView().findViewById(R.id.tv_circle));
        assertEquals(LoginActivity.class.getName(), next(main));
        assertTrue(sheet.isShowing());

        // Logging in after MainActivity has started still works, because the sheet checks the
        // login state at tap time.
        loggedIn();
        int[] entries = {R.id.tv_run_buy, R.id.tv_second_market, R.id.tv_circle};
        Class<?>[] screens = {ReleaseRunBuyActivity.class, SecondHandListActivity.class, SchoolCircleActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The sheet is reopened on every pass, because choosing an entry closes it.
            click(main.findViewById(R.id.tv_release));
            click(popup().getContentView().findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(main));
            assertFalse(popup().isShowing());
        }
    }

    @Test
    public void messageTabShowsTheUnreadCount() throws Exception {
        loggedIn();
        backend.setData(UNREAD, "\"3\"");
        MainActivity main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_message_number);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // The unread count also reaches the MobPush badge.
        assertEquals(3, MobPush.getBadgeCounts());
        assertEquals("tok-1", backend.lastRequest(UNREAD).header("token"));

        backend.setData(UNREAD, "\"0\"");
        // Posting a MessageEvent makes the screen fetch the unread count again. With "0" returned,
        // the badge hides.
        EventBus.getDefault().post(new MessageEvent("已读"));
        idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    private static Dialog updatePrompt() {
        // Goes through every dialog shown so far and keeps the last one that has an update button.
        // When several starts have each opened a prompt, the newest one is used. The result is
        // null when there is none.
        Dialog prompt = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            prompt = dialog.findViewById(R.id.tv_update) != null ? dialog : prompt;
        }
        return prompt;
    }

    @Test
    public void newVersionIsPromptedAndItsDownloadStarted() throws Exception {
        loadStartData();
        // The remarks hold a literal backslash followed by n: the Java text "\\\\n" becomes JSON
        // "\\n". The prompt turns that into a real line break.
        backend.setData(LATEST, "{\"number\":72,\"name\":\"1.8.0\",\"download\":\"http://127.0.0.1/xfx-1.8.0.apk\","
                + "\"force\":false,\"remarks\":\"新增跑腿\\\\n修复问题\",\"size\":\"35M\"}");
        start(MainActivity.class);
        assertEquals("member", backend.lastRequest(LATEST).param("type"));
        Dialog prompt = updatePrompt();
        assertTrue(prompt.isShowing());
        assertEquals("发现新版本 V1.8.0", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("新增跑腿\n修复问题", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());

        // The downloads recorded before this tap are counted first, so requests from earlier tests
        // don't change the index checked below.
        int asked = DownloadService.getRequestedDownloads().size();
        TextView update = prompt.findViewById(R.id.tv_update);
        click(update);
        List<UpdateEntity> downloads = DownloadService.getRequestedDownloads();
        assertEquals(asked + 1, downloads.size());
        assertEquals("http://127.0.0.1/xfx-1.8.0.apk", downloads.get(asked).getDownloadUrl());
        // The size string "35M" is read as 35 × 1024 = 35840.
        assertEquals(35 * 1024L, downloads.get(asked).getSize());
        // the stand-in download service fails: the prompt offers the update again
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isEnabled());
        click(prompt.findViewById(R.id.tv_cancel));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void updateCheckRules() throws Exception {
        loadStartData();
        // a server error ends the check (2000) and shows nothing
        backend.setError(LATEST, 500, "服务器繁忙", "");
        // Each start of MainActivity runs the version check again, so one test can try several
        // backend answers in turn.
        start(MainActivity.class);
        assertEquals(2000, _XUpdate.getLastErrorCode());
        // a newer number without a download address is no update (2004)
        backend.setData(LATEST, "{\"number\":72,\"name\":\"1.8.0\",\"download\":\"\",\"remarks\":\"\",\"size\":\"\"}");
        start(MainActivity.class);
        assertEquals(2004, _XUpdate.getLastErrorCode());
        assertNull(updatePrompt());
        // a forced update can't be put off
        backend.setData(LATEST, "{\"number\":72,\"name\":\"1.8.0\",\"download\":\"http://127.0.0.1/a.apk\",\"force\":true,\"remarks\":\"\",\"size\":\"\"}");
        start(MainActivity.class);
        Dialog prompt = updatePrompt();
        assertEquals(View.GONE, prompt.findViewById(R.id.tv_cancel).getVisibility());
        // A forced update hides the cancel button, and the dialog can't be dismissed either.
        assertFalse(shadowOf(prompt).isCancelable());
    }

    private static MobPushNotifyMessage push(String pushData) {
        // The app reads its routing data from the "pushData" extra. The title and content are only
        // text.
        HashMap<String, String> extras = new HashMap<>();
        extras.put("pushData", pushData);
        return new MobPushNotifyMessage("蜂侠", "新消息", extras);
    }

    @Test
    public void tappedPushOpensItsScreenAndRiderPushPlaysTheSoundWhenSwitchedOn() throws Exception {
        loggedIn();
        List<MediaPlayer> players = new ArrayList<>();
        // An empty MediaInfo for every source lets the shadow player prepare whatever the app
        // passes to it. The create listener records each player, so the test can see whether a
        // sound was started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MainActivity main = start(MainActivity.class);
        // The push alias is set when the logged-in home screen starts.
        assertEquals("u1", MobPush.getAlias());

        String[] types = {"OrderEO_rider", "AgentTaskEO", "ApplyInfoEO_rider", "ApplyInfoEO_cityPartner", "ApplyInfoEO_eduMag"};
        Class<?>[] screens = {RiderActivity.class, RiderActivity.class, RiderApplyActivity.class,
                CityPartnerApplyActivity.class, EduManagerApplyActivity.class};
        for (int i = 0; i < types.length; i++) {
            // Each push type opens its own screen. Both OrderEO_rider and AgentTaskEO lead to the
            // rider screen.
            MobPush.deliverNotifyOpened(main, push("{\"type\":\"" + types[i] + "\"}"));
            assertEquals(screens[i].getName(), next(main));
        }
        // A plain OrderEO opens the order detail for relId, and that screen requests the order by
        // this id.
        MobPush.deliverNotifyOpened(main, push("{\"type\":\"OrderEO\",\"relId\":\"order-7\"}"));
        Activity order = startNext(main);
        assertTrue(order instanceof OrderDetailActivity);
        assertEquals("order-7", backend.lastRequest("common/order/detail").param("id"));

        // The sound setting is read on every delivered push. With false no player is created; with
        // true a player is created and started.
        Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_MP3", false);
        MobPush.deliverNotify(main, push("{\"type\":\"OrderEO_rider\",\"attachment\":\"order-8\"}"));
        idle();
        assertTrue(players.isEmpty());
        Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_MP3", true);
        MobPush.deliverNotify(main, push("{\"type\":\"OrderEO_rider\",\"attachment\":\"order-8\"}"));
        idle();
        assertFalse(players.isEmpty());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void oppoAndVivoPhonesAreAskedToAllowNotifications() throws Exception {
        loadStartData();
        // Answering the location question beforehand keeps its popup from covering the
        // notification popup.
        Hawk.put("SHARED_PREFERENCES_MEMBER_LOCATION", true); // the location ask was answered before
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        ShadowBuild.setManufacturer("Xiaomi");
        // With notifications off, a manufacturer the app doesn't ask leaves the latest popup
        // unchanged.
        PopupWindow before = popup();
        start(MainActivity.class);
        assertTrue(popup() == before);

        ShadowBuild.setManufacturer("OPPO");
        MainActivity main = start(MainActivity.class);
        assertEquals("是否去打开通知栏权限?", ((TextView) popup().getContentView().findViewById(R.id.tv_message)).getText().toString());
        click(popup().getContentView().findViewById(R.id.tv_yes));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        shadowOf(notifications).setNotificationsEnabled(true);
        // Notifications are switched on before the settings screen returns, so the result leads to
        // the success toast.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        assertEquals("获取通知栏权限成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatPaymentResultIsShownAndLeadsBack() throws Exception {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // extMsg decides which text is shown: mallbookSuccess gives success, and mallbookFailed
        // gives failure.
        resp.extMsg = "mallbookSuccess";
        WXEntryActivity paid = start(WXEntryActivity.class, wechatAnswer(WXEntryActivity.class, resp));
        assertEquals("支付成功", paid.tvPaid.getText().toString());
        click(paid.btnLook);
        // The look button finishes the screen with RESULT_OK.
        assertTrue(paid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());

        resp.extMsg = "mallbookFailed";
        paid = start(WXEntryActivity.class, wechatAnswer(WXEntryActivity.class, resp));
        assertEquals("支付失败", paid.tvPaid.getText().toString());
    }

    @Test
    public void alipayReturnLinkShowsTheResultAndLeadsBack() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xfxmember://alipay?status=succeeded"));
        // Resolving the link through the package manager shows that the manifest sends it to
        // AlipayPaidInfoActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(AlipayPaidInfoActivity.class.getName(), target.activityInfo.name);
        AlipayPaidInfoActivity paid = start(AlipayPaidInfoActivity.class, link.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        assertEquals("支付成功", paid.tvPaid.getText().toString());
        click(paid.btnLook);
        assertTrue(paid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());

        // The status query parameter decides the text. Any status other than succeeded here shows
        // failure, and no other screen is started.
        paid = start(AlipayPaidInfoActivity.class, link.setData(Uri.parse("xfxmember://alipay?status=canceled")));
        assertEquals("支付失败", paid.tvPaid.getText().toString());
        assertNull(shadowOf(paid).getNextStartedActivity());
    }
}
