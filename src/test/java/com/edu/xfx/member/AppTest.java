/*
 * Base class for Robolectric tests that run the app's screens against a local StubBackend. Before
 * each test the backend starts, its URL goes into the xfx.base.url system property, cached upload
 * clients and common HTTP headers are cleared, and a school is saved. After each test, every
 * screen opened through start is torn down and the backend stopped. Subclasses load data, log in,
 * start screens and click, then read what is shown. idle, which start and click call, lets network
 * answers arrive before assertions.
 */
package com.edu.xfx.member;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.stub.backend.StubBackend;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil2;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Test support: the app under Robolectric against the stand-in backend on loopback (xfx.base.url),
 * with the current school set; screens are started as the app starts them and are destroyed after
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A fresh instance for each test; the count of its recorded requests is what idle watches.
     */
    protected StubBackend backend;
    /** When each Rx task (a request on the io thread, its answer on the main thread) was scheduled, until it has run. */
    private static final Map<Object, Long> SCHEDULED = new ConcurrentHashMap<>();

    static {
        // Installed once when the class loads, so the hook covers every test. Each scheduled task
        // gets a token stamped with its scheduling time, removed in finally once the task runs,
        // even if it throws. SCHEDULED therefore holds only tasks still waiting or running.
        RxJavaPlugins.setScheduleHandler(task -> {
            Object token = new Object();
            SCHEDULED.put(token, System.nanoTime());
            return () -> {
                try {
                    task.run();
                } finally {
                    SCHEDULED.remove(token);
                }
            };
        });
    }
    /**
     * Every controller created by start, kept so stopBackend can tear each screen down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new StubBackend();
        // Port 0 is passed, and the returned base URL is set before any screen starts, so this
        // test's requests reach this backend.
        System.setProperty("xfx.base.url", backend.start(0));
        // the upload utilities keep their OSS client (made for the backend they first met) in a static
        for (Class<?> util : new Class<?>[]{XfxOssFileUploadUtil.class, XfxOssFileUploadUtil2.class}) {
            Field client = util.getDeclaredField("client");
            client.setAccessible(true);
            client.set(null, null);
        }
        // Drops common headers, such as a token that login added in an earlier test, so every test
        // starts logged out at the HTTP level.
        EasyHttp.getInstance().getCommonHeaders().headersMap.clear();
        // Saved before any screen starts, so screens that read the current school find one.
        XfxUserHelper.getInstance().saveCollegeId("edu-1");
        XfxUserHelper.getInstance().saveCollegeName("示范学院");
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> c : controllers) {
            try {
                // Pause, stop and destroy run in lifecycle order. A screen that throws here is
                // skipped so the rest are still torn down and the backend still stops.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        // Clearing the property after stopping keeps a later test from reaching this stopped
        // backend's URL.
        backend.stop();
        System.clearProperty("xfx.base.url");
    }

    /** The start data file: a small school, two shops with goods, a logged-out user. */
    protected void loadStartData() throws Exception {
        backend.loadDataFile(new File("stubs/data/start-data.json"));
    }

    /** A logged-in user, as LoginActivity leaves one: the login entity saved and its token a common header. */
    protected void login(String token) {
        // The JSON is built by concatenation, so the token must not contain a quote or backslash;
        // only id and token are set.
        XfxUserHelper.getInstance().saveLoginEntity(new Gson().fromJson("{\"id\":\"u1\",\"token\":\"" + token + "\"}", LoginRegisterEntity.class));
        EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("token", token));
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Registered before setup, so the screen is torn down even if setup throws. setup drives
        // the lifecycle through to a resumed, visible screen, then idle lets startup requests
        // finish.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** Starts the screen an activity asked for, as the system would. */
    protected Activity startNext(Activity from) throws Exception {
        // Robolectric records started intents instead of launching them; null means the activity
        // started nothing, which fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(cls, next);
    }

    /**
     * Lets requests reach the backend and their answers reach the main thread: until the main looper and the
     * backend are quiet and no request or answer scheduled in the last 5 s is still waiting (a busy machine is
     * slow to start them).
     */
    protected void idle() {
        // Each round runs the main looper every 15 ms until six checks in a row see no new backend
        // request and an idle looper, about 90 ms, or until 200 checks, about 3 s. A round ends
        // the wait only when no Rx task scheduled within the last 5 s is still pending; older
        // pending tasks do not hold it. After 50 rounds it returns anyway.
        for (int round = 0; round < 50; round++) {
            int quiet = 0;
            int seen = backend.getRequests().size();
            for (int i = 0; i < 200 && quiet < 6; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(15);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                int now = backend.getRequests().size();
                // Any new request or waiting main-thread message resets the quiet count to 0.
                quiet = (now == seen && shadowOf(Looper.getMainLooper()).isIdle()) ? quiet + 1 : 0;
                seen = now;
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (SCHEDULED.values().stream().noneMatch(t -> System.nanoTime() - t < 5_000_000_000L)) {
                return;
            }
        }
    }

    protected void click(View view) {
        // performClick runs the listener at once, then idle lets any request it sent be answered.
        view.performClick();
        idle();
    }

    /** The texts a person sees on the screen, one a line. */
    protected static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        dump(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    protected static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        dump(view, sb);
        return sb.toString();
    }

    private static void dump(View view, StringBuilder sb) {
        // Walks depth-first in child order, so lines follow layout order. An invisible or gone
        // view hides its whole subtree, and empty texts add no line. Buttons and edit fields are
        // TextViews, so their text is included but their hints are not.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static void put(String key, Object value) {
        // Writes a value into Hawk storage, typically before starting a screen that reads it.
        Hawk.put(key, value);
    }

    /** Lays the screen out at a phone's size (1080×1920) and draws it on a bitmap as a device does. */
    protected static void drawAtPhoneSize(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080×1920 specs replace the default test window size, so code that depends on
        // measured sizes sees phone dimensions; drawing runs every visible view's onDraw on a real
        // bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** Draws the screen at phone size; each of the views shows an image of its own, and where shown, a cell of its size. */
    protected static void assertShowsImages(Activity activity, int... ids) {
        drawAtPhoneSize(activity);
        for (int id : ids) {
            ImageView view = activity.findViewById(id);
            String name = activity.getResources().getResourceEntryName(id);
            // The first check needs a drawable with positive intrinsic width. The second applies
            // only to shown views and needs the laid-out width to reach it; for example, a 200 px
            // image in a 150 px wide view fails. The resource entry name labels any failure.
            assertTrue(name, view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > 0);
            assertTrue(name, !view.isShown() || view.getWidth() >= view.getDrawable().getIntrinsicWidth());
        }
    }

    /** Installs WeChat: a package signed as WeChat's SDK checks it. */
    protected static void installWechat() throws Exception {
        // The signature the SDK expects is read from the SDK by reflection, so the installed
        // package carries the same one; the metadata holds the values the SDK reads for version
        // and pay entry.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The intent with which WeChat hands an answer to one of the app's entry screens, signed as the SDK checks it. */
    protected static Intent wechatAnswer(Class<? extends Activity> entry, BaseResp resp) {
        Bundle answer = new Bundle();
        // toBundle writes the response fields that handleIntent in the entry screen reads back.
        // The checksum is computed from the same content, SDK version and package that the intent
        // carries, so all four extras must stay in step.
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
    }
}
