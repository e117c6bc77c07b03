/*
 * Robolectric tests that drive the school circle screens end to end against the backend object
 * inherited from CircleTest. Each test registers JSON per endpoint path with setData, or a non-200
 * answer with setError, before starting the activity that requests it. It then clicks views and
 * checks both the screen and the request bodies the backend received. A path may carry a query
 * suffix such as ?pageIndex=2 or ?parentId=c1, so one endpoint can answer differently depending on
 * the request. After each failure the test checks for a toast with the server's message and
 * confirms the visible state did not change.
 */
package com.edu.xfx.member.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.FindAdapter;
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.mine.release.MyReleaseActivity;
import com.edu.xfx.member.ui.mine.release.MySchoolCircleFragment;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.ui.schoolcircle.SchoolCircleActivity;
import com.edu.xfx.member.ui.schoolcircle.SchoolCircleDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The school circle: browse, open, publish, my posts, preview. */
public class SchoolCircleJobsTest extends CircleTest {

    /**
     * Two posts in opposite states: p1 can still be liked and favourited, while p2 already has
     * both, so clicking p2's buttons takes them back. commentCount comes as text and the other
     * counts as numbers.
     */
    static final String POSTS = "{\"data\":[{\"id\":\"p1\",\"nickname\":\"小王\",\"remarks\":\"图书馆占座\",\"createDate\":\"2024-05-01 10:00:00\",\"commentCount\":\"2\",\"praiseCount\":3,\"collectCount\":1,\"canPraise\":true,\"canCollect\":true},"
            + "{\"id\":\"p2\",\"nickname\":\"小李\",\"remarks\":\"出二手自行车\",\"createDate\":\"2024-05-02 11:00:00\",\"commentCount\":\"0\",\"praiseCount\":5,\"collectCount\":4,\"canPraise\":false,\"canCollect\":false}]}";

    @Test
    public void browsePostsLikeAndFavourite() throws Exception {
        // Log in and register the list answer before start(), because the circle screen requests
        // page 1 as soon as it opens.
        login("tok-1");
        backend.setData("common/pc/socialInfo/compatible/getPublishPageList", POSTS);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_release));
        click(popupView(R.id.tv_circle));
        // startNext opens the activity that main asked to start from the popup.
        Activity circle = startNext(main);
        assertTrue(circle instanceof SchoolCircleActivity);
        String text = screenText(circle);
        assertTrue(text.contains("图书馆占座") && text.contains("出二手自行车"));
        assertEquals("1", backend.lastRequest("common/pc/socialInfo/compatible/getPublishPageList").bodyJson().get("pageIndex").getAsString());

        RecyclerView rv = circle.findViewById(R.id.rv);
        // p1 has canPraise true, so the click adds a like and the shown count goes from 3 to 4.
        click(row(rv, 0).findViewById(R.id.ll_like));
        assertEquals("p1", backend.lastRequest("common/pc/myPraise/add").bodyJson().get("praiseId").getAsString());
        assertEquals("4", ((android.widget.TextView) row(rv, 0).findViewById(R.id.tv_like_num)).getText().toString());

        // p2 has canCollect false, so the click removes the favourite through myFavorites/del and
        // the count drops from 4 to 3.
        click(row(rv, 1).findViewById(R.id.ll_collection));
        assertEquals("socialInfo", backend.lastRequest("common/pc/myFavorites/del").bodyJson().get("type").getAsString());
        assertEquals("3", ((android.widget.TextView) row(rv, 1).findViewById(R.id.tv_collection_num)).getText().toString());

        // p1 is now liked, so the next click goes to myPraise/del. Because that call fails, the
        // toast shows the server message and the count stays at 4, which proves counts change only
        // after a successful answer.
        backend.setError("common/pc/myPraise/del", 500, "操作太频繁", "");
        click(row(rv, 0).findViewById(R.id.ll_like));
        assertEquals("操作太频繁", ShadowToast.getTextOfLatestToast());
        assertEquals("4", ((android.widget.TextView) row(rv, 0).findViewById(R.id.tv_like_num)).getText().toString());
    }

    /**
     * One post with two images: a.jpg has only a filePath, while b.jpg also has a fileUrl starting
     * with the token URL, which openDetail swaps for the backend's address so the image can be
     * fetched.
     */
    static final String DETAIL = "{\"nickname\":\"小王\",\"remarks\":\"图书馆占座\",\"createDate\":\"2024-05-01 10:00:00\",\"commentCount\":\"2\",\"praiseCount\":3,\"collectCount\":1,\"canPraise\":true,\"canCollect\":false,"
            + "\"fileList\":[{\"name\":\"a.jpg\",\"filePath\":\"oss/xfx-member/circle/a.jpg\"},{\"name\":\"b.jpg\",\"filePath\":\"oss/xfx-member/circle/b.jpg\",\"fileUrl\":\"URL/oss/xfx-member/circle/b.jpg\"}]}";
    /**
     * c1 is marked parent, so it gets a row that loads its replies; c2 is not marked and gets
     * none.
     */
    static final String COMMENTS = "{\"data\":[{\"id\":\"c1\",\"infoId\":\"p1\",\"createAccountId\":\"u7\",\"commentor\":\"阿强\",\"remarks\":\"我也想去\",\"parent\":true},"
            + "{\"id\":\"c2\",\"infoId\":\"p1\",\"createAccountId\":\"u8\",\"commentor\":\"阿珍\",\"remarks\":\"几点开门\",\"parent\":false}]}";

    /**
     * The ?parentId=c1 answer is chosen only for requests asking for c1's replies, while the plain
     * path answers the top-level comment list.
     */
    SchoolCircleDetailActivity openDetail() {
        backend.setData("common/pc/socialInfo/compatible/detail?id=p1", DETAIL.replace("URL", backend.getBaseUrl()));
        backend.setData("common/pc/socialComment/unverify/getPageList", COMMENTS);
        backend.setData("common/pc/socialComment/unverify/getPageList?parentId=c1", "{\"data\":[{\"id\":\"c3\",\"parentId\":\"c1\",\"createAccountId\":\"u9\",\"commentor\":\"小美\",\"targetName\":\"阿强\",\"remarks\":\"带上我\"}]}");
        return start(SchoolCircleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SchoolCircleDetailActivity.class).putExtra("id", "p1"));
    }

    @Test
    public void openPostShowsImagesCountsCommentsAndRepliesThenCommentAndReply() throws Exception {
        login("tok-1");
        SchoolCircleDetailActivity detail = openDetail();
        String text = screenText(detail);
        assertTrue(text.contains("图书馆占座") && text.contains("阿强") && text.contains("几点开门"));
        // Both files in DETAIL become rows, whether or not they have a fileUrl.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_like_num)).getText().toString());

        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        // Because the load-replies row follows c1, the comment rows read c1, its load row, then
        // c2.
        click(row(comments, 1).findViewById(R.id.tv_open));          // the load-replies row of c1
        assertEquals("c1", backend.lastRequest("common/pc/socialComment/unverify/getPageList").bodyJson().get("parentId").getAsString());
        // A reply is shown as commentor@targetName, here c3's author followed by c1's author.
        assertTrue(screenText(detail).contains("小美@阿强"));

        // Replying to c1 sends c1's id as parentId and c1's createAccountId u7 as target, not the
        // commentor's name.
        click(row(comments, 0).findViewById(R.id.ll_parent_view));  // reply to c1
        send("一起");
        idle();
        JsonObject reply = backend.lastRequest("common/pc/socialComment/submit").bodyJson();
        assertEquals("c1", reply.get("parentId").getAsString());
        assertEquals("u7", reply.get("target").getAsString());
        assertTrue(screenText(detail).contains("一起"));

        // Counting the list requests made so far lets the check below prove that a posted comment
        // reloads the list exactly once.
        int lists = backend.getRequests("common/pc/socialComment/unverify/getPageList").size();
        click(detail.findViewById(R.id.ll_comment_bottom));
        // Input made only of spaces counts as empty and is refused before any request is sent.
        send("  ");                                                   // nothing typed
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send("好帖");
        idle();
        assertEquals("好帖", backend.lastRequest("common/pc/socialComment/submit").bodyJson().get("remarks").getAsString());
        // A comment on the post itself carries no parentId at all.
        assertFalse(backend.lastRequest("common/pc/socialComment/submit").bodyJson().has("parentId"));
        assertEquals(lists + 1, backend.getRequests("common/pc/socialComment/unverify/getPageList").size());

        backend.setError("common/pc/socialComment/submit", 500, "含有敏感词", "");
        click(detail.findViewById(R.id.ll_comment_bottom));
        send("坏话");
        idle();
        assertEquals("含有敏感词", ShadowToast.getTextOfLatestToast());

        // The detail screen opened with praiseCount 3 and canPraise true, so after the like its
        // result holds 3 + 1 = 4 and canPraise false, ready for the list to copy.
        click(detail.findViewById(R.id.ll_like));
        assertEquals("socialInfo", backend.lastRequest("common/pc/myPraise/add").bodyJson().get("type").getAsString());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(4, result.getIntExtra("praiseCount", 0));
        assertFalse(result.getBooleanExtra("canPraise", true));
    }

    @Test
    public void publishPostWithTextAndPictures() throws Exception {
        login("tok-1");
        backend.setData("common/pc/socialInfo/compatible/getPublishPageList", POSTS);
        SchoolCircleActivity circle = start(SchoolCircleActivity.class);
        click(((TitleBar) circle.findViewById(R.id.title_bar)).getRightView());
        // Keeps the intent that opened the release screen so its result can be delivered back at
        // the end of the test.
        Intent toRelease = shadowOf(circle).peekNextStartedActivityForResult().intent;
        Activity release = startNext(circle);
        TextView publish = ((TitleBar) release.findViewById(R.id.title_bar)).getRightView();
        click(publish);
        // Publishing with neither text nor pictures only shows a toast; editById is never called.
        assertEquals("请输入内容或者上传图片", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("common/pc/socialInfo/editById"));

        // pickPictures picks two images through the add button in the first grid row.
        pickPictures(row(release.findViewById(R.id.rv), 0).findViewById(R.id.tv_add), 2);
        ((EditText) release.findViewById(R.id.et_des)).setText("操场日落");
        // The counter shows characters left out of 100: four typed characters leave 100 - 4 = 96.
        assertEquals("96/100", ((TextView) release.findViewById(R.id.tv_input_num)).getText().toString());
        backend.setError("common/pc/socialInfo/editById", 500, "发布过于频繁", "");
        click(publish);
        // Publishing completes asynchronously, so the test waits for the first editById call
        // before checking the toast.
        awaitRequest("common/pc/socialInfo/editById", 1);
        assertEquals("发布过于频繁", ShadowToast.getTextOfLatestToast());
        // A failed publish leaves the screen open, so the same content can be sent again.
        assertFalse(release.isFinishing());

        backend.clearData("common/pc/socialInfo/editById");
        click(publish);
        awaitRequest("common/pc/socialInfo/editById", 2);
        JsonObject post = backend.lastRequest("common/pc/socialInfo/editById").bodyJson();
        assertEquals("操场日落", post.get("remarks").getAsString());
        assertTrue(post.get("isPublish").getAsBoolean());
        assertEquals(2, post.getAsJsonArray("fileList").size());
        for (JsonElement file : post.getAsJsonArray("fileList")) {
            String path = file.getAsJsonObject().get("filePath").getAsString();
            assertTrue(path, path.startsWith("oss/xfx-member/circle/"));
            // substring(4) drops the leading "oss/", so oss/xfx-member/circle/a.jpg becomes the
            // object key xfx-member/circle/a.jpg; the bytes stored there must equal the picked
            // image.
            assertTrue(path, Arrays.equals(jpeg(), backend.getObject(path.substring(4))));
        }
        assertTrue(release.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        int lists = backend.getRequests("common/pc/socialInfo/compatible/getPublishPageList").size();
        // Handing RESULT_OK back to the circle screen makes it reload the list once.
        shadowOf(circle).receiveResult(toRelease, Activity.RESULT_OK, null);
        idle();
        assertEquals(lists + 1, backend.getRequests("common/pc/socialInfo/compatible/getPublishPageList").size());
    }

    @Test
    public void previewPicturesFullScreenAndSaveOne() throws Exception {
        // Stores b.jpg on the backend so the fileUrl in DETAIL resolves; viewing and saving need
        // no login.
        putImage(backend.getBaseUrl(), "xfx-member/circle/b.jpg");
        SchoolCircleDetailActivity detail = openDetail();
        // Tapping the second image starts the preview on that image, which is why the page label
        // reads 2/2.
        click(row(detail.findViewById(R.id.rv_img), 1));
        Activity preview = startNext(detail);
        assertTrue(preview instanceof PreviewPicActivity);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_current_page)).getText().toString());
        click(preview.findViewById(R.id.tv_save));
        // Saving finishes off the main thread, so the looper runs up to 50 times until the success
        // toast appears.
        for (int i = 0; i < 50 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("GET", backend.lastRequest("oss/xfx-member/circle/b.jpg").method);

        ((androidx.viewpager.widget.ViewPager) preview.findViewById(R.id.pv_pic_preview)).setCurrentItem(0);
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_current_page)).getText().toString());
        // Clears the earlier toast so the loop below waits for the result of this save only.
        ShadowToast.reset();
        click(preview.findViewById(R.id.tv_save));                 // a.jpg came without a url
        for (int i = 0; i < 50 && !"保存失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A tap on the picture closes the preview.
        click(preview.findViewById(R.id.pv_pic_preview));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void seeAndDeleteMyPosts() throws Exception {
        login("tok-1");
        // The replace matches only p1, because p2 has canPraise false, so p1 gains two files shown
        // as 共2张; its month label comes from createDate.
        backend.setData("common/pc/socialInfo/getSelfPageList", POSTS.replace("\"canPraise\":true,", "\"fileList\":[{\"fileUrl\":\"x.jpg\"},{\"fileUrl\":\"y.jpg\"}],"));
        MyReleaseActivity mine = start(MyReleaseActivity.class);
        RecyclerView rv = page(mine, MySchoolCircleFragment.class).findViewById(R.id.rv);
        String text = screenText(rv);
        assertTrue(text.contains("图书馆占座") && text.contains("出二手自行车") && text.contains("共2张") && text.contains("05月"));

        click(row(rv, 0).findViewById(R.id.tv_del));
        // Cancelling the confirmation sends no delete request.
        click(popupView(R.id.tv_no));
        assertNull(backend.lastRequest("common/pc/socialInfo/delSelf"));
        backend.setError("common/pc/socialInfo/delSelf", 500, "删除失败", "");
        click(row(rv, 0).findViewById(R.id.tv_del));
        click(popupView(R.id.tv_yes));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        // A failed delete keeps both rows.
        assertEquals(2, rv.getAdapter().getItemCount());

        backend.clearData("common/pc/socialInfo/delSelf");
        click(row(rv, 0).findViewById(R.id.tv_del));
        click(popupView(R.id.tv_yes));
        assertEquals("p1", backend.lastRequest("common/pc/socialInfo/delSelf").bodyJson().get("id").getAsString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After a successful delete, the row is removed from the list.
        assertFalse(screenText(rv).contains("图书馆占座"));

        // With p1 gone, row 0 now holds p2, which opens its detail by id.
        click(row(rv, 0));
        Activity detail = startNext(mine);
        assertEquals("p2", detail.getIntent().getStringExtra("id"));
    }

    /**
     * Builds count posts with ids p<from> to p<from + count - 1>, each likable and favouritable,
     * with commas only between rows; for example, posts(11, 3) gives p11, p12 and p13.
     */
    static String posts(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i == from ? "" : ",").append("{\"id\":\"p").append(i).append("\",\"remarks\":\"帖子").append(i).append("\",\"canPraise\":true,\"canCollect\":true}");
        }
        return "{\"data\":[" + rows + "]}";
    }

    @Test
    public void listPagesOnUntilAShortPageAndTakesBackWhatTheDetailChanged() throws Exception {
        // An empty first page shows the empty-state text.
        backend.setData("common/pc/socialInfo/compatible/getPublishPageList", "{\"data\":[]}");
        SchoolCircleActivity empty = start(SchoolCircleActivity.class);
        assertTrue(screenText(empty).contains("暂无数据"));

        // Page 1 returns a full 10 rows and page 2 fails at first, so the footer must not yet say
        // there is no more data.
        backend.setData("common/pc/socialInfo/compatible/getPublishPageList?pageIndex=1", posts(1, 10));
        backend.setError("common/pc/socialInfo/compatible/getPublishPageList?pageIndex=2", 500, "网络繁忙", "");
        SchoolCircleActivity circle = start(SchoolCircleActivity.class);
        SmartRefreshLayout refresh = circle.findViewById(R.id.smart_refresh);
        assertFalse(screenText(circle).contains("No More Data"));
        refresh.autoLoadMore();
        // idleFor lets the refresh layout's timed animations finish before the next load is
        // triggered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // a failed load-more asks for the same page again
        backend.setData("common/pc/socialInfo/compatible/getPublishPageList?pageIndex=2", posts(11, 3));
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        // The retry asks for page 2 again, not page 3, because the failed page was not counted.
        assertEquals("2", backend.lastRequest("common/pc/socialInfo/compatible/getPublishPageList").bodyJson().get("pageIndex").getAsString());
        RecyclerView rv = circle.findViewById(R.id.rv);
        // 10 + 3 gives 13 rows, and since the 3-row page is short, the no-more-data footer
        // appears.
        assertEquals(13, ((FindAdapter) rv.getAdapter()).getData().size());
        assertTrue(screenText(circle).contains("No More Data"));

        // not logged in: a like asks for login and sends nothing
        click(row(rv, 0).findViewById(R.id.ll_like));
        assertEquals(LoginActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.lastRequest("common/pc/myPraise/add"));

        click(row(rv, 2));
        Intent toDetail = shadowOf(circle).peekNextStartedActivityForResult().intent;
        // Row 2 holds p3, because rows follow the ids in order from p1 to p13.
        assertEquals("p3", toDetail.getStringExtra("id"));
        // The detail screen's result overwrites the row's praise and collect fields, so the list
        // shows 9 without asking the backend again.
        shadowOf(circle).receiveResult(toDetail, Activity.RESULT_OK, new Intent().putExtra("canPraise", false).putExtra("praiseCount", 9).putExtra("canCollect", true).putExtra("collectCount", 2));
        FindEntity.DataBean third = ((FindAdapter) rv.getAdapter()).getData().get(2);
        assertEquals(9, third.getPraiseCount());
        assertFalse(third.isCanPraise());
        assertEquals("9", ((TextView) row(rv, 2).findViewById(R.id.tv_like_num)).getText().toString());
    }

    @Test
    public void aReplyToAReplyStaysInItsThreadAndCollapsedRepliesReopenFromPageOne() throws Exception {
        login("tok-1");
        SchoolCircleDetailActivity detail = openDetail();
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        click(row(comments, 1).findViewById(R.id.tv_open));
        // A reply to a reply still sends the thread's top comment c1 as parentId, while target is
        // the replied-to author's id, u9.
        click(row(comments, 1).findViewById(R.id.ll_child_view));   // reply to the reply c3
        send("我也去");
        idle();
        JsonObject reply = backend.lastRequest("common/pc/socialComment/submit").bodyJson();
        assertEquals("c1", reply.get("parentId").getAsString());
        assertEquals("u9", reply.get("target").getAsString());

        // Closing hides c1's replies without any request.
        click(row(comments, 3).findViewById(R.id.tv_close));
        assertFalse(screenText(comments).contains("带上我"));
        click(row(comments, 1).findViewById(R.id.tv_open));
        // Reopening asks again from page 1 rather than continuing from where the earlier load
        // stopped.
        assertEquals("1", backend.lastRequest("common/pc/socialComment/unverify/getPageList").bodyJson().get("pageIndex").getAsString());
        assertTrue(screenText(comments).contains("带上我"));
    }
}
