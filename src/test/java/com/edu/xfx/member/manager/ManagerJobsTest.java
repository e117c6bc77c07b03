/*
 * Robolectric tests of the city partner workspace, run against the backend object from
 * RoleAppTest. manager() seeds start data, login, the saved user and the workspace answers before
 * starting ManagerActivity, because its fragments send their queries as they appear. The tests
 * then drive the order tab and the mine tab and check the request bodies the backend received. The
 * school picked in the workspace filters orders, riders, the dashboard and the QR request alike,
 * and each test checks this through an eduAgencyId, eduAgencyIdList or shareCollegeId value.
 */
package com.edu.xfx.member.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.rider.RoleAppTest;
import com.edu.xfx.member.ui.manager.ManagerActivity;
import com.edu.xfx.member.ui.manager.ManagerMineFragment;
import com.edu.xfx.member.ui.manager.ManagerOrderFragment;
import com.edu.xfx.member.ui.manager.order.ManagerBaseOrderFragment;
import com.edu.xfx.member.ui.manager.select.SelectRiderActivity;
import com.edu.xfx.member.ui.withdrawal.CoinDetailActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** The city partner's workspace (ManagerActivity): school, orders, dashboard and the school's QR code. */
public class ManagerJobsTest extends RoleAppTest {
    /**
     * Shared with EduOrderJobsTest, so both tests stub the same order list endpoint and build
     * pages with page() and order().
     */
    private static final String PAGE = EduOrderJobsTest.PAGE;
    /**
     * The first school, edu-1, is the one the workspace selects when it opens.
     */
    private static final String SCHOOLS = "[{\"id\":\"edu-1\",\"name\":\"示范学院\"},{\"id\":\"edu-2\",\"name\":\"示范理工\"}]";

    private void workspaceData() {
        backend.setData("common/pc/eduAgency/getListByV", SCHOOLS);
        backend.setData("common/pc/bankInfo/selfInfo", "{\"certId\":\"110101199001011234\"}");
        // Rows 0, 1 and 2 hold orders in the received, grabbed and refunding states, which the
        // button checks below rely on.
        backend.setData(PAGE, page(order("o-1", "received", 0, false), order("o-2", "grabbed", 0, false), order("o-3", "refunding", 0, false)));
        backend.setData(EduOrderJobsTest.RIDERS, EduOrderJobsTest.RIDER_DATA);
    }

    private ManagerActivity manager() throws Exception {
        loadStartData();
        login("tok-1");
        saveUser();
        workspaceData();
        return start(ManagerActivity.class);
    }

    /** The "all" tab of the order page, or the mine page. */
    private static <T extends Fragment> T fragment(ManagerActivity m, Class<T> cls) {
        // Looks at the top-level fragments first, then at the order page's child tabs, where only
        // the tab whose type argument is 0 counts; if nothing matches, an AssertionError names the
        // class.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f instanceof ManagerOrderFragment) {
                for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(tab) && tab.getArguments().getInt("type") == 0) {
                        return cls.cast(tab);
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView orders(ManagerActivity m) {
        return fragment(m, ManagerBaseOrderFragment.class).getView().findViewById(R.id.rv);
    }

    private static View button(RecyclerView list, int row, int id) {
        return item(list, row).findViewById(id);
    }

    @Test
    public void passedCityPartnerEntersTheWorkspaceAndSwitchesSchool() throws Exception {
        MainActivity main = mineTab();
        workspaceData();
        backend.setData("common/pc/applyInfo/getSelfList", "{\"id\":\"a\",\"applyStatus\":\"passed\"}");
        // With the application answered as passed, join(main, 0) lands in the workspace.
        ManagerActivity m = (ManagerActivity) join(main, 0);
        assertEquals("示范学院", ((TextView) m.findViewById(R.id.tv_select_school)).getText().toString());
        assertShowsImages(m, R.id.img_select_school);
        assertEquals("[\"edu-1\"]", backend.lastRequest(PAGE).bodyJson().get("eduAgencyIdList").toString());
        assertEquals(3, orders(m).getAdapter().getItemCount());

        // Replacing xfxDelivery with shopGive turns the order into one the shop delivers itself;
        // this page is served for the next query, which selecting the second school triggers.
        backend.setData(PAGE, page(order("o-4", "received", 0, false).replace("xfxDelivery", "shopGive")));
        click(m.findViewById(R.id.ll_select_school));
        assertTrue(rows(popup(R.id.rv_filter)).contains("示范理工"));
        // Row 1 of the filter list is the second school.
        click(item(popup(R.id.rv_filter), 1));
        assertEquals("示范理工", ((TextView) m.findViewById(R.id.tv_select_school)).getText().toString());
        // the shop delivers this order itself: no rider to wait for or to dispatch, in the row the first order had
        assertEquals("商家待确认送达", ((TextView) button(orders(m), 0, R.id.tv_order_status)).getText().toString());
        assertEquals(View.GONE, button(orders(m), 0, R.id.ll_btn_bottom).getVisibility());
        // The choice is persisted under this Hawk key, and both the order list and the dashboard
        // are requested again for edu-2.
        assertEquals("edu-2", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        assertEquals("[\"edu-2\"]", backend.lastRequest(PAGE).bodyJson().get("eduAgencyIdList").toString());
        assertEquals("edu-2", backend.lastRequest("/xfx/appMagSelf").bodyJson().get("eduAgencyId").getAsString());
    }

    @Test
    public void cityPartnerRefundsRejectsAndReassignsOrdersOfADay() throws Exception {
        ManagerActivity m = manager();
        RecyclerView list = orders(m);
        // A received order offers a refund, while a refunding one offers agree and reject.
        assertEquals("退款", ((TextView) button(list, 0, R.id.btn1)).getText().toString());
        assertEquals("同意退款", ((TextView) button(list, 2, R.id.btn1)).getText().toString());
        assertEquals("拒绝退款", ((TextView) button(list, 2, R.id.btn2)).getText().toString());

        click(m.findViewById(R.id.ll_time));
        List<NumberPicker> wheels = new ArrayList<>();
        collect(m.getWindow().getDecorView(), wheels);
        // Index 2 is the third wheel found by collect; setting it to 1 picks the first day of the
        // current month.
        wheels.get(2).setValue(1); // the 1st of this month
        click(m.findViewById(R.id.tv_finish));
        // Formats the current year and month with day 01, the form the screen shows, for example
        // YYYY-MM-01.
        String day = String.format("%1$tY-%1$tm-01", Calendar.getInstance());
        assertEquals(day, ((TextView) m.findViewById(R.id.tv_time)).getText().toString());
        // The chosen day becomes a range: startDate at 00:00:00 here, and endDate at 23:59:59
        // below.
        assertEquals(day + " 00:00:00", backend.lastRequest(PAGE).bodyJson().get("startDate").getAsString());

        backend.setData("common/pc/eduAgencyRel/compatible/floor", "[{\"name\":\"4栋\"},{\"name\":\"5栋\"}]");
        click(m.findViewById(R.id.ll_building));
        Activity buildings = startNext(m);
        assertEquals("edu-1", backend.lastRequest("/common/pc/eduAgencyRel/compatible/floor").bodyJson().get("eduAgencyId").getAsString());
        // Item 2 picks 5栋, the second building returned, so one row comes before the buildings.
        click(item(buildings.findViewById(R.id.rv), 2));
        // Confirming and returning hand the picker's choice to the workspace, which queries the
        // orders again with the building name.
        confirm(buildings);
        returnTo(m, buildings);
        JsonObject asked = backend.lastRequest(PAGE).bodyJson();
        assertEquals("5栋", asked.get("floorName").getAsString());
        assertEquals(day + " 23:59:59", asked.get("endDate").getAsString());

        // A 400 answer is handled like a 500 one: its msg becomes the toast.
        backend.setError("/common/order/refunded", 400, "退款失败,余额不足", "");
        click(button(list, 2, R.id.btn1));
        click(popup(R.id.tv_yes));
        assertEquals("退款失败,余额不足", toast());
        backend.clearData("/common/order/refunded");
        click(button(list, 2, R.id.btn1));
        click(popup(R.id.tv_yes));
        assertEquals("o-3", backend.lastRequest("/common/order/refunded").bodyJson().get("id").getAsString());
        assertEquals("退款成功", toast());

        click(button(list, 2, R.id.btn2));
        click(popup(R.id.tv_yes));
        // Rejecting sends the order through updateByV with orderStatus noRefunded, nested one
        // level down in the body.
        assertEquals("noRefunded", backend.lastRequest("/common/order/updateByV").bodyJson().getAsJsonObject("e").get("orderStatus").getAsString());
        assertEquals("已拒绝退款", toast());

        click(button(list, 1, R.id.btn2)); // 派单 on the grabbed order
        Activity riders = startNext(m);
        assertTrue(riders instanceof SelectRiderActivity);
        // The rider list request is limited to the selected school.
        assertEquals("[\"edu-1\"]", backend.lastRequest("/" + EduOrderJobsTest.RIDERS).bodyJson().get("eduAgencyIdList").toString());
        click(item(riders.findViewById(R.id.rv), 1));
        confirm(riders);
        returnTo(m, riders);
        JsonObject sent = backend.lastRequest("/common/order/changeRider").bodyJson();
        assertEquals("o-2", sent.get("id").getAsString());
        // Picking rider row 1 sends acc-1 as riderId together with the grabbed order's id, o-2.
        assertEquals("acc-1", sent.get("riderId").getAsString());
        assertEquals("派单成功", toast());
    }

    /**
     * Walks the view tree depth-first, so pickers are collected in layout order, which fixes which
     * index each wheel gets.
     */
    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void dashboardShowsTodaysAndTotalOrdersAndIncomeAndOpensTheDetails() throws Exception {
        ManagerActivity m = manager();
        // Registered after start but before the tab opens, since the mine page asks for this data
        // only when it is shown.
        backend.setData("xfx/appMagSelf", "{\"todayOrder\":\"5\",\"todayIncome\":\"80.5\",\"order\":\"120\",\"tradeIncome\":\"2400.0\"}");
        click(m.findViewById(R.id.tv_mine));
        View mine = fragment(m, ManagerMineFragment.class).getView();
        assertEquals("edu-1", backend.lastRequest("/xfx/appMagSelf").bodyJson().get("eduAgencyId").getAsString());
        String shown = screenText(mine);
        // The test expects all four figures exactly as the answer's strings give them, 2400.0
        // included.
        assertTrue(shown, shown.contains("5") && shown.contains("80.5") && shown.contains("120") && shown.contains("2400.0"));

        click(mine.findViewById(R.id.ll_today_amount));
        Intent today = shadowOf(m).getNextStartedActivity();
        assertEquals(CoinDetailActivity.class.getName(), today.getComponent().getClassName());
        assertEquals("今日收入", today.getStringExtra("title"));
        // The today entry passes today's date as both bounds of the range.
        String date = String.format("%1$tY-%1$tm-%1$td", Calendar.getInstance());
        assertEquals(date, today.getStringExtra("startDate"));
        assertEquals(date, today.getStringExtra("endDate"));
        click(mine.findViewById(R.id.ll_all_amount));
        Activity total = startNext(m);
        assertEquals("总收入", total.getIntent().getStringExtra("title"));
        assertTrue(screenText(total).contains("总收入"));
    }

    @Test
    public void schoolQrCodeIsSavedAndShared() throws Exception {
        ManagerActivity m = manager();
        click(m.findViewById(R.id.tv_mine));
        View mine = fragment(m, ManagerMineFragment.class).getView();
        // The first attempt fails: the toast shows the server message, and the school id travels
        // as the shareCollegeId query parameter.
        backend.setError("common/pc/eduAgency/unverify/createWxCode", 500, "小程序码生成失败", "");
        click(item(mine.findViewById(R.id.rv), 8)); // 学校二维码
        assertEquals("edu-1", backend.lastRequest("/common/pc/eduAgency/unverify/createWxCode").param("shareCollegeId"));
        assertEquals("小程序码生成失败", toast());

        // A 4x4 PNG is uploaded to the backend with an HTTP PUT, so the address the endpoint
        // returns points at an actual image.
        Bitmap qr = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection put = (HttpURLConnection) new URL(backend.getBaseUrl() + "/xfx-member/qr/edu-1.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "image/png");
        try (OutputStream out = put.getOutputStream()) {
            out.write(png.toByteArray());
        }
        assertEquals(200, put.getResponseCode());
        // The endpoint answers with a JSON string, hence the quotes around the address.
        backend.setData("common/pc/eduAgency/unverify/createWxCode", "\"" + backend.getBaseUrl() + "/xfx-member/qr/edu-1.png\"");
        ShadowEnvironment.addExternalDir("storage"); // a device has shared storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE"); // all-files access, as the settings page grants it
        // The image is expected under the shared storage directory, named after the selected
        // school.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "eduXfxMember/示范学院.png");
        click(item(mine.findViewById(R.id.rv), 8));
        for (int i = 0; i < 20 && !saved.exists(); i++) {
            idle(); // the image is fetched and saved off the main thread
        }
        assertTrue(saved.exists());
        // Makes the next WeChat share through ShareSDK succeed with an empty result map.
        ShareSDK.setNextResult(Wechat.NAME, Collections.emptyMap());
        click(popup(R.id.tv_wechat));
        List<Map<String, Object>> shared = ShareSDK.getSharedParams();
        // The newest recorded share must target WeChat with the saved file as its image, and a
        // success toast follows.
        Map<String, Object> last = shared.get(shared.size() - 1);
        assertEquals(Wechat.NAME, last.get("platform"));
        assertEquals(saved.getPath(), last.get("imagePath"));
        assertEquals("分享成功", toast());
    }
}
