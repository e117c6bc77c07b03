package com.edu.xfx.member.rider;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test support for the role screens (rider, supervisor, city partner): the Mine tab, lists, popups, results. */
public abstract class RoleAppTest extends AppTest {

    /** Home, logged in, on the Mine tab (which saves the user, whose "other" is the school, as user_info). */
    protected MainActivity mineTab() throws Exception {
        loadStartData();
        login("tok-1");
        backend.setData("xfx/selfLoginInfo", "{\"nickname\":\"小蜂\",\"name\":\"13812345678\",\"other\":\"edu-1\"}");
        backend.clearData("common/pc/sysMessage/selfUnreadCount");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        return main;
    }

    /** Taps a cell of the Mine tab's join grid (0 city partner, 1 supervisor, 2 rider) and opens what it starts. */
    protected Activity join(MainActivity main, int cell) throws Exception {
        click(item(main.findViewById(R.id.rv_join_us), cell));
        return startNext(main);
    }

    /** The view of a list's row, the list laid out first. */
    protected static View item(View list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of the popup shown last. */
    protected static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.getContentView().findViewById(id);
    }

    /** Hands a finished screen's result back to the screen (or fragment) that started it. */
    protected void returnTo(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
