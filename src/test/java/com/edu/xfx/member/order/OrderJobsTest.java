/*
 * Robolectric tests that drive the member app's order screens: the Orders tab with its status
 * tabs, refresh and paging, the order detail, and each action an order row or the detail page
 * offers. Each test first serves answers per path with backend.setData or setError, then taps a
 * view. It reads back what was sent with lastRequest or getRequests and checks the toasts, popups
 * and started activities that result. The static helpers order, tab, row and pull are also called
 * from ShopJobsTest to reach the Orders tab after checkout.
 */
package com.edu.xfx.member.order;

import com.edu.xfx.member.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.bottom.OrderFragment;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.ui.order.OrderDetailActivity;
import com.edu.xfx.member.ui.order.OrderEvaluateActivity;
import com.edu.xfx.member.ui.order.OrderLookEvaluateActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * My orders on the Order tab, the order detail and what an order offers (cancel, pay,
 * refund, delete, call, rate, see the review, open the shop).
 */
public class OrderJobsTest extends AppTest {

    /**
     * Builds one order as JSON with its id, status and delivery mode varied; more is spliced just
     * before the closing brace, so it must be empty or start with a comma, as in
     * ",\"groupNo\":\"g1\"". Every order built here has payment 18.5, two item lines (counts 2 and
     * 3), a rider, an address and shop shop-1 of agency edu-1.
     */
    public static String order(String id, String status, String mode, String more) {
        return "{\"id\":\"" + id + "\",\"orderNo\":\"12\",\"orderStatus\":\"" + status + "\",\"eduAgencyId\":\"edu-1\",\"shopName\":\"一号食堂小炒\",\"deliveryMode\":\"" + mode + "\","
                + "\"deliveryTime\":\"12:00\",\"riderArrivedDate\":\"12:30\",\"payment\":18.5,\"riderInfo\":{\"name\":\"李骑手\",\"phone\":\"13700000000\"},"
                + "\"receAddr\":{\"location\":\"3号楼301\",\"contractor\":\"王同学\",\"phone\":\"13600000000\"},"
                + "\"itemList\":[{\"goodsName\":\"红烧肉盖饭\",\"count\":2},{\"goodsName\":\"可乐\",\"count\":3}],\"shop\":{\"id\":\"shop-1\",\"name\":\"一号食堂小炒\","
                + "\"phone\":\"010-1\",\"avgTotalStar\":\"4.8\",\"monthSale\":\"99\",\"eduAgencyEOSet\":[{\"id\":\"edu-1\",\"name\":\"示范学院\"}]}" + more + "}";
    }

    /**
     * o1 is an unpaid platform-delivery order and o2 a reviewed self-pickup one. The replace runs
     * on o2's string only and swaps both its shopName and its shop.name, while its shop id stays
     * shop-1.
     */
    static final String ORDERS = "{\"data\":[" + order("o1", "init", "xfxDelivery", "") + ","
            + order("o2", "reviewed", "selfTake", ",\"selfTakeInfo\":{\"takeTime\":\"11:00\",\"personName\":\"张三\",\"phone\":\"139\"}").replace("一号食堂小炒", "二号面馆") + "]}";
    /**
     * Served for both the cancel and the refund dictionaries; in the reason popup the entries sit
     * at positions 0 and 1.
     */
    static final String REASONS = "[{\"id\":\"r1\",\"code\":\"c1\",\"name\":\"不想要了\"},{\"id\":\"r2\",\"code\":\"c2\",\"name\":\"地址填错了\"}]";

    /**
     * Clearing the login-info and unread-count paths drops any answer set for them before the home
     * page asks. Tapping tv_order then switches MainActivity to the Orders tab, whose list gets
     * ORDERS.
     */
    MainActivity openOrders() throws Exception {
        loadStartData();
        login("tok-1");
        backend.clearData("xfx/selfLoginInfo");
        backend.clearData("common/pc/sysMessage/selfUnreadCount");
        backend.setData("common/order/pageList", ORDERS);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_order));
        return main;
    }

    /**
     * The orderId extra is always o1, whatever id the served JSON holds; tests check the id in the
     * detail request.
     */
    OrderDetailActivity openDetail(String orderJson) {
        backend.setData("common/order/detail", orderJson);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "o1");
        return start(OrderDetailActivity.class, intent);
    }

    /**
     * Looks in the OrderFragment's child fragments for the tab whose "type" argument matches, with
     * 0 as the all-orders tab in these tests. An AssertionError naming the type makes a missing
     * tab fail plainly.
     */
    public static Fragment tab(MainActivity main, int type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                for (Fragment t : f.getChildFragmentManager().getFragments()) {
                    if (t.getArguments().getInt("type") == type) return t;
                }
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The list laid out tall enough to hold every row. */
    public static RecyclerView list(View root) {
        // Takes either the list itself or a view that holds R.id.rv. Width is fixed at 1080 and
        // height may grow to 20000, so every row is bound and has a holder; rows that were never
        // laid out have no holder.
        RecyclerView rv = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    public static View row(View root, int position) {
        // Throws NullPointerException when the position has no bound row, for example past the
        // adapter count.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown view with exactly this text. */
    static TextView text(View root, String s) {
        // Depth-first search in child order that returns the first match, or null when nothing
        // matches.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && s.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View popup() {
        // Robolectric keeps the last popup the app showed; the assert fails with a message rather
        // than with a null content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.getContentView();
    }

    /**
     * Each call re-reads popup(), so both taps land on the latest popup: first the reason's
     * checkbox at position, then the confirm button.
     */
    void pickReason(int position) {
        click(row(popup(), position).findViewById(R.id.cb));
        click(popup().findViewById(R.id.tv_sure));
    }

    /** A pull down (or up, for more) on the list; idle() then lets the request through. */
    public static void pull(View refresh, boolean more) {
        // SmartRefreshLayout runs its refresh or load-more animation on the main looper, and
        // idling three seconds of looper time lets it reach the point where it fires the request.
        if (more) ((SmartRefreshLayout) refresh).autoLoadMore(); else ((SmartRefreshLayout) refresh).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    void drag(View refresh, boolean more) {
        // The extra idle() lets the answer reach the list adapter before the test counts rows.
        pull(refresh, more);
        idle();
    }

    JsonObject body(String path) {
        return backend.lastRequest(path).bodyJson();
    }

    @Test
    public void orderTabsListTheirOrdersWithRefreshAndPaging() throws Exception {
        // A full first page of ten paid orders, p0 to p9.
        StringBuilder ten = new StringBuilder("{\"data\":[");
        for (int i = 0; i < 10; i++) ten.append(i > 0 ? "," : "").append(order("p" + i, "paid", "xfxDelivery", ""));
        MainActivity main = openOrders();
        View all = tab(main, 0).getView();
        assertEquals(2, list(all).getAdapter().getItemCount());
        String shown = screenText(row(all, 0)) + screenText(row(all, 1));
        assertTrue(shown, shown.contains("待付款") && shown.contains("¥18.50") && shown.contains("共2件") && shown.contains("取消订单") && shown.contains("立即支付"));
        assertTrue(shown, shown.contains("二号面馆") && shown.contains("已评价") && shown.contains("自提时间:11:00") && shown.contains("查看评价"));
        // The all-orders tab sends no orderStatus at all.
        assertFalse(backend.lastRequest("/common/order/pageList").bodyJson().has("orderStatus"));

        // Each status tab sends its own orderStatus: the awaiting-delivery tab sends arriving and
        // the after-sales tab sends refund.
        click(text(main.getWindow().getDecorView(), "待收货"));
        assertEquals("arriving", body("/common/order/pageList").get("orderStatus").getAsString());
        click(text(main.getWindow().getDecorView(), "售后"));
        assertEquals("refund", body("/common/order/pageList").get("orderStatus").getAsString());
        click(text(main.getWindow().getDecorView(), "全部"));

        // Page 1 now gets the ten orders and the pageIndex 2 key gets the two of ORDERS.
        backend.setData("common/order/pageList", ten.append("]}").toString());
        backend.setData("common/order/pageList?pageIndex=2", ORDERS);
        View refresh = all.findViewById(R.id.smart_refresh);
        // A refresh asks for pageIndex 1 and replaces the rows, which gives 10; loading more asks
        // for pageIndex 2 and appends, 10 + 2 = 12.
        drag(refresh, false);
        assertEquals(1, body("/common/order/pageList").get("pageIndex").getAsInt());
        assertEquals(10, list(all).getAdapter().getItemCount());
        drag(refresh, true);
        assertEquals(2, body("/common/order/pageList").get("pageIndex").getAsInt());
        assertEquals(12, list(all).getAdapter().getItemCount());

        // A failed refresh shows the server's message as a toast and keeps the 12 rows already
        // shown.
        backend.setError("common/order/pageList", 500, "服务器繁忙", "");
        drag(refresh, false);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list(all).getAdapter().getItemCount());
    }

    @Test
    public void anOrderOpensItsDetailWithStatusGroupBuyAndDelivery() throws Exception {
        MainActivity main = openOrders();
        // This detail adds a groupNo, wx pay type, a remark and tableware 2. The expected texts
        // are the paid status with its group-buy suffix, the platform-delivery label, the rider
        // arrival time, the address over the contact, the WeChat pay label and 2份.
        backend.setData("common/order/detail", order("o1", "paid", "xfxDelivery", ",\"groupNo\":\"g1\",\"orderNo\":\"0\",\"payType\":\"wx\",\"payTime\":\"2024-05-01 11:00\",\"remarks\":\"少辣\",\"tableware\":\"2\""));
        click(row(tab(main, 0).getView(), 0));
        Activity detail = startNext(main);
        assertTrue(detail instanceof OrderDetailActivity);
        // The detail request carries the id of the row that was tapped.
        assertEquals("o1", body("/common/order/detail").get("id").getAsString());
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("商家待接单(拼单中)") && shown.contains("蜂侠配送") && shown.contains("约12:30送达"));
        assertTrue(shown, shown.contains("3号楼301\n王同学 13600000000") && shown.contains("微信支付") && shown.contains("少辣") && shown.contains("2份"));
        assertTrue(shown, shown.contains("红烧肉盖饭") && shown.contains("¥18.50") && shown.contains("申请退款"));
    }

    @Test
    public void detailShowsSelfPickupAndAFinishedGroupBuy() throws Exception {
        // A self-pickup order with status arrived and a group shows the finished-group suffix and
        // a pickup block with the table number above the name and phone. The delivery-time and
        // rider rows are hidden.
        Activity detail = openDetail(order("o1", "arrived", "selfTake", ",\"groupNo\":\"g1\",\"selfTakeInfo\":{\"takeTime\":\"11:00\",\"tableNum\":\"8\",\"personName\":\"张三\",\"phone\":\"139\"}"));
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("待评价(已拼成)") && shown.contains("自提信息") && shown.contains("餐桌号:8\n张三 139") && shown.contains("去评价"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_peisong_time).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_rider).getVisibility());
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() throws Exception {
        MainActivity main = openOrders();
        backend.setData("common/rbac/sysDict/compatible/list?typeCode=orderCancel", REASONS);
        // On an unpaid row tv_1 is cancel, and it first fetches the orderCancel dictionary for the
        // popup.
        click(row(tab(main, 0).getView(), 0).findViewById(R.id.tv_1));
        assertEquals("orderCancel", body("/common/rbac/sysDict/compatible/list").get("typeCode").getAsString());
        assertTrue(screenText(popup()).contains("选择取消原因\n不想要了\n地址填错了"));
        // Confirming with no reason ticked only shows a toast, and no magOrder request goes out.
        click(popup().findViewById(R.id.tv_sure));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("/common/order/magOrder"));

        // Counting list requests first lets the reload after a successful cancel show as exactly
        // one more.
        int lists = backend.getRequests("/common/order/pageList").size();
        // Position 1 is the second reason, and its name is sent as remarks.
        pickReason(1);
        JsonObject sent = body("/common/order/magOrder");
        assertEquals("cancel", sent.get("orderStatus").getAsString());
        assertEquals("o1", sent.get("id").getAsString());
        assertEquals("地址填错了", sent.get("remarks").getAsString());
        assertEquals(lists + 1, backend.getRequests("/common/order/pageList").size());
    }

    @Test
    public void payAnUnpaidOrderWithAlipay() throws Exception {
        MainActivity main = openOrders();
        // magOrder answers with a quoted string, which reaches Alipay's PayTask as the order to
        // pay.
        backend.setData("common/order/magOrder", "\"alipay-order-o1\"");
        // On an unpaid row tv_2 is pay. It asks xfx/compatible/txMag before the pay sheet opens
        // showing 18.5.
        click(row(tab(main, 0).getView(), 0).findViewById(R.id.tv_2));
        assertNotNull(backend.lastRequest("/xfx/compatible/txMag"));
        assertTrue(screenText(popup()).contains("¥18.5"));
        // ll_alypay picks Alipay; paying sends status paid, an idList holding only o1, and payType
        // ali.
        click(popup().findViewById(R.id.ll_alypay));
        click(popup().findViewById(R.id.tv_pay));
        JsonObject sent = body("/common/order/magOrder");
        assertEquals("paid", sent.get("orderStatus").getAsString());
        assertEquals("[\"o1\"]", sent.get("idList").toString());
        assertEquals("ali", sent.get("payType").getAsString());
        // idle() lets the PayTask call return. PayTask records each order it receives, and unless
        // a result is set it answers unpaid, which the app shows as a cancellation.
        idle();
        assertEquals("alipay-order-o1", PayTask.getOrders().get(PayTask.getOrders().size() - 1));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        int lists = backend.getRequests("/common/order/pageList").size();
        // Code 9000 makes the next PayTask call succeed. Only tv_pay is tapped this time, and
        // Alipay handles the payment without being picked.
        PayTask.setNextResult("9000", "ok", "");
        click(row(tab(main, 0).getView(), 0).findViewById(R.id.tv_2));
        click(popup().findViewById(R.id.tv_pay));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A paid order makes the Orders list load again.
        assertTrue(backend.getRequests("/common/order/pageList").size() > lists);
    }

    @Test
    public void askForARefundWithAReason() throws Exception {
        // On a paid order's detail page tv_2 is refund, and it fetches the refundReason
        // dictionary.
        Activity detail = openDetail(order("o1", "paid", "xfxDelivery", ""));
        backend.setData("common/rbac/sysDict/compatible/list?typeCode=refundReason", REASONS);
        // While magOrder is refused, the detail is not fetched again, so the detail request count
        // stays at the one made on start.
        backend.setError("common/order/magOrder", 500, "商家已接单，不能退款", "");
        click(detail.findViewById(R.id.tv_2));
        assertTrue(screenText(popup()).contains("选择退款原因"));
        pickReason(0);
        assertEquals("商家已接单，不能退款", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.getRequests("/common/order/detail").size());

        // With the error cleared the refund goes through, and the detail fetched again now reports
        // refunding.
        backend.clearData("common/order/magOrder");
        backend.setData("common/order/detail", order("o1", "refunding", "xfxDelivery", ""));
        click(detail.findViewById(R.id.tv_2));
        pickReason(0);
        JsonObject sent = body("/common/order/magOrder");
        assertEquals("refunding", sent.get("orderStatus").getAsString());
        assertEquals("不想要了", sent.get("remarks").getAsString());
        assertTrue(screenText(detail).contains("退款申请中"));
    }

    @Test
    public void deleteAFinishedOrderFromTheListAndTheDetail() throws Exception {
        MainActivity main = openOrders();
        View all = tab(main, 0).getView();
        // Row 1 is o2, which is reviewed, so its tv_1 is delete behind a confirm popup. tv_yes
        // sends remove with id o2, and the adapter drops from 2 rows to 1.
        click(row(all, 1).findViewById(R.id.tv_1));
        assertTrue(screenText(popup()).contains("确定删除订单?"));
        click(popup().findViewById(R.id.tv_yes));
        assertEquals("o2", body("/common/order/remove").get("id").getAsString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(all).getAdapter().getItemCount());

        // A cancelled order can also be deleted from its detail page, which then finishes with
        // RESULT_OK.
        Activity detail = openDetail(order("o1", "cancel", "xfxDelivery", ""));
        assertTrue(screenText(detail).contains("已取消"));
        click(detail.findViewById(R.id.tv_1));
        click(popup().findViewById(R.id.tv_yes));
        assertEquals("o1", body("/common/order/remove").get("id").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void callTheShopCustomerServiceAndTheRider() throws Exception {
        openOrders(); // the home page saves the customer service phone
        // In status grabbed the detail names the rider. tv_1 dials the shop's phone and tv_2 the
        // customer-service number that the home page saved. tv_rider_phone dials riderInfo's
        // phone. Each goes through a confirm popup and a started activity with a tel: URI.
        Activity detail = openDetail(order("o1", "grabbed", "xfxDelivery", ""));
        assertTrue(screenText(detail).contains("正在为您配送,蜂侠:李骑手"));
        click(detail.findViewById(R.id.tv_1));
        assertTrue(screenText(popup()).contains("确定致电商家?"));
        click(popup().findViewById(R.id.tv_yes));
        assertEquals("tel:010-1", shadowOf(detail).getNextStartedActivity().getData().toString());
        click(detail.findViewById(R.id.tv_2));
        click(popup().findViewById(R.id.tv_yes));
        assertEquals("tel:13800000000", shadowOf(detail).getNextStartedActivity().getData().toString());
        click(detail.findViewById(R.id.tv_rider_phone));
        click(popup().findViewById(R.id.tv_yes));
        assertEquals("tel:13700000000", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void rateAnOrderWithStarsRiderLabelsTextAndAPhoto() throws Exception {
        MainActivity main = openOrders();
        // A refresh puts a single arrived order in row 0, so its tv_2 opens the rating page. The
        // riderEvaluation dictionary has one good label and two bad ones.
        backend.setData("common/order/pageList", "{\"data\":[" + order("o1", "arrived", "xfxDelivery", "") + "]}");
        backend.setData("common/order/detail", order("o1", "arrived", "xfxDelivery", ""));
        backend.setData("common/rbac/sysDict/compatible/list?typeCode=riderEvaluation", "[{\"id\":\"d1\",\"code\":\"good1\",\"name\":\"准时\"},{\"id\":\"d2\",\"code\":\"bad1\",\"name\":\"超时\"},{\"id\":\"d3\",\"code\":\"bad2\",\"name\":\"态度差\"}]");
        drag(tab(main, 0).getView().findViewById(R.id.smart_refresh), false);
        click(row(tab(main, 0).getView(), 0).findViewById(R.id.tv_2));
        Activity rate = startNext(main);
        assertTrue(rate instanceof OrderEvaluateActivity);
        assertEquals("o1", body("/common/order/detail").get("id").getAsString());
        // The rating page fetches the detail of o1 and shows the rider's name and the good-tier
        // labels.
        assertTrue(screenText(rate).contains("李骑手") && screenText(rate).contains("准时"));

        ((BaseRatingBar) rate.findViewById(R.id.rating_bar_shop)).setRating(4);
        ((BaseRatingBar) rate.findViewById(R.id.rating_bar_package)).setRating(3);
        ((BaseRatingBar) rate.findViewById(R.id.rating_bar_weidao)).setRating(1);
        // Ticking a good label and then switching to rb_cha, the bad tier, drops that pick. Row 1
        // of the bad tier is 态度差, so riderRemarks carries only that label, and rb_cha gives
        // riderStar 1.
        click(row(rate.findViewById(R.id.rv_rider_label), 0).findViewById(R.id.cb_item));
        click(rate.findViewById(R.id.rb_cha));
        // the new tier starts with no label ticked, as its row boxes show
        assertFalse(((CheckBox) row(rate.findViewById(R.id.rv_rider_label), 0).findViewById(R.id.cb_item)).isChecked());
        click(row(rate.findViewById(R.id.rv_rider_label), 1).findViewById(R.id.cb_item));
        ((EditText) rate.findViewById(R.id.et_des)).setText("味道不错");
        // The picked photo is a three-byte temp file, handed to the picture selector's result
        // listener as if it had been chosen in its gallery.
        File photo = File.createTempFile("dish", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        click(row(rate.findViewById(R.id.rv_img), 0).findViewById(R.id.tv_add));
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // Calling onResultCallListener directly delivers the pick without the selector screen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        click(rate.findViewById(R.id.tv_commit));

        JsonObject sent = body("/common/order/magOrder");
        assertEquals("reviewed", sent.get("orderStatus").getAsString());
        assertEquals("o1", sent.get("id").getAsString());
        JsonObject review = sent.getAsJsonObject("orderReview");
        // imgList is taken out before the comparison because its file path has a generated name,
        // so only its prefix is checked. The rest maps the bars as shop 4 to totalStar, package 3
        // to packStar and taste 1 to tasteStar, all sent as strings.
        String path = review.remove("imgList").getAsJsonArray().get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(path, path.startsWith("oss/xfx-member/comment/"));
        assertEquals("{\"packStar\":\"3\",\"remarks\":\"味道不错\",\"riderRemarks\":\"态度差\",\"riderStar\":\"1\",\"tasteStar\":\"1\",\"totalStar\":\"4\"}", review.toString());
        // Exactly one object was stored, the one uploaded photo.
        assertEquals(1, backend.getObjectPaths().size());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
    }

    @Test
    public void riderLabelsAreOfferedOnlyForPlatformDelivery() throws Exception {
        // A self-pickup order opened straight on the rating page shows the shop's name and hides
        // the rider block.
        backend.setData("common/order/detail", order("o1", "arrived", "selfTake", ""));
        Activity rate = start(OrderEvaluateActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class).putExtra("orderId", "o1"));
        assertTrue(screenText(rate).contains("一号食堂小炒"));
        assertEquals(View.GONE, rate.findViewById(R.id.ll_rider_evaluate).getVisibility());
    }

    @Test
    public void seeTheReviewILeft() throws Exception {
        Activity detail = openDetail(order("o1", "reviewed", "xfxDelivery", ""));
        // A review with total 5, package 3, taste 1 and rider 5, two rider labels and two images.
        backend.setData("common/order/orderReview/compatible/detail", "{\"shopName\":\"一号食堂小炒\",\"createDate\":\"2024-05-01 12:30\",\"remarks\":\"味道不错\",\"riderRemarks\":\"准时,态度好\","
                + "\"totalStar\":5,\"packStar\":3,\"tasteStar\":1,\"riderStar\":5,\"riderInfo\":{\"name\":\"李骑手\"},\"imgList\":[{\"fileUrl\":\"a.jpg\"},{\"fileUrl\":\"b.jpg\"}]}");
        click(detail.findViewById(R.id.tv_2));
        Activity look = startNext(detail);
        assertTrue(look instanceof OrderLookEvaluateActivity);
        // The review request is keyed by orderId, not id.
        assertEquals("o1", body("/common/order/orderReview/compatible/detail").get("orderId").getAsString());
        String shown = screenText(look);
        // The star words follow the numbers: 5 shows 超赞, 3 shows 一般 and 1 shows 非常差. riderRemarks
        // is split at its comma into two labels, rider star 5 checks rb_nice, and the submit area
        // is hidden.
        assertTrue(shown, shown.contains("查看评价") && shown.contains("超赞\n") && shown.contains("一般") && shown.contains("非常差") && shown.contains("味道不错"));
        assertTrue(shown, shown.contains("李骑手") && shown.contains("2024-05-01 12:30送达") && shown.contains("准时") && shown.contains("态度好"));
        assertTrue(((android.widget.RadioButton) look.findViewById(R.id.rb_nice)).isChecked());
        assertEquals(2, list(look.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        assertEquals(View.GONE, look.findViewById(R.id.ll_commit).getVisibility());
    }

    @Test
    public void openTheShopAgainFromTheListAndTheDetail() throws Exception {
        MainActivity main = openOrders();
        // In o2's row the name was replaced but the shop id is still shop-1, and the
        // MerchantActivity intent carries it as "id".
        click(row(tab(main, 0).getView(), 1).findViewById(R.id.tv_merchant_name));
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("shop-1", shop.getStringExtra("id"));
        Activity detail = openDetail(order("o1", "arrived", "xfxDelivery", ""));
        // From the detail page the shop page opens and shows its menu.
        click(detail.findViewById(R.id.tv_shop_name));
        Activity merchant = startNext(detail);
        assertTrue(merchant instanceof MerchantActivity);
        assertTrue(screenText(merchant).contains("红烧肉盖饭"));
    }
}
