/*
 * Gives the merchant tests a shared start and small helpers. openShop logs in as a manager and
 * puts school edu-1 in Hawk. It then has the test backend answer the shop-detail request with SHOP
 * and starts MerchantDetailActivity for shop s1. The view helpers lay recycler views out at a
 * fixed size so their holders exist, reach the last popup or picker, and type or tap. pickPicture
 * and waitForUpload feed the gallery's result listener, then poll the main looper until the
 * backend has stored a new object, so the object count must be read before the upload starts.
 */
package com.edu.xfx.member.merchant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.AppTest;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.manager.merchant.MerchantDetailActivity;
import com.hjq.bar.TitleBar;
import com.orhanobut.hawk.Hawk;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** A manager's shop opened as the shop list opens it, and the screens' pickers, popups and results. */
public abstract class MerchantTest extends AppTest {

    /**
     * Shop detail served for s1. Its fields fill every part of the detail screen, including two
     * schools in eduAgencyEOSet, one of them edu-1, the school put in Hawk.
     */
    static final String SHOP = "{\"id\":\"s1\",\"name\":\"一号小炒\",\"category\":\"food\",\"categoryDesc\":\"美食\",\"contractor\":\"王师傅\",\"phone\":\"13800000001\","
            + "\"location\":\"一食堂\",\"notice\":\"欢迎光临\",\"sortNum\":\"3\",\"deliveryMode\":\"xfxDelivery\",\"arrivedTime\":\"30\",\"expressInterval\":\"10\","
            + "\"monthSale\":\"12\",\"totalSale\":\"120\",\"avgTotalStar\":\"4.5\",\"avgTasteStar\":\"4.6\",\"avgPackStar\":\"4.4\",\"scoreCount\":10,\"startPrice\":15.0,"
            + "\"expressFee\":3.0,\"riderSubsidy\":1.5,\"autoRece\":true,\"enableBox\":true,\"incomeRatio\":\"5\",\"cityRatio\":\"3\",\"shopTag\":{\"color\":\"#FF0000\",\"content\":\"新店\"},"
            + "\"shopDescTags\":[{\"content\":\"好吃\"},{\"content\":\"量大\"}],\"fileList\":[{\"recordSubtype\":\"business\",\"fileUrl\":\"http://127.0.0.1/a.jpg\"}],"
            + "\"eduAgencyEOSet\":[{\"id\":\"edu-1\",\"name\":\"示范学院\"},{\"id\":\"edu-2\",\"name\":\"二号学院\"}]}";

    /** The shop detail screen, as ManagerBaseMerchantFragment opens it for a manager of school edu-1. */
    MerchantDetailActivity openShop() {
        // The token, the selected school and the backend answer are all set before start, so the
        // screen's first request already finds them.
        login("tok-m");
        Hawk.put("SHARED_PREFERENCES_MANAGER_SELECT_EDU", "edu-1");
        backend.setData("common/shop/compatible/getShopDetail", SHOP);
        return start(MerchantDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("id", "s1"));
    }

    /**
     * Measures exactly 1080 px wide and at most 8000 px tall, then lays out, so the RecyclerView
     * binds holders for every item that fits; without this, findViewHolderForAdapterPosition finds
     * nothing in a view that was never laid out.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }

    /**
     * The list is laid out first so the holder exists; a position with no bound holder makes this
     * line throw a NullPointerException instead of returning null.
     */
    static View item(Activity activity, int rvId, int position) {
        return laidOut(activity.findViewById(rvId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The title bar's right view is the save or add action on these screens, so tapping it is how
     * a screen submits or opens its form.
     */
    static void clickRight(Activity activity) {
        ((TitleBar) activity.findViewById(R.id.title_bar)).getRightView().performClick();
    }

    /**
     * Takes the popup window Robolectric recorded last, so a call only sees the popup opened by
     * the tap just before it; the assertion fails the test when none was shown.
     */
    static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.getContentView().findViewById(id);
    }

    /** Turns the wheels of the picker shown last to these rows and presses its finish button. */
    void pick(Activity activity, int... rows) {
        // The picker is taken to be the view added last to the content frame, so this must run
        // right after the tap that shows it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        // One-element array so every level of the recursion shares a single running index;
        // NumberPickers found depth-first take rows in order, e.g. rows {2, 5} set the first wheel
        // to 2 and the second to 5, and wheels beyond the given rows keep their value.
        int[] i = {0};
        setWheels(picker, rows, i);
        click(picker.findViewById(R.id.tv_finish));
    }

    private static void setWheels(View view, int[] rows, int[] i) {
        if (view instanceof NumberPicker && i[0] < rows.length) {
            ((NumberPicker) view).setValue(rows[i[0]++]);
        } else if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                setWheels(((ViewGroup) view).getChildAt(c), rows, i);
            }
        }
    }

    /** Hands a finished screen's result back to the screen that started it. */
    void back(Activity parent, Activity child) {
        // A result is only handed back once the child has called finish; the assertion names the
        // screen that stayed open.
        assertTrue(child + " still open", child.isFinishing());
        // Replays the child's result code and result intent into the parent's onActivityResult,
        // then idles so any reload or upload it starts gets posted.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * Taps a view that opens the gallery, then picks a local picture there (PictureSelector's result listener).
     * PictureSelector ignores a second opening within 600 ms of the last one by the clock, which stands still here.
     */
    File pickPicture(View opener, String name) throws Exception {
        // Setting lastClickTime to -600000 ms puts the last opening 600 s in the past, so the
        // frozen clock always counts this tap as more than 600 ms later.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, -600_000L);
        click(opener);
        // Counted before the listener fires, because the upload it starts is detected only by this
        // count growing.
        int stored = backend.getObjectPaths().size();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file gets a small content so the upload has bytes to send.
        Files.write(file.toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        media.setFileName(name);
        // Calls the selector's result listener directly with a one-item list, as the gallery does
        // after a pick; the list is a mutable ArrayList, not the fixed singleton list.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        waitForUpload(stored);
        return file;
    }

    /** The upload runs on its own thread: waits (at most 20 s) until the stand-in has more than before objects, then lets its answer in. */
    void waitForUpload(int before) throws InterruptedException {
        // At most 800 rounds of 25 ms, i.e. 20 s; each round runs the main looper's pending tasks
        // so callbacks posted by the upload thread can proceed.
        for (int i = 0; i < 800 && backend.getObjectPaths().size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle delivers the upload's answer to the screen once the count has grown, or
        // after the 20 s have passed.
        idle();
    }

    static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    /**
     * The view must be a TextView; text is set directly without focus or key events.
     */
    static void type(View view, String text) {
        ((TextView) view).setText(text);
    }
}
