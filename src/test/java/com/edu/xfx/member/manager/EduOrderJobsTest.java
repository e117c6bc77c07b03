/*
 * Exercises EduOrderActivity, whose tabs each hold an EduBaseOrderFragment told apart by its
 * "type" argument. edu() logs in, saves the user and scripts three orders and two riders before
 * starting the screen, so every test begins from the same list. list() finds a tab's RecyclerView
 * by that argument, and button() reaches one action view in a row. The tests drive the shop, rider
 * and building filters, dispatching to a rider from the list or the detail, and rejecting a
 * refund, checking each request body and how many list reloads follow.
 */
package com.edu.xfx.member.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.rider.RoleAppTest;
import com.edu.xfx.member.ui.manager.edu.EduBaseOrderFragment;
import com.edu.xfx.member.ui.manager.edu.EduOrderActivity;
import com.edu.xfx.member.ui.manager.order.ManagerOrderDetailActivity;
import com.edu.xfx.member.ui.manager.select.SelectMultipleShopActivity;
import com.edu.xfx.member.ui.manager.select.SelectRiderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The school supervisor's orders (EduOrderActivity), as the Mine tab opens it for a passed supervisor. */
public class EduOrderJobsTest extends RoleAppTest {
    /**
     * PAGE is scripted and read with a leading slash; RIDERS is scripted without one but read back
     * with a slash prefixed.
     */
    static final String PAGE = "/common/order/magPage";
    static final String RIDERS = "common/pc/applyInfo/getPageByV";
    /**
     * Two riders; the pickers put an all-riders row first, so row 1 is acc-1 and row 2 is acc-2.
     */
    static final String RIDER_DATA = "{\"data\":[{\"accountId\":\"acc-1\",\"name\":\"李骑手\",\"phone\":\"13900000011\"},"
            + "{\"accountId\":\"acc-2\",\"name\":\"王骑手\",\"phone\":\"13900000012\"}]}";

    /**
     * Detail reply in which only orderStatus varies; the address parts and rider name are what the
     * detail test finds joined on screen.
     */
    static String detail(String status) {
        return "{\"orderNo\":\"2\",\"orderStatus\":\"" + status + "\",\"shopName\":\"一号食堂小炒\",\"payType\":\"wx\",\"payment\":18.0,"
                + "\"deliveryMode\":\"xfxDelivery\",\"itemList\":[{\"goodsName\":\"红烧肉盖饭\",\"count\":1},{\"goodsName\":\"珍珠奶茶\",\"count\":2}],"
                + "\"receAddr\":{\"contractor\":\"张同学\",\"phone\":\"13900000002\",\"floorName\":\"4栋\",\"floorLayer\":\"5层\",\"location\":\"4510\"},"
                + "\"riderInfo\":{\"name\":\"李骑手\",\"phone\":\"13900000011\"}}";
    }

    private EduOrderActivity edu() throws Exception {
        loadStartData();
        login("tok-1");
        saveUser();
        // Rows 0, 1 and 2 of the all tab are o-1 received, o-2 grabbed and o-3 refunding; the
        // tests below pick rows by these positions.
        backend.setData(PAGE, page(order("o-1", "received", 0, false), order("o-2", "grabbed", 0, false), order("o-3", "refunding", 0, false)));
        backend.setData(RIDERS, RIDER_DATA);
        return start(EduOrderActivity.class);
    }

    private static RecyclerView list(EduOrderActivity edu, int type) {
        for (Fragment f : edu.getSupportFragmentManager().getFragments()) {
            // Type 0 is the all tab and type 4 the refund tab; a fragment without arguments would
            // throw here.
            if (f instanceof EduBaseOrderFragment && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static View button(RecyclerView list, int row, int id) {
        return item(list, row).findViewById(id);
    }

    @Test
    public void supervisorSeesTodaysOrdersOfHisSchoolByTab() throws Exception {
        EduOrderActivity edu = edu();
        assertShowsImages(edu, R.id.iv_merchant, R.id.iv_rider, R.id.iv_building);
        JsonObject asked = backend.lastRequest(PAGE).bodyJson();
        // The list is limited to the supervisor's agency, and the all tab sends no status filter.
        assertEquals("[\"edu-1\"]", asked.get("eduAgencyIdList").toString());
        assertFalse(asked.has("orderStatusList"));
        // startDate is today's midnight, which limits the list to today's orders.
        assertTrue(asked.get("startDate").getAsString().endsWith(" 00:00:00"));
        RecyclerView all = list(edu, 0);
        String shown = rows(all);
        assertTrue(shown, shown.contains("骑手待抢单") && shown.contains("骑手已抢单") && shown.contains("退款申请中") && shown.contains("张同学(男同学)"));
        // The received order in row 0 offers the 派单 dispatch button in btn2.
        assertEquals("派单", ((TextView) button(all, 0, R.id.btn2)).getText().toString());
        assertFalse(button(all, 0, R.id.btn1).isShown()); // no refund for a supervisor
        assertFalse(button(all, 2, R.id.btn2).isShown()); // nor any button on a refund request

        String[] tabs = {"待接单", "配送中", "已送达"};
        // Each tab sends a fixed status list; 配送中 covers three statuses.
        String[] statuses = {"[\"received\"]", "[\"grabbed\",\"transferred\",\"transferGrab\"]", "[\"arrived\",\"reviewed\"]"};
        for (int i = 0; i < tabs.length; i++) {
            tapText(edu, tabs[i]);
            assertEquals(statuses[i], backend.lastRequest(PAGE).bodyJson().get("orderStatusList").toString());
        }
        // The reply is rescripted before opening the refund tab, so that tab shows two rows and
        // the refunded one reads 退款成功.
        backend.setData(PAGE, page(order("o-3", "refunding", 0, false), order("o-4", "refunded", 0, false)));
        tapText(edu, "退款");
        assertEquals("[\"refunded\",\"refunding\",\"mertRefunded\"]", backend.lastRequest(PAGE).bodyJson().get("orderStatusList").toString());
        assertEquals(2, list(edu, 4).getAdapter().getItemCount());
        assertTrue(rows(list(edu, 4)).contains("退款成功"));
    }

    @Test
    public void ordersAreFilteredBySeveralShopsARiderAndABuilding() throws Exception {
        EduOrderActivity edu = edu();
        backend.setData("common/shop/mag/list", "{\"data\":[{\"id\":\"shop-1\",\"name\":\"一号食堂小炒\"},{\"id\":\"shop-2\",\"name\":\"蜂蜜茶饮\"}]}");
        click(edu.findViewById(R.id.ll_merchant));
        Activity shops = startNext(edu);
        assertTrue(shops instanceof SelectMultipleShopActivity);
        assertEquals("[\"edu-1\"]", backend.lastRequest("/common/shop/mag/list").bodyJson().get("eduAgencyIdSet").toString());
        // Confirming with no shop chosen toasts and stays; rows 1 and 2 are the two shops after
        // the all row.
        confirm(shops);
        assertEquals("请选择商家", toast());
        click(item(shops.findViewById(R.id.rv), 1)); // 全部商家, 一号食堂小炒, 蜂蜜茶饮
        click(item(shops.findViewById(R.id.rv), 2));
        confirm(shops);
        int before = backend.getRequests(PAGE).size();
        returnTo(edu, shops);
        // Five new requests, one per tab (all, the three status tabs and refund), because each tab
        // reloads with the new filter.
        assertEquals(5, backend.getRequests(PAGE).size() - before); // every tab follows the filter
        assertEquals("[\"shop-1\",\"shop-2\"]", backend.lastRequest(PAGE).bodyJson().get("shopIdList").toString());
        assertEquals("已选2个商家", ((TextView) edu.findViewById(R.id.tv_merchant)).getText().toString());

        click(edu.findViewById(R.id.ll_rider));
        Activity riders = startNext(edu);
        JsonObject asked = backend.lastRequest("/" + RIDERS).bodyJson();
        assertEquals("rider", asked.get("applyType").getAsString());
        assertEquals("passed", asked.get("applyStatus").getAsString());
        assertEquals("[\"edu-1\"]", asked.get("eduAgencyIdList").toString());
        click(item(riders.findViewById(R.id.rv), 2)); // 全部骑手, 李骑手, 王骑手
        confirm(riders);
        returnTo(edu, riders);
        // Row 2 of the rider picker sends acc-2 as riderId and puts the name in the bar.
        assertEquals("acc-2", backend.lastRequest(PAGE).bodyJson().get("riderId").getAsString());
        assertEquals("王骑手", ((TextView) edu.findViewById(R.id.tv_rider)).getText().toString());

        // The floor reply is a bare array, unlike the data-wrapped shop and rider replies.
        backend.setData("common/pc/eduAgencyRel/compatible/floor", "[{\"name\":\"4栋\"},{\"name\":\"5栋\"}]");
        click(edu.findViewById(R.id.ll_building));
        Activity buildings = startNext(edu);
        click(item(buildings.findViewById(R.id.rv), 1));
        confirm(buildings);
        returnTo(edu, buildings);
        // The building filter adds floorName while the earlier rider and shop filters stay in the
        // same request.
        asked = backend.lastRequest(PAGE).bodyJson();
        assertEquals("4栋", asked.get("floorName").getAsString());
        assertEquals("acc-2", asked.get("riderId").getAsString());
        assertEquals("[\"shop-1\",\"shop-2\"]", asked.get("shopIdList").toString());
    }

    @Test
    public void anOrderIsDispatchedToARiderFromTheList() throws Exception {
        EduOrderActivity edu = edu();
        click(button(list(edu, 0), 0, R.id.btn2));
        Activity riders = startNext(edu);
        assertTrue(riders instanceof SelectRiderActivity);
        // An empty confirm toasts and keeps the picker open.
        confirm(riders);
        assertEquals("请选择骑手", toast());
        click(item(riders.findViewById(R.id.rv), 1));
        confirm(riders);
        // The changeRider error is set before returning, because the dispatch call happens when
        // the picker returns to the list.
        backend.setError("/common/order/changeRider", 400, "骑手已下线", "");
        returnTo(edu, riders);
        assertEquals("骑手已下线", toast());

        backend.clearData("/common/order/changeRider");
        click(button(list(edu, 0), 0, R.id.btn2));
        Activity again = startNext(edu);
        // Confirming without a click works because the picker keeps the rider chosen last time,
        // acc-1.
        confirm(again); // the rider picked last time is still chosen
        int before = backend.getRequests(PAGE).size();
        returnTo(edu, again);
        JsonObject sent = backend.lastRequest("/common/order/changeRider").bodyJson();
        assertEquals("o-1", sent.get("id").getAsString());
        assertEquals("acc-1", sent.get("riderId").getAsString());
        assertEquals("派单成功", toast());
        // A successful dispatch reloads only once, unlike the five reloads that a filter change
        // causes.
        assertEquals(before + 1, backend.getRequests(PAGE).size());
    }

    @Test
    public void supervisorRejectsARefundFromTheOrderDetail() throws Exception {
        EduOrderActivity edu = edu();
        backend.setData("common/order/detail", detail("refunding"));
        click(item(list(edu, 0), 2));
        Activity detail = startNext(edu);
        // The detail is opened with type "2"; in that mode approving a refund is hidden and only
        // rejecting it is offered.
        assertEquals("2", detail.getIntent().getStringExtra("type"));
        assertTrue(screenText(detail).contains("退款申请中"));
        assertFalse(detail.findViewById(R.id.tv_1).isShown()); // approving is the city partner's
        assertEquals("拒绝退款", ((TextView) detail.findViewById(R.id.tv_2)).getText().toString());

        backend.setError("/common/order/updateByV", 400, "订单状态已变化", "");
        click(detail.findViewById(R.id.tv_2));
        // Rejecting needs the popup's yes button; the first attempt fails on the scripted error
        // and only toasts.
        click(popup(R.id.tv_yes));
        assertEquals("订单状态已变化", toast());
        backend.clearData("/common/order/updateByV");
        click(detail.findViewById(R.id.tv_2));
        click(popup(R.id.tv_yes));
        JsonObject sent = backend.lastRequest("/common/order/updateByV").bodyJson();
        // The body nests the new status under "e" and the order id under "v".
        assertEquals("noRefunded", sent.getAsJsonObject("e").get("orderStatus").getAsString());
        assertEquals("o-3", sent.getAsJsonObject("v").get("id").getAsString());
        assertEquals("已拒绝退款", toast());
        // Two detail requests, the opening load and a reload after the rejection, while the failed
        // attempt added none.
        assertEquals(2, backend.getRequests("/common/order/detail").size());
        int before = backend.getRequests(PAGE).size();
        returnTo(edu, detail);
        // Returning to the list reloads it once.
        assertEquals(before + 1, backend.getRequests(PAGE).size());
    }

    @Test
    public void orderDetailShowsTheOrderAndReassignsItsRider() throws Exception {
        EduOrderActivity edu = edu();
        backend.setData("common/order/detail", detail("grabbed"));
        // Row 1 is o-2, and its id is what the detail request carries.
        click(item(list(edu, 0), 1));
        Activity detail = startNext(edu);
        assertTrue(detail instanceof ManagerOrderDetailActivity);
        assertEquals("o-2", backend.lastRequest("/common/order/detail").bodyJson().get("id").getAsString());
        String shown = screenText(detail);
        // The address shows as floor, layer and room joined, then a line break, then contact and
        // phone.
        assertTrue(shown, shown.contains("骑手已抢单") && shown.contains("红烧肉盖饭") && shown.contains("珍珠奶茶") && shown.contains("微信支付")
                && shown.contains("4栋5层4510\n张同学 13900000002") && shown.contains("正在为您配送,蜂侠:李骑手"));

        click(detail.findViewById(R.id.tv_2)); // 派单
        Activity riders = startNext(detail);
        // The picker is opened with type "2" from the detail, and row 2 picks acc-2.
        assertEquals("2", riders.getIntent().getStringExtra("type"));
        click(item(riders.findViewById(R.id.rv), 2));
        confirm(riders);
        returnTo(detail, riders);
        JsonObject sent = backend.lastRequest("/common/order/changeRider").bodyJson();
        assertEquals("o-2", sent.get("id").getAsString());
        assertEquals("acc-2", sent.get("riderId").getAsString());
        assertEquals("派单成功", toast());
        // After dispatch the detail loads again and sets RESULT_OK for the activity that opened
        // it.
        assertEquals(2, backend.getRequests("/common/order/detail").size());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
