/*
 * Drives the app's launch flow against a local backend that each test seeds, then checks which
 * activity each screen starts next and what the stored Hawk flags become. Two flags choose the
 * route out of SplashActivity. With the agreement accepted and the guide flag false, splash goes
 * straight to MainActivity. Otherwise the agreement popup, the guide and the school picker come
 * first. The last test covers MainActivity's tabs: while logged out, the message and order tabs
 * send the user to LoginActivity, and once a token is known they switch pages instead.
 */
package com.edu.xfx.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.edu.xfx.member.ui.login.AppGuideActivity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the launcher, first run and later runs, and the bottom tabs. Run alone it is the
 * README's start command: it prints what the first screens show.
 */
public class StartAppTest extends AppTest {

    /**
     * Reads the newest PopupWindow from the application's shadow, so after a decline it finds the
     * agreement dialog shown again rather than the first one. A test with no popup fails here with
     * "no popup shown" instead of a null pointer.
     */
    private View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void laterRunGoesStraightToHomeWithTheSchoolAndItsShops() throws Exception {
        // The home page and the school list are filled from backend answers, so the start data
        // must be seeded before splash runs.
        loadStartData();
        // Agreement true with guide false is the pair that skips every first-run screen; the guide
        // screen writes false when the user leaves it.
        Hawk.put("SHARED_PREFERENCES_KEY_APP_MEMBER_AGREEMENT", true);
        Hawk.put("SHARED_PREFERENCES_KEY_APP_MEMBER_GUIDE", false);
        Activity splash = start(SplashActivity.class);
        Activity main = startNext(splash);
        assertTrue(main instanceof MainActivity);
        // Splash must finish itself, or pressing back from home would return to it.
        assertTrue(splash.isFinishing());
        String home = screenText(main);
        System.out.println("=== 首页 ===\n" + home);
        assertTrue(home.contains("示范学院"));
        assertTrue(home.contains("一号食堂小炒"));
        assertTrue(home.contains("红烧肉盖饭"));
        assertNotNull(backend.lastRequest("/common/shop/unverify/getPageList"));
        // The shop list request is scoped by the saved school, so eduAgencyId carries edu-1.
        assertEquals("edu-1", backend.lastRequest("/common/shop/unverify/getPageList").bodyJson().get("eduAgencyId").getAsString());
    }

    @Test
    public void firstRunShowsAgreementThenGuideThenSchoolThenHome() throws Exception {
        loadStartData();
        // Removing the saved school is what makes the picker appear after the guide.
        Hawk.delete("SHARED_PREFERENCES_KEY_COLLEGE_ID");
        Activity splash = start(SplashActivity.class);
        // Nothing is started until the agreement popup is answered.
        assertNull(shadowOf(splash).getNextStartedActivity());
        click(popupView(R.id.tv_yes));
        assertTrue(Hawk.get("SHARED_PREFERENCES_KEY_APP_MEMBER_AGREEMENT", false));

        Activity guide = startNext(splash);
        assertTrue(guide instanceof AppGuideActivity);
        click(guide.findViewById(R.id.tv_enter));
        assertFalse(Hawk.get("SHARED_PREFERENCES_KEY_APP_MEMBER_GUIDE", true));

        Activity school = startNext(guide);
        assertTrue(school instanceof SelectSchoolActivity);
        assertTrue(screenText(school).contains("示范学院"));
        // Robolectric does no layout on its own, so the list is measured and laid out on a 1080 by
        // 1920 frame by hand. Without it, findViewHolderForAdapterPosition(0) returns null and the
        // click has no view.
        androidx.recyclerview.widget.RecyclerView list = school.findViewById(R.id.rv_school);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Picking the first row stores its id as the current college, which is what lets the next
        // start skip the picker.
        assertEquals("edu-1", XfxUserHelper.getInstance().getCollegeId());
        assertTrue(startNext(school) instanceof MainActivity);

        // the next start goes straight to home
        Activity splash2 = start(SplashActivity.class);
        assertTrue(startNext(splash2) instanceof MainActivity);
    }

    @Test
    public void decliningTheAgreementTwiceEndsTheApp() throws Exception {
        // No start data is loaded here, because the agreement popup appears before anything is
        // requested.
        Activity splash = start(SplashActivity.class);
        click(popupView(R.id.tv_no));
        // The first decline keeps splash open and shows the dialog again, which popupView picks up
        // as the latest popup.
        assertFalse(splash.isFinishing());
        click(popupView(R.id.tv_no));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Declining never stores the agreement, so the flag stays false.
        assertFalse(Hawk.get("SHARED_PREFERENCES_KEY_APP_MEMBER_AGREEMENT", false));
    }

    @Test
    public void bottomTabsOpenAndMessageAndOrderAskForLogin() throws Exception {
        loadStartData();
        MainActivity main = start(MainActivity.class);
        // The mine tab opens without a login and shows the login/register prompt.
        click(main.findViewById(R.id.tv_mine));
        assertTrue(screenText(main).contains("登录/注册"));
        click(main.findViewById(R.id.tv_message));
        // While logged out, the message tab starts LoginActivity instead of switching the page.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        click(main.findViewById(R.id.tv_order));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("tok-1");
        // the data file's user is logged out: these answer 401 until the server knows the token
        backend.clearData("xfx/selfLoginInfo");
        // Both clearData calls drop the seeded logged-out answers, so these two requests succeed
        // for tok-1 from here on.
        backend.clearData("common/pc/sysMessage/selfUnreadCount");
        click(main.findViewById(R.id.tv_order));
        // With a token, the order tab starts nothing and moves the pager to page 2; message is
        // page 1 and home is page 0.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
        click(main.findViewById(R.id.tv_message));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
        // the current tab shows in the theme colour
        int theme = main.getResources().getColor(R.color.appThemeColor);
        assertEquals(theme, ((android.widget.TextView) main.findViewById(R.id.tv_message)).getCurrentTextColor());
        // Only the current tab is tinted, so home must differ from the theme colour while message
        // is selected.
        assertTrue(theme != ((android.widget.TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        click(main.findViewById(R.id.tv_home));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
    }
}
