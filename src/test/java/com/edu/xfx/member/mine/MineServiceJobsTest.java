/*
 * Opens entries of the Mine tab's common grid and follows each into its screen or dialog. The grid
 * positions used are 2 for sharing, 4 for customer service, 5 for feedback, and 6 and 7 for the
 * mini-program pages. Requests go to the stubbed backend and are checked by their JSON bodies;
 * photo uploads run off the main thread, so the feedback test waits with idleUntil. Sharing is
 * checked through ShareSDK's queued results and recorded parameters. Mini-program launches are
 * caught by the WeChat provider declared here, whose static request list each test must clear.
 */
package com.edu.xfx.member.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.mine.CustomerActivity;
import com.edu.xfx.member.ui.mine.FeedBackActivity;
import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

/** The Mine tab's service grid: customer service, feedback, invite sharing, the WeChat mini-program pages. */
public class MineServiceJobsTest extends MineTest {

    /**
     * Set by tapGrid and reused when a test taps the grid a second time.
     */
    MainActivity main;

    /** Main > Mine, logged in, then a tap on the common grid's entry at position. */
    void tapGrid(int position) throws Exception {
        // Each call starts a fresh app on the Mine tab.
        main = mineTab();
        tapItem(main.findViewById(R.id.rv_changyong), position);
    }

    @Test
    public void customerServiceListsQuestionsAndCallsTheSchoolsNumber() throws Exception {
        // The dictionary is stubbed with its query string, and the same typeCode is checked as the
        // request body below.
        backend.setData("common/rbac/sysDict/compatible/list?typeCode=myService",
                "[{\"name\":\"多久送达?\",\"remarks\":\"一般30分钟内\"},{\"name\":\"怎么退款?\",\"remarks\":\"订单详情里申请\"}]");
        tapGrid(4);
        Activity customer = startNext(main);
        assertTrue(customer instanceof CustomerActivity);
        assertEquals("{\"typeCode\":\"myService\"}", backend.lastRequest("/common/rbac/sysDict/compatible/list").bodyText());
        RecyclerView rv = customer.findViewById(R.id.rv);
        // Answers are hidden at first, so only the questions and the contact row show.
        assertEquals("多久送达?\n怎么退款?\n联系在线客服\n", screenText(rv) + screenText(customer.findViewById(R.id.ll_contact_customer)));
        // Tapping position 1 expands the second question's answer, and tapping it again collapses
        // it.
        tapItem(rv, 1);
        assertEquals("多久送达?\n怎么退款?\n订单详情里申请\n", screenText(rv));
        tapItem(rv, 1);
        assertEquals("多久送达?\n怎么退款?\n", screenText(rv));

        click(customer.findViewById(R.id.ll_contact_customer));
        assertEquals("确定致电客服?", popupMessage());
        click(popup().getContentView().findViewById(R.id.tv_yes));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000000", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void customerServiceErrorAnswerAndNoNumberToCall() {
        // With the dictionary failing, the server message is toasted and tapping contact opens no
        // dialog.
        backend.setError("common/rbac/sysDict/compatible/list", 500, "字典不存在", "");
        CustomerActivity customer = start(CustomerActivity.class);
        assertEquals("字典不存在", ShadowToast.getTextOfLatestToast());
        click(customer.findViewById(R.id.ll_contact_customer));
        assertEquals(null, popup());
    }

    @Test
    public void feedbackWithTextAndTwoPhotos() throws Exception {
        Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "13812345678");
        tapGrid(5);
        FeedBackActivity feedback = (FeedBackActivity) startNext(main);
        click(feedback.findViewById(R.id.tv_sure));
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        EditText des = feedback.findViewById(R.id.et_des);
        des.setText("希望增加夜宵");
        // The counter shows the characters left out of 100: six entered leaves 94.
        assertEquals("94/100", ((TextView) feedback.findViewById(R.id.tv_input_num)).getText().toString());

        // without photos, and answered with an error: the screen stays
        backend.setError("common/pc/feedback/add", 500, "提交过于频繁", "");
        click(feedback.findViewById(R.id.tv_sure));
        // Without photos, the body has only phone and remarks, with no fileList.
        assertEquals("{\"phone\":\"13812345678\",\"remarks\":\"希望增加夜宵\"}", backend.lastRequest("/common/pc/feedback/add").bodyText());
        assertEquals("提交过于频繁", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // Needed before the picker opens again, or its double-click guard can swallow the tap.
        resetPickerAndOss();
        RecyclerView grid = feedback.findViewById(R.id.rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // With no photos, the grid holds only the add cell, at position 0.
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add));
        pick("a.jpg", "b.png");
        idle();
        assertEquals(3, grid.getAdapter().getItemCount()); // two photos and the "+" cell
        backend.clearData("common/pc/feedback/add");
        click(feedback.findViewById(R.id.tv_sure));
        // Uploads finish on other threads, so the test idles until the second feedback request
        // arrives.
        idleUntil(() -> backend.getRequests("common/pc/feedback/add").size() == 2);
        JsonArray files = backend.lastRequest("/common/pc/feedback/add").bodyJson().getAsJsonArray("fileList");
        assertEquals(2, files.size());
        for (int i = 0; i < 2; i++) {
            String path = files.get(i).getAsJsonObject().get("filePath").getAsString();
            // Each upload path lies under the feedback folder and keeps the picked file's
            // extension, in pick order.
            assertTrue(path, path.startsWith("oss/xfx-member/feedBack/") && path.endsWith(i == 0 ? ".jpg" : ".png"));
            // Dropping the first four characters, "oss/", gives the object key; the stored bytes
            // are the ones pick wrote.
            assertEquals(i == 0 ? "img-a.jpg" : "img-b.png", new String(backend.getObject(path.substring(4))));
        }
        assertEquals("反馈成功，我们审核确认后会与你联系", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void shareTheInviteLinkToMomentsAndQq() throws Exception {
        tapGrid(2);
        // A queued empty result makes the Moments share succeed, so the success toast follows.
        ShareSDK.setNextResult(WechatMoments.NAME, new java.util.HashMap<>());
        click(popup().getContentView().findViewById(R.id.tv_friend));
        List<Map<String, Object>> shared = ShareSDK.getSharedParams();
        Map<String, Object> moments = shared.get(shared.size() - 1);
        // The invite link carries the user's id u1 as inviteCode, and Moments gets shareType 4.
        assertEquals("WechatMoments 校蜂侠 分享好友瓜分万元红包 https://www.campus-delivery.example/share/index.html?inviteCode=u1 4",
                moments.get("platform") + " " + moments.get("title") + " " + moments.get("text") + " " + moments.get("url") + " " + moments.get("shareType"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // The share popup must be opened again for each platform.
        tapItem(main.findViewById(R.id.rv_changyong), 2);
        click(popup().getContentView().findViewById(R.id.tv_qq));
        // QQ gets the link as titleUrl and has no url.
        Map<String, Object> qq = ShareSDK.getSharedParams().get(shared.size());
        assertEquals(QQ.NAME + " https://www.campus-delivery.example/share/index.html?inviteCode=u1 null",
                qq.get("platform") + " " + qq.get("titleUrl") + " " + qq.get("url"));
        // No result was queued for QQ, and that share ends with the cancel toast.
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    /** Stands for the WeChat app: it records the requests the WeChat SDK makes to it. */
    public static class WeChat extends ContentProvider {
        /**
         * Static, so it outlives a single test; the test clears it after registering the provider.
         */
        static final List<String> REQUESTS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Records the path and selection arguments of each query; returning null gives the SDK
            // no cursor.
            REQUESTS.add(uri.getPath() + " " + Arrays.toString(args));
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void officialAccountAndFranchiseOpenTheMiniProgram() throws Exception {
        // WeChat must look installed before the SDK launches anything.
        installWechat();
        // Registered under the authority the WeChat SDK queries, so its launch requests reach
        // WeChat.query.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        WeChat.REQUESTS.clear();

        // Positions 6 and 7 launch the same mini-program, and only the page's type parameter, 1 or
        // 2, differs. Neither launch starts an activity, so main is still on the Mine tab for the
        // second tap.
        tapGrid(6);
        tapItem(main.findViewById(R.id.rv_changyong), 7);
        assertEquals(Arrays.asList(
                "/launchWXMiniprogram [YOUR_WECHAT_APP_ID, YOUR_MINI_PROGRAM_ID, /pages/subPackage/platform/web_view/web_view?type=1, 0, ]",
                "/launchWXMiniprogram [YOUR_WECHAT_APP_ID, YOUR_MINI_PROGRAM_ID, /pages/subPackage/platform/web_view/web_view?type=2, 0, ]"),
                WeChat.REQUESTS);
    }
}
