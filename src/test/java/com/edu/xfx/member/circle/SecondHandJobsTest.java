/*
 * Drives the second-hand market end to end under Robolectric against the stub backend inherited
 * from CircleTest. Each test logs in, loads canned JSON for the endpoints a screen calls, and
 * starts or follows activities. It then checks both what the screen shows and the JSON body the
 * app sent. Failures are simulated by setting an endpoint to a 500 with a message and expecting
 * that message as the latest toast; clearData returns the endpoint to an ordinary success. Intents
 * started for a result are peeked and kept, so the test can later hand a result back to the caller
 * and observe the reload it causes.
 */
package com.edu.xfx.member.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.ui.mine.release.MyReleaseActivity;
import com.edu.xfx.member.ui.mine.release.MySecondFragment;
import com.edu.xfx.member.ui.secondhand.ReleaseSecondHandActivity;
import com.edu.xfx.member.ui.secondhand.SecondHandDetailActivity;
import com.edu.xfx.member.ui.secondhand.SecondHandListActivity;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The second-hand market: browse, open, publish, manage. */
public class SecondHandJobsTest extends CircleTest {

    /**
     * Two listings for the list screens. Row 0 is s1 and row 1 is s2, which is why clicking row 1
     * must start the detail with id s2. The price strings here come back on screen with a yen sign
     * in front, as "¥25" and "¥120".
     */
    static final String GOODS = "{\"data\":[{\"id\":\"s1\",\"name\":\"九成新台灯\",\"eduAgencyName\":\"示范学院\",\"sellPrice\":\"25\",\"originalPrice\":\"80\",\"viewCount\":\"12\",\"fileList\":[{\"fileUrl\":\"a.jpg\"}]},"
            + "{\"id\":\"s2\",\"name\":\"考研教材\",\"eduAgencyName\":\"示范学院\",\"sellPrice\":\"30\",\"originalPrice\":\"120\",\"viewCount\":\"7\",\"fileList\":[{\"fileUrl\":\"b.jpg\"}]}]}";
    /**
     * Detail of s1. canPraise false means the user has already liked it, so tapping like removes
     * the like and praiseCount 2 drops to 1. collectCount 6 must survive a failed favourite. The
     * two fileList entries fill the image row, and their filePath values are what an edit sends
     * back unchanged.
     */
    static final String DETAIL = "{\"name\":\"九成新台灯\",\"nickname\":\"小赵\",\"phone\":\"13800000001\",\"remarks\":\"宿舍搬家出\",\"eduAgencyId\":\"edu-1\",\"eduAgencyName\":\"示范学院\","
            + "\"sellPrice\":\"25\",\"originalPrice\":\"80\",\"viewCount\":\"12\",\"commentCount\":\"1\",\"praiseCount\":2,\"collectCount\":6,\"canPraise\":false,\"canCollect\":true,"
            + "\"fileList\":[{\"name\":\"a.jpg\",\"filePath\":\"oss/xfx-member/secondMarket/a.jpg\",\"fileUrl\":\"a.jpg\"},{\"name\":\"b.jpg\",\"filePath\":\"oss/xfx-member/secondMarket/b.jpg\",\"fileUrl\":\"b.jpg\"}]}";

    @Test
    public void browseListingsOfMySchool() throws Exception {
        // The list request is expected to carry eduAgencyId edu-1, which is the school this login
        // sets up.
        login("tok-1");
        backend.setData("common/pc/secondHand/compatible/getPublishPageList", GOODS);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_release));
        // The market opens from the release popup on the main screen. startNext then starts
        // whatever intent that tap queued.
        click(popupView(R.id.tv_second_market));
        Activity list = startNext(main);
        assertTrue(list instanceof SecondHandListActivity);
        String text = screenText(list);
        assertTrue(text.contains("九成新台灯") && text.contains("考研教材") && text.contains("¥25") && text.contains("¥120"));
        assertEquals("edu-1", backend.lastRequest("common/pc/secondHand/compatible/getPublishPageList").bodyJson().get("eduAgencyId").getAsString());

        click(row(list.findViewById(R.id.rv), 1));
        assertEquals("s2", shadowOf(list).getNextStartedActivity().getStringExtra("id"));

        // After the error is set, a fresh list activity must show the server's message as a toast
        // instead of rows.
        backend.setError("common/pc/secondHand/compatible/getPublishPageList", 500, "学校不存在", "");
        start(SecondHandListActivity.class);
        assertEquals("学校不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openListingLikeFavouriteCommentReplyAndCallTheSeller() throws Exception {
        login("tok-1");
        // The stub key includes ?id=s1, so this answer is tied to the id passed in the intent
        // below.
        backend.setData("common/pc/secondHand/compatible/detail?id=s1", DETAIL);
        // c1 has a createAccountId and c2 has none. Replying to c1 must therefore send u7 as the
        // target.
        backend.setData("common/pc/secondHandComment/unverify/getPageList", "{\"data\":[{\"id\":\"c1\",\"createAccountId\":\"u7\",\"commentor\":\"阿强\",\"remarks\":\"还能便宜吗\"},{\"id\":\"c2\",\"commentor\":\"阿珍\",\"remarks\":\"有发票吗\"}]}");
        SecondHandDetailActivity detail = start(SecondHandDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecondHandDetailActivity.class).putExtra("id", "s1"));
        String text = screenText(detail);
        assertTrue(text.contains("九成新台灯") && text.contains("¥25") && text.contains("¥80") && text.contains("浏览量:12") && text.contains("还能便宜吗") && text.contains("有发票吗"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_img)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.ll_like));                     // already liked: takes it back
        assertEquals("secondHand", backend.lastRequest("common/pc/myPraise/del").bodyJson().get("type").getAsString());
        // The count falls from praiseCount 2 to 1 as soon as the delete request has gone out.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_like_num)).getText().toString());
        backend.setError("common/pc/myFavorites/add", 500, "收藏失败", "");
        click(detail.findViewById(R.id.ll_collection));
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
        // A failed favourite leaves the count at the collectCount of 6 instead of raising it.
        assertEquals("6", ((TextView) detail.findViewById(R.id.tv_collection_num)).getText().toString());

        click(detail.findViewById(R.id.tv_comment));
        // An empty comment is refused on the client with a toast and never reaches the submit
        // endpoint.
        send("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send("留给我");
        // idle lets the submit run on the main looper before its body is read.
        idle();
        assertEquals("留给我", backend.lastRequest("common/pc/secondHandComment/submit").bodyJson().get("remarks").getAsString());
        // Tapping a comment row turns the next send into a reply. The row's id becomes parentId
        // and its createAccountId becomes target.
        click(row(detail.findViewById(R.id.rv_comment), 0).findViewById(R.id.ll_parent_view));
        send("可以");
        idle();
        JsonObject reply = backend.lastRequest("common/pc/secondHandComment/submit").bodyJson();
        assertEquals("c1", reply.get("parentId").getAsString());
        assertEquals("u7", reply.get("target").getAsString());

        click(((TitleBar) detail.findViewById(R.id.title_bar)).getRightView());
        // Calling the seller needs a confirm in the popup. It then starts a dial intent for the
        // phone from the detail; no call is placed.
        click(popupView(R.id.tv_yes));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void publishListingWithPhotosAndItsSchool() throws Exception {
        login("tok-1");
        backend.setData("common/pc/secondHand/compatible/getPublishPageList", GOODS);
        backend.setData("common/pc/eduAgency/unverify/getList", "[{\"name\":\"北京市\",\"eduAgencyAppEOList\":[{\"id\":\"edu-1\",\"name\":\"示范学院\"},{\"id\":\"edu-2\",\"name\":\"理工学院\"}]}]");
        SecondHandListActivity list = start(SecondHandListActivity.class);
        click(((TitleBar) list.findViewById(R.id.title_bar)).getRightView());
        // peek leaves the intent queued so that startNext can still launch it. toRelease is kept
        // so a result can be delivered to the list at the end.
        Intent toRelease = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity release = startNext(list);
        // A new listing starts with the logged-in user's school as its address.
        assertEquals("示范学院", ((TextView) release.findViewById(R.id.tv_address)).getText().toString());
        click(release.findViewById(R.id.tv_sure));
        // Validation checks photos first: with none picked, submit stops at this toast before any
        // request.
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());

        pickPictures(row(release.findViewById(R.id.rv_img), 0).findViewById(R.id.tv_add), 2);
        ((EditText) release.findViewById(R.id.et_title)).setText("自行车");
        ((EditText) release.findViewById(R.id.et_des)).setText("骑了一年");
        ((EditText) release.findViewById(R.id.et_price)).setText("150");
        ((EditText) release.findViewById(R.id.et_old_price)).setText("600");
        ((EditText) release.findViewById(R.id.et_phone)).setText("13800000002");
        click(release.findViewById(R.id.ll_address));
        Intent toSchool = shadowOf(release).peekNextStartedActivityForResult().intent;
        // The school picker is opened with selectedType 3. The result intent from the picker is
        // passed back by hand below.
        assertEquals(3, toSchool.getIntExtra("selectedType", 0));
        Activity school = startNext(release);
        assertTrue(school instanceof SelectSchoolActivity);
        // Row 1 is the second school across all cities (edu-2), so the address turns into that
        // school's name.
        click(row(school.findViewById(R.id.rv_school), 1));
        shadowOf(release).receiveResult(toSchool, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        assertEquals("理工学院", ((TextView) release.findViewById(R.id.tv_address)).getText().toString());

        backend.setError("common/pc/secondHand/editById", 500, "价格不合理", "");
        click(release.findViewById(R.id.tv_sure));
        // Submitting goes through an upload step first. awaitRequest waits until the edit endpoint
        // has seen 1 request, and later 2, before the toast is checked.
        awaitRequest("common/pc/secondHand/editById", 1);
        assertEquals("价格不合理", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/pc/secondHand/editById");
        click(release.findViewById(R.id.tv_sure));
        awaitRequest("common/pc/secondHand/editById", 2);
        JsonObject sent = backend.lastRequest("common/pc/secondHand/editById").bodyJson();
        assertEquals("edu-2", sent.get("eduAgencyId").getAsString());
        assertEquals("150", sent.get("sellPrice").getAsString());
        assertEquals("13800000002", sent.get("phone").getAsString());
        // A new listing sends no id, which is how editById is told to create rather than update.
        assertFalse(sent.has("id"));
        String path = sent.getAsJsonArray("fileList").get(1).getAsJsonObject().get("filePath").getAsString();
        // The path begins with oss/. substring(4) removes those four characters to find the
        // uploaded object in the stub store, which proves the photo was really uploaded.
        assertTrue(path, path.startsWith("oss/xfx-member/secondMarket/") && backend.getObject(path.substring(4)) != null);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());

        // Handing RESULT_OK to the list makes it fetch again, so the list endpoint has now been
        // asked twice.
        shadowOf(list).receiveResult(toRelease, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, backend.getRequests("common/pc/secondHand/compatible/getPublishPageList").size());
    }

    @Test
    public void manageMyListingsOpenEditDelete() throws Exception {
        login("tok-1");
        backend.setData("common/pc/secondHand/getSelfPageList", GOODS);
        backend.setData("common/pc/secondHand/compatible/detail?id=s1", DETAIL);
        MyReleaseActivity mine = start(MyReleaseActivity.class);
        assertNull(backend.lastRequest("common/pc/secondHand/getSelfPageList"));   // loads when its tab shows
        // The fragment's list is only requested once its tab is selected.
        click(viewWithText(mine.getWindow().getDecorView(), "二手市场"));
        RecyclerView rv = page(mine, MySecondFragment.class).findViewById(R.id.rv);
        assertTrue(screenText(rv).contains("九成新台灯") && screenText(rv).contains("考研教材"));

        click(row(rv, 1));
        assertEquals("s2", shadowOf(mine).getNextStartedActivity().getStringExtra("id"));

        click(row(rv, 0).findViewById(R.id.tv_edit));
        Intent toEdit = shadowOf(mine).peekNextStartedActivityForResult().intent;
        Activity edit = startNext(mine);
        assertTrue(edit instanceof ReleaseSecondHandActivity);
        EditText price = edit.findViewById(R.id.et_price);
        // The edit screen is filled from the s1 detail, so its price starts at that listing's
        // sellPrice of 25.
        assertEquals("25", price.getText().toString());
        price.setText("20");
        click(edit.findViewById(R.id.tv_sure));
        JsonObject sent = backend.lastRequest("common/pc/secondHand/editById").bodyJson();
        // An edit sends the listing's id, whereas a new listing sends none.
        assertEquals("s1", sent.get("id").getAsString());
        assertEquals("20", sent.get("sellPrice").getAsString());
        // Existing photos go back with their stored filePath values and are not uploaded again.
        assertEquals("oss/xfx-member/secondMarket/b.jpg", sent.getAsJsonArray("fileList").get(1).getAsJsonObject().get("filePath").getAsString());
        assertTrue(backend.getObjectPaths().isEmpty());                             // nothing new to upload
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        shadowOf(mine).receiveResult(toEdit, Activity.RESULT_OK, null);
        idle();
        // RESULT_OK from the edit screen reloads my listings: one request on entering the tab and
        // one after the edit.
        assertEquals(2, backend.getRequests("common/pc/secondHand/getSelfPageList").size());

        backend.setError("common/pc/secondHand/delSelf", 500, "已售出不能删除", "");
        click(row(rv, 1).findViewById(R.id.tv_del));
        click(popupView(R.id.tv_yes));
        // A failed delete shows the server's message and keeps the row.
        assertEquals("已售出不能删除", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/pc/secondHand/delSelf");
        click(row(rv, 1).findViewById(R.id.tv_del));
        click(popupView(R.id.tv_yes));
        assertEquals("s2", backend.lastRequest("common/pc/secondHand/delSelf").bodyJson().get("id").getAsString());
        // A successful delete takes the row out of the adapter without waiting for a reload.
        assertFalse(screenText(rv).contains("考研教材"));
    }
}
