/*
 * Opens MainActivity's Message tab as a logged-in user and checks the message list: paging and
 * refresh by pulling the refresh layout, the unread dot and count, which screen a tapped message
 * opens, and marking all messages read. The static messages builder makes the page bodies.
 * openMessages seeds the backend, opens the tab and captures the fragment's view in page. drag and
 * pageIndex drive and inspect paging through that view, so openMessages must run first in every
 * test.
 */
package com.edu.xfx.member.order;

import com.edu.xfx.member.AppTest;
import static com.edu.xfx.member.order.OrderJobsTest.list;
import static com.edu.xfx.member.order.OrderJobsTest.popup;
import static com.edu.xfx.member.order.OrderJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.bottom.MessageFragment;
import com.edu.xfx.member.ui.mine.apply.CityPartnerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.EduManagerApplyActivity;
import com.edu.xfx.member.ui.mine.apply.RiderApplyActivity;
import com.edu.xfx.member.ui.mine.release.MyReleaseActivity;
import com.edu.xfx.member.ui.order.OrderDetailActivity;
import com.edu.xfx.member.ui.rider.RiderActivity;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** My messages on the Message tab. */
public class MessageJobsTest extends AppTest {

    /**
     * Builds a page body with count messages numbered from "from": id m{i}, name 消息{i}, relId o1,
     * and a type taken from types in order, falling back to OrderEO. The day of the date is i % 9
     * + 1, so i=0 gives day 01 and i=10 gives day 02. Odd i are read and even i are unread.
     */
    static String messages(int from, int count, String... types) {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = from; i < from + count; i++) {
            String type = i - from < types.length ? types[i - from] : "OrderEO";
            sb.append(i > from ? "," : "").append("{\"id\":\"m").append(i).append("\",\"name\":\"消息").append(i).append("\",\"type\":\"").append(type)
                    .append("\",\"relId\":\"o1\",\"createDate\":\"2024-05-0").append(i % 9 + 1).append("\",\"isRead\":").append(i % 2 == 1).append('}');
        }
        return sb.append("]}").toString();
    }

    /**
     * View of the MessageFragment, set by openMessages; it stays null if no such fragment is
     * attached.
     */
    View page;

    MainActivity openMessages(String data) throws Exception {
        loadStartData();
        login("tok-1");
        backend.clearData("xfx/selfLoginInfo");
        // The unread count is a quoted string, and it appears as "5" in the tab badge.
        backend.setData("common/pc/sysMessage/selfUnreadCount", "\"5\"");
        backend.setData("common/pc/sysMessage/getSelfPageList", data);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_message));
        // The fragment is looked up after the tab click, because that click is what attaches it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) page = f.getView();
        }
        return main;
    }

    /**
     * Pulls the refresh layout: more=true loads the next page, false refreshes from the first.
     * idle() lets the response be handled before anything is asserted.
     */
    void drag(boolean more) {
        OrderJobsTest.pull(page.findViewById(R.id.smart_refresh), more);
        idle();
    }

    int pageIndex() {
        // Page number of the most recent list request, which shows which page a pull asked for.
        return backend.lastRequest("/common/pc/sysMessage/getSelfPageList").bodyJson().get("pageIndex").getAsInt();
    }

    @Test
    public void browseMyMessagesWithRefreshAndPaging() throws Exception {
        MainActivity main = openMessages(messages(0, 10));
        assertEquals("5", ((android.widget.TextView) main.findViewById(R.id.tv_message_number)).getText().toString());
        assertEquals(10, list(page).getAdapter().getItemCount());
        assertEquals("消息0\n2024-05-01\n", screenText(row(page, 0)));
        // m0 is unread (even index), so its dot shows; m1 is read, so its dot is gone.
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.view_dot).getVisibility());
        assertEquals(View.GONE, row(page, 1).findViewById(R.id.view_dot).getVisibility());

        // a failed load-more asks for the same page again
        backend.setError("common/pc/sysMessage/getSelfPageList?pageIndex=2", 500, "网络繁忙", "");
        drag(true);
        assertEquals("网络繁忙", ShadowToast.getTextOfLatestToast());
        // Three seconds of main-looper time pass before pulling again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        backend.setData("common/pc/sysMessage/getSelfPageList?pageIndex=2", messages(10, 2));
        drag(true);
        // After the failed page 2, the next pull asks for page 2 again instead of skipping to page
        // 3.
        assertEquals(2, pageIndex());
        // 10 + 2 rows: the second page is appended to the first.
        assertEquals(12, list(page).getAdapter().getItemCount());
        assertTrue(screenText(row(page, 11)).contains("消息11"));
        drag(false);
        assertEquals(1, pageIndex());
        // A refresh goes back to page 1 and replaces the list, dropping the two appended rows.
        assertEquals(10, list(page).getAdapter().getItemCount());

        backend.setError("common/pc/sysMessage/getSelfPageList", 500, "消息服务不可用", "");
        drag(false);
        assertEquals("消息服务不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapAMessageToOpenItsTargetAndMarkItRead() throws Exception {
        MainActivity main = openMessages(messages(0, 7, "OrderEO", "OrderEO_rider", "AgentTaskEO", "ApplyInfoEO_rider", "ApplyInfoEO_cityPartner", "ApplyInfoEO_eduMag", "unknown"));
        backend.setData("common/order/detail", OrderJobsTest.order("o1", "paid", "xfxDelivery", ""));
        int counts = backend.getRequests("/common/pc/sysMessage/selfUnreadCount").size();
        // Tapping unread m0 marks it read, hides its dot, fetches the unread count again and opens
        // the order detail for relId o1.
        click(row(page, 0));
        assertEquals("m0", backend.lastRequest("/common/pc/sysMessage/toRead").bodyJson().get("id").getAsString());
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.view_dot).getVisibility());
        assertTrue(backend.getRequests("/common/pc/sysMessage/selfUnreadCount").size() > counts);
        Activity detail = startNext(main);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(screenText(detail).contains("商家待接单"));

        // Index 0 is null because row 0 was checked above; rows 1-5 must open these screens in
        // this order.
        Class<?>[] targets = {null, RiderActivity.class, MyReleaseActivity.class, RiderApplyActivity.class, CityPartnerApplyActivity.class, EduManagerApplyActivity.class};
        for (int i = 1; i < targets.length; i++) {
            click(row(page, i));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
        }
        // the odd ones were read already: only m2 and m4 are marked; an unknown type opens nothing
        assertEquals(3, backend.getRequests("/common/pc/sysMessage/toRead").size());
        click(row(page, 6));
        assertNull(shadowOf(main).getNextStartedActivity());
        // The unknown type still marks unread m6 read, but opens no screen.
        assertEquals(4, backend.getRequests("/common/pc/sysMessage/toRead").size());
    }

    @Test
    public void markAllMessagesRead() throws Exception {
        openMessages("{\"data\":[]}");
        TitleBar bar = page.findViewById(R.id.title_bar);
        click(bar.getRightView());
        // With an empty list, the action is refused locally and sends no toRead.
        assertEquals("暂无可读消息", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("/common/pc/sysMessage/toRead"));

        backend.setData("common/pc/sysMessage/getSelfPageList", messages(0, 3));
        drag(false);
        click(bar.getRightView());
        assertTrue(screenText(popup()).contains("确定全部已读？"));
        click(popup().findViewById(R.id.tv_yes));
        // Marking all read sends toRead with an empty object body, not a message id.
        assertEquals("{}", backend.lastRequest("/common/pc/sysMessage/toRead").bodyText());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, row(page, i).findViewById(R.id.view_dot).getVisibility());
        }
    }
}
