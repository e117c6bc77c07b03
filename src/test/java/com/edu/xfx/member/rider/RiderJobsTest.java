/*
 * Exercises the rider workspace: its food-order tabs, scanning, the Mine page with its income and
 * history, and the settlement-account prompt. rider() stubs the bank lookup and one order list per
 * status, keyed by PAGE plus an orderStatus query, then starts the activity. fragment() finds the
 * tab fragments, including those nested in FoodFragment, and list() takes their rows. Each action
 * is checked through the body last posted to PAGE or MAG, the toast it raises and the change in
 * row counts. Error stubs on MAG and the register endpoint are set and then cleared in turn, so
 * the same tap is tried first failing and then succeeding.
 */
package com.edu.xfx.member.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.manager.merchant.ScanActivity;
import com.edu.xfx.member.ui.rider.RiderActivity;
import com.edu.xfx.member.ui.rider.food.ArriveFoodActivity;
import com.edu.xfx.member.ui.rider.food.FoodFragment;
import com.edu.xfx.member.ui.rider.food.GrabFoodOrderFragment;
import com.edu.xfx.member.ui.rider.food.GrabTransferOrderFragment;
import com.edu.xfx.member.ui.rider.food.RiderSelectBuildingActivity;
import com.edu.xfx.member.ui.rider.food.RiderSelectShopActivity;
import com.edu.xfx.member.ui.rider.food.TaskFoodDetailActivity;
import com.edu.xfx.member.ui.rider.food.TaskFoodOrderFragment;
import com.edu.xfx.member.ui.rider.runbuy.ArriveRunBuyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The rider workspace (food orders, scan, mine) as the Mine tab opens it for a passed rider. */
public class RiderJobsTest extends RoleAppTest {
    /**
     * Order-list endpoint; stubs append "?orderStatus=…" so that each tab loads its own list,
     * while lastRequest on the bare path returns the latest query whatever its filter.
     */
    private static final String PAGE = "common/order/riderPageList";
    /**
     * One endpoint for every status change: grab, transfer grab, hand to the station and deliver.
     * Tests tell them apart by the orderStatus sent.
     */
    private static final String MAG = "/common/order/magOrder";

    /** The rider workspace, opened for a logged-in rider whose settlement account is registered. */
    private RiderActivity rider() throws Exception {
        loadStartData();
        login("tok-1");
        saveUser();
        // A bank record with a certId counts as registered, so no account popup opens; the last
        // test stubs "{}" to get the popup.
        backend.setData("common/pc/bankInfo/selfInfo", "{\"certId\":\"110101200001011234\",\"ownerName\":\"李骑手\"}");
        // Two waiting orders for the grab tab, two transfer orders in different states, and two
        // orders being delivered.
        backend.setData(PAGE + "?orderStatus=grabbing", page(order("o-1", "received", 0, false), order("o-2", "received", 0, false)));
        backend.setData(PAGE + "?orderStatus=transferring", page(order("o-3", "transferred", 0, false), order("o-4", "grabbed", 0, false)));
        // Of the two orders being delivered, only o-5 has a nonzero third argument; the delivery
        // test depends on o-6 having no transfer button.
        backend.setData(PAGE + "?orderStatus=arriving", page(order("o-5", "arriving", 2.0, false), order("o-6", "arriving", 0, true)));
        return start(RiderActivity.class);
    }

    private static <T extends Fragment> T fragment(RiderActivity rider, Class<T> cls) {
        // Scans the activity's fragments in order and returns the first match. A FoodFragment's
        // children are searched before FoodFragment itself, because the grab, transfer and task
        // tabs live in its child manager. When nothing matches, an AssertionError fails the test.
        for (Fragment f : rider.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoodFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(child)) {
                        return cls.cast(child);
                    }
                }
            }
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        // getView is null until the fragment has built its view, so this needs the tab to have
        // been shown.
        return f.getView().findViewById(R.id.rv);
    }

    @Test
    public void riderWorkspaceOpensOnFoodOrdersWithMineAndScanTabs() throws Exception {
        RiderActivity rider = rider();
        // Opening the workspace checks the settlement account exactly once.
        assertEquals(1, backend.getRequests("/common/pc/bankInfo/selfInfo").size());
        String food = screenText(rider);
        assertTrue(food.contains("外卖抢单") && food.contains("中转站抢单") && food.contains("外卖任务"));
        assertEquals(2, list(fragment(rider, GrabFoodOrderFragment.class)).getAdapter().getItemCount());
        assertTrue(screenText(list(fragment(rider, GrabFoodOrderFragment.class))).contains("取餐号:1"));
        JsonObject asked = backend.lastRequest(PAGE).bodyJson();
        assertEquals("grabbing", asked.get("orderStatus").getAsString());
        // The first load asks for the grabbing list at page 1.
        assertEquals(1, asked.get("pageIndex").getAsInt());
        // No popup is shown because the stubbed account is registered.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Stubbed before the Mine tab is tapped so that the fragment finds the figures when it
        // loads.
        backend.setData("xfx/income_order", "{\"dayIncome\":\"12.5\",\"totalIncome\":\"320\",\"dayOrder\":\"3\",\"totalOrder\":\"86\"}");
        click(rider.findViewById(R.id.tv_mine));
        String mine = screenText(fragment(rider, com.edu.xfx.member.ui.rider.RiderMineFragment.class).getView());
        assertTrue(mine, mine.contains("小蜂") && mine.contains("3单") && mine.contains("12.5元") && mine.contains("86单") && mine.contains("320元"));

        // With the camera permission already granted, tapping scan starts ScanActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        click(rider.findViewById(R.id.tv_scan));
        Intent scan = shadowOf(rider).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("2", scan.getStringExtra("type"));
    }

    @Test
    public void grabOrdersFilteredByBuildingAndShops() throws Exception {
        RiderActivity rider = rider();
        GrabFoodOrderFragment grab = fragment(rider, GrabFoodOrderFragment.class);
        assertShowsImages(rider, R.id.iv_merchant, R.id.iv_building, R.id.iv_take);
        // Floor names are stubbed before the tap because the picker asks for them as it opens,
        // sending the rider's school edu-1.
        backend.setData("common/pc/eduAgencyRel/compatible/floor", "[{\"name\":\"4栋\"},{\"name\":\"5栋\"}]");
        click(grab.getView().findViewById(R.id.ll_building));
        Activity buildings = startNext(rider);
        assertTrue(buildings instanceof RiderSelectBuildingActivity);
        assertEquals("edu-1", backend.lastRequest("/common/pc/eduAgencyRel/compatible/floor").bodyJson().get("eduAgencyId").getAsString());
        // Confirming with nothing chosen is refused with a toast and the picker stays open.
        confirm(buildings);
        assertEquals("请选择楼栋", toast());
        // Row 2 is 5栋, and the grab list is then queried again with that floor.
        click(item(buildings.findViewById(R.id.rv), 2)); // 全部楼栋, 4栋, 5栋
        confirm(buildings);
        returnTo(rider, buildings);
        assertEquals("5栋", backend.lastRequest(PAGE).bodyJson().get("floorName").getAsString());

        backend.setData("common/shop/getPageByRider", "{\"data\":[{\"id\":\"shop-1\",\"name\":\"一号食堂小炒\"},{\"id\":\"shop-2\",\"name\":\"蜂蜜茶饮\"}]}");
        click(grab.getView().findViewById(R.id.ll_merchant));
        Activity shops = startNext(rider);
        assertTrue(shops instanceof RiderSelectShopActivity);
        assertTrue(screenText(shops).contains("蜂蜜茶饮"));
        // Rows 1 and 2 are the two shops, as the shopIdList assertion below shows.
        click(item(shops.findViewById(R.id.rv), 1));
        click(item(shops.findViewById(R.id.rv), 2));
        confirm(shops);
        returnTo(rider, shops);
        JsonObject asked = backend.lastRequest(PAGE).bodyJson();
        // The shop filter is added to the floor filter, not put in its place.
        assertEquals("[\"shop-1\",\"shop-2\"]", asked.get("shopIdList").toString());
        assertEquals("5栋", asked.get("floorName").getAsString());
        assertTrue(screenText(grab.getView()).contains("已选2个商家"));

        // A refused grab shows the server's message and both orders stay listed.
        backend.setError(MAG, 400, "订单已被抢", "");
        click(item(list(grab), 0).findViewById(R.id.tv_robbing));
        assertEquals("订单已被抢", toast());
        assertEquals(2, list(grab).getAdapter().getItemCount());
        // Clearing the error lets the same tap succeed.
        backend.clearData(MAG);
        click(item(list(grab), 0).findViewById(R.id.tv_robbing));
        asked = backend.lastRequest(MAG).bodyJson();
        assertEquals("o-1", asked.get("id").getAsString());
        assertEquals("grabbed", asked.get("orderStatus").getAsString());
        assertEquals("抢单成功", toast());
        // The grabbed order leaves the list without a reload, so 2 becomes 1.
        assertEquals(1, list(grab).getAdapter().getItemCount());
    }

    @Test
    public void grabTransferOrdersFilteredByTransferStatus() throws Exception {
        RiderActivity rider = rider();
        tapText(rider, "中转站抢单");
        GrabTransferOrderFragment transfer = fragment(rider, GrabTransferOrderFragment.class);
        // Switching to the transfer tab loads it with orderStatus "transferring".
        assertEquals("transferring", backend.lastRequest(PAGE).bodyJson().get("orderStatus").getAsString());
        assertEquals(2, list(transfer).getAdapter().getItemCount());
        assertTrue(screenText(transfer.getView()).contains("前段骑手"));

        click(transfer.getView().findViewById(R.id.ll_take));
        click(item(popup(R.id.rv_filter), 1)); // 全部, 中转送达, 中转已抢单
        // The status filter goes out in its own "filter" field, leaving orderStatus as it was.
        assertEquals("transferred", backend.lastRequest(PAGE).bodyJson().get("filter").getAsString());
        assertEquals("中转送达", ((TextView) transfer.getView().findViewById(R.id.tv_take)).getText().toString());

        // Row 1 is o-4; grabbing from this tab sends "transferGrab" rather than "grabbed", and
        // that row is dropped too.
        click(item(list(transfer), 1).findViewById(R.id.tv_robbing));
        JsonObject grabbed = backend.lastRequest(MAG).bodyJson();
        assertEquals("o-4", grabbed.get("id").getAsString());
        assertEquals("transferGrab", grabbed.get("orderStatus").getAsString());
        assertEquals(1, list(transfer).getAdapter().getItemCount());
    }

    @Test
    public void deliveryTasksAreTakenHandedToTheStationAndDelivered() throws Exception {
        RiderActivity rider = rider();
        tapText(rider, "外卖任务");
        TaskFoodOrderFragment tasks = fragment(rider, TaskFoodOrderFragment.class);
        RecyclerView rows = list(tasks);
        assertEquals(2, rows.getAdapter().getItemCount());
        click(tasks.getView().findViewById(R.id.ll_take));
        click(item(popup(R.id.rv_filter), 1)); // 全部, 已取餐, 未取餐
        // The first filter option sends isTake 1.
        assertEquals(1, backend.lastRequest(PAGE).bodyJson().get("isTake").getAsInt());

        // Taking the meal asks for confirmation, then posts to updateByV a body that nests the
        // change under "e" and the order under "v".
        click(item(rows, 0).findViewById(R.id.tv_take_order));
        click(popup(R.id.tv_yes));
        JsonObject took = backend.lastRequest("/common/order/updateByV").bodyJson();
        assertEquals(1, took.getAsJsonObject("e").get("isTake").getAsInt());
        assertEquals("o-5", took.getAsJsonObject("v").get("id").getAsString());
        // The row is updated in place; nothing is removed.
        assertTrue(screenText(item(rows, 0)).contains("已取餐"));

        // Handing o-5 to the station sends "transferred" and removes it, leaving o-6 alone in the
        // list.
        click(item(rows, 0).findViewById(R.id.tv_transfer_order));
        click(popup(R.id.tv_yes));
        assertEquals("transferred", backend.lastRequest(MAG).bodyJson().get("orderStatus").getAsString());
        assertEquals("送到中转站成功", toast());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(item(rows, 0).findViewById(R.id.tv_transfer_order).isShown()); // o-6 has no transfer fee

        // A refused delivery keeps the row, so after clearing the error the same row can be
        // delivered.
        backend.setError(MAG, 400, "请先取餐", "");
        click(item(rows, 0).findViewById(R.id.tv_robbing));
        click(popup(R.id.tv_yes));
        assertEquals("请先取餐", toast());
        assertEquals(1, rows.getAdapter().getItemCount());
        backend.clearData(MAG);
        click(item(rows, 0).findViewById(R.id.tv_robbing));
        click(popup(R.id.tv_yes));
        JsonObject arrived = backend.lastRequest(MAG).bodyJson();
        assertEquals("o-6", arrived.get("id").getAsString());
        assertEquals("arrived", arrived.get("orderStatus").getAsString());
        assertEquals("送到宿舍成功", toast());
    }

    @Test
    public void taskDetailOpensFromTheListCustomerIsCalledAndTheOrderDelivered() throws Exception {
        RiderActivity rider = rider();
        tapText(rider, "外卖任务");
        RecyclerView rows = list(fragment(rider, TaskFoodOrderFragment.class));
        // Granting CALL_PHONE lets the popup's call option start ACTION_CALL straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        click(item(rows, 0).findViewById(R.id.tv_student_phone));
        click(popup(R.id.tv_my_img));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000005", call.getDataString());

        // Stubbed before the row is tapped so that the detail screen loads it on opening.
        backend.setData("common/order/detail", "{\"orderNo\":\"5\",\"orderStatus\":\"arriving\",\"shopName\":\"一号食堂小炒\",\"payType\":\"wx\",\"payTime\":\"2024-09-02 11:30:00\",\"riderArrivedDate\":\"12:10\","
                + "\"deliveryMode\":\"xfxDelivery\",\"expressFee\":3.0,\"transferFee\":2.0,\"payment\":18.0,\"countdown\":600,"
                + "\"itemList\":[{\"goodsName\":\"红烧肉盖饭\",\"count\":1},{\"goodsName\":\"珍珠奶茶\",\"count\":2}],"
                + "\"receAddr\":{\"contractor\":\"张同学\",\"phone\":\"13900000005\",\"floorName\":\"4栋\",\"floorLayer\":\"5层\",\"location\":\"4510\"}}");
        click(item(rows, 0));
        Activity detail = startNext(rider);
        assertTrue(detail instanceof TaskFoodDetailActivity);
        // The detail is requested by the row's order id.
        assertEquals("o-5", backend.lastRequest("/common/order/detail").bodyJson().get("id").getAsString());
        String shown = screenText(detail);
        // The address line joins floor, layer and room, then puts contractor and phone on the next
        // line; payType "wx" shows as 微信支付.
        assertTrue(shown, shown.contains("取餐号:5") && shown.contains("红烧肉盖饭") && shown.contains("珍珠奶茶")
                && shown.contains("4栋5层4510\n张同学 13900000005") && shown.contains("未取餐") && shown.contains("微信支付"));

        click(detail.findViewById(R.id.tv_take_order));
        click(popup(R.id.tv_yes));
        assertEquals("o-5", backend.lastRequest("/common/order/updateByV").bodyJson().getAsJsonObject("v").get("id").getAsString());
        // Taking the meal from the detail screen fetches the detail again, so two requests in all.
        assertEquals(2, backend.getRequests("/common/order/detail").size());

        click(detail.findViewById(R.id.tv_robbing));
        click(popup(R.id.tv_yes));
        assertEquals("arrived", backend.lastRequest(MAG).bodyJson().get("orderStatus").getAsString());
        // After delivery the bottom action bar is hidden.
        assertFalse(detail.findViewById(R.id.ll_bottom).isShown());
        // Going back to the workspace reloads the list exactly once.
        int listed = backend.getRequests(PAGE).size();
        returnTo(rider, detail);
        assertEquals(listed + 1, backend.getRequests(PAGE).size());
    }

    @Test
    public void scanningAnOrderCodeGrabsIt() throws Exception {
        RiderActivity rider = rider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        click(rider.findViewById(R.id.tv_scan));
        Activity scan = startNext(rider);
        QRCodeView camera = scan.findViewById(R.id.zbar_view);

        // A code that is not the ticket's JSON is still consumed and only raises a toast; no MAG
        // request is sent.
        assertTrue(camera.handleResult("https://example.org/menu"));
        idle();
        assertEquals("请扫描校蜂侠打印小票上的底部二维码", toast());
        assertNull(backend.lastRequest(MAG));

        backend.setError(MAG, 400, "订单已被抢", "");
        // A JSON code with an orderId is grabbed at once; a refusal shows the server's message.
        assertTrue(camera.handleResult("{\"orderId\":\"o-7\"}"));
        idle();
        assertEquals("订单已被抢", toast());
        backend.clearData(MAG);
        assertTrue(camera.handleResult("{\"orderId\":\"o-7\"}"));
        idle();
        JsonObject grabbed = backend.lastRequest(MAG).bodyJson();
        assertEquals("o-7", grabbed.get("id").getAsString());
        assertEquals("grabbed", grabbed.get("orderStatus").getAsString());
        assertEquals("接单成功", toast());
        assertTrue(camera.handleResult("{\"orderId\":\"o-8\"}")); // scanning goes on for the next ticket
    }

    @Test
    public void myDeliveredFoodOrdersAndErrands() throws Exception {
        RiderActivity rider = rider();
        click(rider.findViewById(R.id.tv_mine));
        View mine = fragment(rider, com.edu.xfx.member.ui.rider.RiderMineFragment.class).getView();
        // Stubbed under the arrived status before the Mine entry is tapped, so the history screen
        // loads both orders.
        backend.setData(PAGE + "?orderStatus=arrived", page(order("o-8", "arrived", 0, true), order("o-9", "arrived", 0, true)));
        click(mine.findViewById(R.id.ll_order));
        Activity food = startNext(rider);
        assertTrue(food instanceof ArriveFoodActivity);
        assertEquals(2, ((RecyclerView) food.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(screenText(food).contains("取餐号:9"));
        backend.setData("common/order/detail", "{\"orderNo\":\"9\",\"orderStatus\":\"arrived\",\"shopName\":\"一号食堂小炒\",\"payType\":\"coin\"}");
        click(item(food.findViewById(R.id.rv), 1));
        Activity detail = startNext(food);
        assertEquals("o-9", backend.lastRequest("/common/order/detail").bodyJson().get("id").getAsString());
        // For an arrived order the detail hides both its top and bottom sections.
        assertFalse(detail.findViewById(R.id.ll_top).isShown());
        assertFalse(detail.findViewById(R.id.ll_bottom).isShown());

        // Two errands of different service types, stubbed before the errand history opens.
        backend.setData("common/pc/agentTask/getPageList", "{\"data\":[{\"id\":\"t-1\",\"serviceType\":\"agentBuy\",\"demand\":\"买两瓶水\",\"subPrice\":3.0,"
                + "\"receAddr\":{\"contractor\":\"张同学\",\"phone\":\"13900000005\",\"location\":\"4510\"}},{\"id\":\"t-2\",\"serviceType\":\"agentSend\","
                + "\"demand\":\"取快递\",\"subPrice\":2.0,\"receAddr\":{\"contractor\":\"刘同学\",\"phone\":\"13900000006\",\"location\":\"3201\"}}]}");
        click(mine.findViewById(R.id.ll_run_buy));
        Activity errands = startNext(rider);
        assertTrue(errands instanceof ArriveRunBuyActivity);
        JsonObject asked = backend.lastRequest("/common/pc/agentTask/getPageList").bodyJson();
        // The errand history asks for arrived tasks of the rider's school.
        assertEquals("arrived", asked.get("taskStatus").getAsString());
        assertEquals("edu-1", asked.get("eduAgencyId").getAsString());
        String shown = screenText(errands);
        assertTrue(shown, shown.contains("买两瓶水") && shown.contains("取快递"));
    }

    @Test
    public void settlementAccountIsAskedForWhenNoneIsRegistered() throws Exception {
        loadStartData();
        login("tok-1");
        // An empty bank record means no account, so the workspace opens the registration popup.
        backend.setData("common/pc/bankInfo/selfInfo", "{}");
        start(RiderActivity.class);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Confirming empty fields shows the name check first.
        click(popup(R.id.tv_yes));
        assertEquals("请输入绑定银行卡的真实姓名", toast());
        ((TextView) popup(R.id.et_name)).setText("李骑手");
        ((TextView) popup(R.id.et_phone)).setText("13900000009");
        ((TextView) popup(R.id.et_card_number)).setText("110101200001011234");
        // A refused registration shows the server's message and keeps the popup open for another
        // try.
        backend.setError("/common/pc/bankInfo/register", 400, "身份证号与姓名不符", "");
        click(popup(R.id.tv_yes));
        assertEquals("身份证号与姓名不符", toast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        backend.clearData("/common/pc/bankInfo/register");
        click(popup(R.id.tv_yes));
        // The three popup fields are sent as ownerName, phone and certId.
        JsonObject sent = backend.lastRequest("/common/pc/bankInfo/register").bodyJson();
        assertEquals("李骑手", sent.get("ownerName").getAsString());
        assertEquals("13900000009", sent.get("phone").getAsString());
        assertEquals("110101200001011234", sent.get("certId").getAsString());
        assertEquals("认证成功", toast());
        // The popup is dismissed only after the success reply has been handled, hence the idle.
        idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
