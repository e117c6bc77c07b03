package com.edu.xfx.member.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.mine.setting.UpdateNickNameActivity;
import com.edu.xfx.member.ui.mine.setting.UserInfoActivity;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Mine tab and the profile screen: avatar (crop, OSS upload), nickname, sex. */
public class ProfileJobsTest extends AppTest {
    static final String USER = "{\"name\":\"13812345678\",\"nickname\":\"小明\",\"headImg\":\"/oss/xfx-member/a.png\",\"sex\":\"1\",\"thirdList\":[\"WX\"]}";

    /** The picker and the OSS client keep static state between tests: a new picker click and a client for this run's backend. */
    static void resetPickerAndOss() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, -1000L);
        Field client = XfxOssFileUploadUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
    }

    /** The photos the user picks (and crops) in the picker, handed to the screen's result listener. */
    @SuppressWarnings("unchecked")
    static void pick(String... names) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String name : names) {
            File file = File.createTempFile("pic", name);
            Files.write(file.toPath(), ("img-" + name).getBytes());
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.getPath());
            media.setCutPath(file.getPath());
            media.setFileName(name);
            list.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    MainActivity mineTab() {
        login("tok-1");
        backend.setData("xfx/selfLoginInfo", USER);
        backend.setData("common/pc/sysMessage/selfUnreadCount", "0");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        return main;
    }

    @Test
    public void mineTabShowsNicknameMaskedPhoneAndBothGrids() throws Exception {
        loadStartData();
        MainActivity main = mineTab();
        String mine = screenText(main.findViewById(R.id.ll_user_info).getRootView());
        assertTrue(mine.contains("小明\n138****5678\n个人资料\n账号余额\n优惠卡券\n分享奖励\n我的地址\n我的客服\n意见反馈\n公众号\n招商加盟\n城市合伙人\n校主管\n蜂侠配送"));
    }

    @Test
    public void changeNicknameSexAndAvatarThenMineTabReloads() throws Exception {
        loadStartData();
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_user_info));
        Intent toInfo = shadowOf(main).peekNextStartedActivity();
        Activity info = startNext(main);
        assertTrue(screenText(info).contains("小明\n男"));

        // nickname: an empty one is refused, a new one goes back and is sent alone
        click(info.findViewById(R.id.rel_nick_name));
        Intent toNick = shadowOf(info).peekNextStartedActivity();
        Activity nick = startNext(info);
        EditText et = nick.findViewById(R.id.et_nick_name);
        assertEquals("小明", et.getText().toString());
        et.setText("  ");
        click(((TitleBar) nick.findViewById(R.id.title_bar)).getRightView());
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        et.setText("大明");
        click(((TitleBar) nick.findViewById(R.id.title_bar)).getRightView());
        assertTrue(nick.isFinishing());
        shadowOf(info).receiveResult(toNick, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        idle();
        assertEquals("{\"nickname\":\"大明\"}", backend.lastRequest("/common/rbac/account/editSelf").bodyText());

        // sex: the picker's second row is 女, sent as "0"
        click(info.findViewById(R.id.rel_sex));
        firstOf(info.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        click(info.findViewById(R.id.tv_finish));
        assertEquals("{\"sex\":\"0\"}", backend.lastRequest("/common/rbac/account/editSelf").bodyText());
        assertTrue(screenText(info).contains("大明\n女"));

        // avatar: the cropped photo goes to the OSS bucket, then its path is sent
        resetPickerAndOss();
        click(info.findViewById(R.id.rel_header));
        pick("face.jpg");
        idleUntil(() -> backend.getRequests("common/rbac/account/editSelf").size() == 3);
        JsonObject head = backend.lastRequest("/common/rbac/account/editSelf").bodyJson().getAsJsonObject("headImg");
        String path = head.get("filePath").getAsString();
        assertTrue(path, path.matches("oss/xfx-member/member/\\d{4}/\\d{2}/\\d{2}/[-0-9a-f]+\\.jpg"));
        assertEquals("face.jpg", head.get("name").getAsString());
        assertEquals("img-face.jpg", new String(backend.getObject(path.substring(4))));

        // back on the Mine tab the profile is fetched again
        backend.setData("xfx/selfLoginInfo", USER.replace("小明", "大明"));
        info.finish();
        shadowOf(main).receiveResult(toInfo, Activity.RESULT_OK, null);
        idle();
        assertTrue(screenText(main.findViewById(R.id.ll_user_info).getRootView()).contains("大明\n138****5678"));
    }

    /** Uploads run on their own threads, and the OSS client's first use is slow under Robolectric. */
    void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    static <T extends View> T firstOf(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
