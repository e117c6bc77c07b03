/*
 * Static helpers and a waiting scheme shared by the circle-family tests, which drive popups,
 * dialogs and RecyclerView rows in Robolectric. row forces a layout so view holders exist, send
 * feeds the latest dialog, pickPictures answers the PictureSelector callback directly with real
 * JPEG files, and viewWithText and page locate views by text or by fragment. The idle override and
 * awaitRequest keep the main looper turning while OkHttp calls or upload threads are still in
 * flight, so assertions run only after responses have been handled.
 */
package com.edu.xfx.member.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.CustomRequest;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** What the school-circle, second-hand and group-buy tests share: popups, list rows, the input dialog, picked pictures. */
public abstract class CircleTest extends AppTest {

    /**
     * Reads the latest PopupWindow the application shadow has recorded, so it must be called right
     * after the tap that opens the popup.
     */
    public static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /**
     * Measures and lays out the list at 1080×1920 first; without a layout pass no view holders are
     * bound and the lookup would find nothing for the position.
     */
    public static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fills and submits whichever dialog was shown last, so the tap that opens the comment input
     * must come just before.
     */
    public static void send(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
    }

    /** A small real JPEG, put to the stand-in as an upload would be. */
    public static byte[] jpeg() throws Exception {
        // Encodes an 8×6 black RGB image with ImageIO; tests compare stored uploads with a fresh
        // call, which relies on the same image encoding to the same bytes each time.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /**
     * Stores the JPEG at baseUrl/path with an HTTP PUT and fails unless the backend answers 200,
     * so later GETs of that path find real image data.
     */
    public static void putImage(String baseUrl, String path) throws Exception {
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(baseUrl + "/" + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(jpeg());
        assertEquals(200, put.getResponseCode());
    }

    /**
     * Taps the add cell, then answers the gallery PictureSelector opened with pictures (files on
     * disk), as a pick would. The picker ignores taps within 600 ms of its last one (its own static
     * clock mark) and the test clock starts at 100 ms.
     */
    public static void pickPictures(View addCell, int count) throws Exception {
        // Zeroes the picker's static last-click mark and moves the clock 1 s ahead: the clock then
        // reads 1100 ms, past the 600 ms window, so the tap on the add cell is not dropped as a
        // double click.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        addCell.performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pick", ".jpg");
            Files.write(file.toPath(), jpeg());
            LocalMedia media = LocalMedia.create();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        // Calls the result listener the opened selector registered, as if the user had confirmed
        // these files.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string;
     * contentEquals compares styled text by its characters. Returns null when nothing matches.
     */
    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails the test when
     * none is attached.
     */
    public static View page(AppCompatActivity activity, Class<?> fragment) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + fragment);
    }

    /** Also waits while a request is on its way: a busy machine can outlast idle's quiet spell. */
    @Override
    protected void idle() {
        // Reaches the static Retrofit of CustomRequest by reflection and idles up to 100 more
        // times while its OkHttp dispatcher still reports running calls.
        super.idle();
        try {
            Field retrofit = CustomRequest.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
            for (int i = 0; i < 100 && calls.runningCallsCount() > 0; i++) {
                super.idle();
            }
        } catch (ReflectiveOperationException | NullPointerException e) {
            // no request made yet
        }
    }

    /** Uploads run on their own thread: waits (in idle steps) for the request after them. */
    protected void awaitRequest(String path, int count) {
        // Idles up to 100 times until the backend has recorded count requests for the path, then
        // once more so the response itself is handled on the main looper.
        for (int i = 0; i < 100 && backend.getRequests(path).size() < count; i++) {
            idle();
        }
        idle();
    }
}
