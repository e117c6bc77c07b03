/*
 * Before each test, a manager is logged in with edu-1 as the selected school, and helpers reach
 * into Robolectric screens: list rows after a forced layout, the latest popup's views, a pager's
 * tab lists, adapter data sizes, toasts, the fake backend's last request bodies and picker wheels.
 * pick chains these: it clicks an opener, catches the started picker, taps a row, confirms with
 * the title bar's right action unless the tap already finished the picker, then delivers the
 * picker's result. Except wheel, the helpers assume their target exists and throw rather than
 * return null when it is missing.
 */
package com.edu.xfx.member.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Support for the city partner's (manager's) screens: a logged-in manager with the managed school
 * edu-1, and ways to reach list rows, popups, pager tabs, the title bar's action and the request
 * fields the screens send (e = changed fields, v = the record's id).
 */
public abstract class ManagerTest extends AppTest {

    @Before
    public void manager() {
        login("tok-m");
        put("SHARED_PREFERENCES_MANAGER_SELECT_EDU", "edu-1");
        put("SHARED_PREFERENCES_MANAGER_SELECT_EDU_NAME", "示范学院");
    }

    public static View item(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // A RecyclerView creates no view holders until it is measured and laid out, so an exact
        // 1080x5000 pass comes first. A position outside that area has no holder, and reading
        // itemView then throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View popup(int id) {
        // This is the most recent popup the application showed, whichever screen showed it; with
        // none it is null and the next call throws.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** The list of the i-th tab of a pager screen. */
    public static RecyclerView page(Activity activity, int i) {
        // i indexes the fragment manager's list, so it matches a tab only while fragments are
        // added in tab order, and the fragment's view must already exist.
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.rv);
    }

    public static int rows(RecyclerView rv) {
        // The count comes from the adapter's data list, so header or footer views are not counted;
        // any adapter that is not a BaseQuickAdapter fails the cast.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Taps the title bar's right action (add, save, give...). */
    protected void right(Activity activity) {
        click(((com.hjq.bar.TitleBar) activity.findViewById(R.id.title_bar)).getRightView());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected JsonObject e(String path) {
        // This reads the body of the last request sent to path; it throws if nothing was sent
        // there or the body has no "e" object.
        return backend.lastRequest(path).bodyJson().getAsJsonObject("e");
    }

    protected String v(String path) {
        return backend.lastRequest(path).bodyJson().getAsJsonObject("v").get("id").getAsString();
    }

    /** The first wheel of a picker shown in view. */
    public static android.widget.NumberPicker wheel(View view) {
        if (view instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) view;
        }
        // The search is depth-first in child order and stops at the first match, so an outer wheel
        // is found before a later sibling's. A view that is neither a picker nor a group gives
        // null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.NumberPicker found = wheel(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands a finished picker's answer back to the screen that started it, as the system would. */
    protected void back(Activity from, Activity picker) {
        // The picker's own starting intent is passed as the request intent, and idle() then runs
        // the from screen's result handling.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Two shops to pick from (s1, s2) and two dishes on the picked shop's menu (g1, g2). */
    protected void shopsAndGoods() {
        backend.setData("common/shop/mag/list", "{data:[{id:'s1',name:'一号小炒'},{id:'s2',name:'二号面馆'}]}");
        // The second dish's default spec has no name, so screens reading it meet a missing field.
        backend.setData("common/shop/goods/compatible/classifyByType2", "[{id:'t1',name:'面',goodsList:[{id:'g1',img:{fileUrl:'g.png'},name:'牛肉面',"
                + "defaultSpec:{id:'sp1',name:'大碗',goodsPrice:15}},{id:'g2',img:{fileUrl:'g.png'},name:'炸酱面',defaultSpec:{id:'sp2',goodsPrice:12}}]}]");
    }

    /** Opens a picker (shop, product, image) with opener, taps a row, confirms, and hands the answer back. */
    protected Activity pick(Activity from, View opener, int row) throws Exception {
        click(opener);
        Activity picker = startNext(from);
        click(item(picker.findViewById(R.id.rv), row));
        // Some pickers finish on the row tap alone; for those, tapping the right action again is
        // skipped.
        if (!picker.isFinishing()) {
            right(picker);
        }
        back(from, picker);
        return picker;
    }
}
