/*
 * Walks the Mine tab and the profile screen it opens. The tests check the header text, then change
 * nickname, sex and avatar in turn through the same editSelf path, and return to the Mine tab to
 * see it reload. The steps share one profile screen and count editSelf requests, so their order
 * matters: the avatar wait expects exactly the third request.
 */
package com.edu.xfx.member.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Mine tab and the profile screen: avatar (crop, OSS upload), nickname, sex. */
public class ProfileJobsTest extends MineTest {
    @Test
    public void mineTabShowsNicknameMaskedPhoneAndBothGrids() throws Exception {
        MainActivity main = mineTab();
        String mine = screenText(main.findViewById(R.id.ll_user_info).getRootView());
        // The phone shows with its middle four digits masked, followed by the labels of both grids
        // in order.
        assertTrue(mine.contains("小明\n138****5678\n个人资料\n账号余额\n优惠卡券\n分享奖励\n我的地址\n我的客服\n意见反馈\n公众号\n招商加盟\n城市合伙人\n校主管\n蜂侠配送"));
    }

    @Test
    public void changeNicknameSexAndAvatarThenMineTabReloads() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_user_info));
        Intent toInfo = shadowOf(main).peekNextStartedActivity();
        Activity info = startNext(main);
        // Sex "1" in the profile shows as 男.
        assertTrue(screenText(info).contains("小明\n男"));

        // nickname: an empty one is refused, a new one goes back and is sent alone
        click(info.findViewById(R.id.rel_nick_name));
        Intent toNick = shadowOf(info).peekNextStartedActivity();
        Activity nick = startNext(info);
        EditText et = nick.findViewById(R.id.et_nick_name);
        assertEquals("小明", et.getText().toString());
        // A name of spaces only counts as empty.
        et.setText("  ");
        click(((TitleBar) nick.findViewById(R.id.title_bar)).getRightView());
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        et.setText("大明");
        click(((TitleBar) nick.findViewById(R.id.title_bar)).getRightView());
        assertTrue(nick.isFinishing());
        // The failure is stubbed after the nickname screen closes, because the profile screen
        // sends the request only when it receives that result.
        backend.setError("common/rbac/account/editSelf", 500, "昵称已被占用", "");
        shadowOf(info).receiveResult(toNick, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        idle();
        assertEquals("{\"nickname\":\"大明\"}", backend.lastRequest("/common/rbac/account/editSelf").bodyText());
        assertEquals("昵称已被占用", ShadowToast.getTextOfLatestToast());
        // A failed edit leaves the profile's result at RESULT_CANCELED; the sex change later sets
        // RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(info).getResultCode());
        backend.clearData("common/rbac/account/editSelf");

        // sex: the picker's second row is 女, sent as "0"
        click(info.findViewById(R.id.rel_sex));
        // Row 1 is 女, sent as the string "0", unlike the numeric sex in address bodies.
        firstOf(info.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        click(info.findViewById(R.id.tv_finish));
        assertEquals("{\"sex\":\"0\"}", backend.lastRequest("/common/rbac/account/editSelf").bodyText());
        assertTrue(screenText(info).contains("大明\n女"));
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // avatar: the cropped photo goes to the OSS bucket, then its path is sent
        resetPickerAndOss();
        click(info.findViewById(R.id.rel_header));
        pick("face.jpg");
        // The upload runs on another thread; the avatar edit is the third editSelf, after the
        // nickname and sex edits.
        idleUntil(() -> backend.getRequests("common/rbac/account/editSelf").size() == 3);
        JsonObject head = backend.lastRequest("/common/rbac/account/editSelf").bodyJson().getAsJsonObject("headImg");
        String path = head.get("filePath").getAsString();
        // The path lies under member/ by year, month and day, then a hex-and-dash name with the
        // picked extension.
        assertTrue(path, path.matches("oss/xfx-member/member/\\d{4}/\\d{2}/\\d{2}/[-0-9a-f]+\\.jpg"));
        assertEquals("face.jpg", head.get("name").getAsString());
        // Stripping "oss/" gives the stored object, which holds the bytes pick wrote.
        assertEquals("img-face.jpg", new String(backend.getObject(path.substring(4))));

        // back on the Mine tab the profile is fetched again
        backend.setData("xfx/selfLoginInfo", USER.replace("小明", "大明"));
        info.finish();
        // The result is handed back by hand, and the Mine tab fetches the profile again when it
        // receives it.
        shadowOf(main).receiveResult(toInfo, Activity.RESULT_OK, null);
        idle();
        assertTrue(screenText(main.findViewById(R.id.ll_user_info).getRootView()).contains("大明\n138****5678"));
    }
}
