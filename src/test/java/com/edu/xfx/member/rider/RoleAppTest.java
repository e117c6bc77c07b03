/*
 * Helpers shared by the role-screen tests. mineTab brings the app to a logged-in home screen on
 * the Mine tab, and join then taps into one of the role screens from there. The other helpers lay
 * out lists, read the latest popup or toast, type into fields, tap a view by its text, build order
 * JSON and pass a finished screen's result back. A RecyclerView creates its rows only after a
 * layout pass, so the list helpers lay the list out before they read it. The popup and toast
 * readers return whatever Robolectric recorded last, so call them right after the action that
 * shows the popup or toast.
 */
package com.edu.xfx.member.rider;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;



/** Test support for the role screens (rider, supervisor, city partner): the Mine tab, lists, popups, results. */
public abstract class RoleAppTest extends AppTest {
    /** Home, logged in, on the Mine tab (which saves the user, whose "other" is the school, as user_info). */
    protected MainActivity mineTab() throws Exception {
        loadStartData();
        // The token has to be in place before MainActivity starts, because the tab reads the login
        // state when it is created.
        login("tok-1");
        backend.setData("xfx/selfLoginInfo", "{\"nickname\":\"小蜂\",\"name\":\"13812345678\",\"other\":\"edu-1\"}");
        // Any unread count set by an earlier test is dropped here, so the home screen starts
        // without one.
        backend.clearData("common/pc/sysMessage/selfUnreadCount");
        MainActivity main = start(MainActivity.class);
        // Tapping the Mine tab is what fetches selfLoginInfo and stores it as user_info, which the
        // role screens read later.
        click(main.findViewById(R.id.tv_mine));
        return main;
    }

    /** The user as the Mine tab saves it (user_info): 小蜂, whose school ("other") is edu-1. */
    protected static void saveUser() {
        put("user_info", new Gson().fromJson("{\"nickname\":\"小蜂\",\"other\":\"edu-1\"}", UserInfoEntity.class));
    }

    /** Taps a cell of the Mine tab's join grid (0 city partner, 1 supervisor, 2 rider) and opens what it starts. */
    protected Activity join(MainActivity main, int cell) throws Exception {
        click(item(main.findViewById(R.id.rv_join_us), cell));
        // startNext launches the intent that the tapped cell has just fired from main.
        return startNext(main);
    }

    /** The view of a list's row, the list laid out first. */
    protected static View item(View list, int position) {
        // Measuring and laying the list out at 1080×4000 makes the RecyclerView bind its visible
        // rows. A row that falls below 4000 px gets no holder, and
        // findViewHolderForAdapterPosition then returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a list's rows, the list laid out first. */
    protected static String rows(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return screenText(list);
    }

    /** A view of the popup shown last. */
    protected static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Without this check, a test that shows no popup would fail with a NullPointerException
        // instead of a readable message.
        assertNotNull("no popup shown", popup);
        return popup.getContentView().findViewById(id);
    }

    /** Hands a finished screen's result back to the screen (or fragment) that started it. */
    protected void returnTo(Activity parent, Activity child) {
        // The child's own starting intent is passed as the request, which lets Robolectric match
        // the result to the parent's startActivityForResult call. idle then runs the parent's
        // onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** An order as the order lists get it: shop 一号食堂小炒, customer 张同学 (phone 1390000000 + its number), delivered by 蜂侠. */
    protected static String order(String id, String status, double transferFee, boolean taken) {
        // The id needs at least two characters. For "o-12", the order number becomes "12" and the
        // customer phone becomes "139000000012", so each order's row is distinct.
        return "{\"id\":\"" + id + "\",\"orderNo\":\"" + id.substring(2) + "\",\"orderStatus\":\"" + status + "\",\"payTime\":\"2024-09-02 11:30:00\","
                + "\"deliveryMode\":\"xfxDelivery\",\"expressFee\":3.0,\"transferFee\":" + transferFee + ",\"isTake\":" + taken + ",\"remarks\":\"不要香菜\","
                + "\"shop\":{\"id\":\"shop-1\",\"name\":\"一号食堂小炒\",\"location\":\"一食堂一楼\",\"phone\":\"13800000001\"},"
                + "\"receAddr\":{\"contractor\":\"张同学\",\"phone\":\"1390000000" + id.substring(2) + "\",\"sex\":\"1\",\"floorName\":\"4栋\",\"floorLayer\":\"5层\",\"location\":\"4510\"},"
                + "\"riderInfo\":{\"name\":\"前段骑手\",\"phone\":\"13700000003\"}}";
    }

    protected static String page(String... items) {
        // Called with no items, this gives {"data":[]}, an empty page.
        return "{\"data\":[" + String.join(",", items) + "]}";
    }

    /** Taps the view showing exactly this text (or the nearest clickable view holding it), e.g. a tab title. */
    protected void tapText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // Walks up from the matched view until it reaches one with a click listener. The text must
        // be on screen and have a clickable ancestor.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    protected static View find(View view, String text) {
        // contentEquals compares the displayed CharSequence exactly. The search is depth-first in
        // child order, so the first match wins, and null means no view shows the text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The title bar's right button (确定) of a picker. */
    protected static void confirm(Activity picker) {
        ((TitleBar) picker.findViewById(R.id.title_bar)).getRightView().performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
