/*
 * Shared helpers for the Mine tests on top of AppTest. loggedIn and mineTab set up a user and the
 * start screen, and tapItem, popup and confirm drive lists and dialogs. pick, resetPickerAndOss
 * and idleUntil feed photos to the picker's listener and wait for uploads. Lists must be laid out
 * before their holders exist, which tapItem does at 1080 by 1920, and confirm and popupMessage act
 * on whichever popup opened last.
 */
package com.edu.xfx.member.mine;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Support for the tests of the Mine tab, settings and addresses. */
abstract class MineTest extends AppTest {
    /**
     * The profile answer: its name is the phone the Mine tab shows masked, and sex "1" shows as 男.
     */
    static final String USER = "{\"name\":\"13812345678\",\"nickname\":\"小明\",\"headImg\":\"/oss/xfx-member/a.png\",\"sex\":\"1\",\"thirdList\":[\"WX\"]}";

    /** A logged-in user (id u1) whose profile the server knows. */
    void loggedIn() {
        login("tok-1");
        backend.setData("xfx/selfLoginInfo", USER);
        backend.setData("common/pc/sysMessage/selfUnreadCount", "0");
    }

    /** The app from its start, logged in, on the Mine tab. */
    MainActivity mineTab() throws Exception {
        // The stubs must exist before MainActivity is started.
        loadStartData();
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        return main;
    }

    void tapItem(RecyclerView list, int position) {
        // Measuring and laying out creates the view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String popupMessage() {
        return ((TextView) popup().getContentView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Confirms the latest XfxPopCommonDialog. */
    void confirm() {
        click(popup().getContentView().findViewById(R.id.tv_yes));
    }

    /** The picker keeps static state between tests: a new picker click. */
    static void resetPickerAndOss() throws Exception {
        // Sets the guard's last click time to -1000, so the next click counts as a new one.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, -1000L);
    }

    /** The photos the user picks (and crops) in the picker, handed to the screen's result listener. */
    static void pick(String... names) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String name : names) {
            // The name becomes the temp file's suffix, so its extension carries into the upload
            // path.
            File file = File.createTempFile("pic", name);
            // Each file holds "img-" plus its name, which the upload tests compare against.
            Files.write(file.toPath(), ("img-" + name).getBytes());
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.getPath());
            // Real path and cut path are the same file, as if cropping left the photo unchanged.
            media.setCutPath(file.getPath());
            media.setFileName(name);
            list.add(media);
        }
        // Calls the listener that the screen registered when it opened the picker, so a picker
        // must have been opened first.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    /** Uploads run on their own threads, and the OSS client's first use is slow under Robolectric. */
    void idleUntil(BooleanSupplier done) {
        // Gives up after 100 rounds without failing, and the caller's assertions then report the
        // missing request.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    /**
     * Searches depth-first in child order; returns the view itself if it matches, and null if
     * nothing does.
     */
    static <T extends View> T firstOf(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
