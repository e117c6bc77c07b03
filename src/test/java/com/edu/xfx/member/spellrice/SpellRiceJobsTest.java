/*
 * Covers the group-buying flow: browsing group goods by meal type, opening an item, choosing to
 * buy alone, start a group or join one, adding more goods from the same shop to a group cart,
 * searching, and the spec sheet. goods builds canned item JSON, LUNCH and GROUPS are reusable
 * replies, and openItem loads a detail screen for goods-1 of shop-1. Tests tap real views and read
 * the latest popup window for the spec sheet. They then check the intents sent to
 * OrderCommitActivity and the JSON bodies the backend received. Prices shown are the goods price
 * times val divided by ten, so 20 at 8.5 shows 17.00.
 */
package com.edu.xfx.member.spellrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.circle.CircleTest;
import com.edu.xfx.member.ui.spellrice.SendSpellRiceActivity;
import com.edu.xfx.member.ui.spellrice.SendSpellRiceDetailActivity;
import com.edu.xfx.member.ui.spellrice.SendSpellRiceFragment;
import com.edu.xfx.member.ui.spellrice.SpellRiceJoinInActivity;
import com.edu.xfx.member.ui.spellrice.SpellRiceSearchActivity;
import com.edu.xfx.member.ui.spellrice.SpellRiceShopMoreProductActivity;
import com.edu.xfx.member.ui.spellrice.SpellRiceJoinInDetailActivity;
import com.edu.xfx.member.ui.spellrice.SpellRiceJoinInFragment;

import com.edu.xfx.member.ui.order.OrderCommitActivity;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Group buying. */
public class SpellRiceJobsTest extends CircleTest {

    /**
     * Builds one group-goods entry. The wrapper id is "r" plus the goods id, relId and the inner
     * goods id are the plain id, and val is the discount in tenths. The price is set on the
     * default spec. The image path starts with the token IMG, so callers can swap in a real base
     * URL.
     */
    static String goods(String id, String name, double price, double val, String parentId) {
        return "{\"id\":\"r" + id + "\",\"relId\":\"" + id + "\",\"parentId\":\"" + parentId + "\",\"count\":\"12\",\"val\":" + val + ",\"goods\":{\"id\":\"" + id
                + "\",\"shopId\":\"shop-1\",\"name\":\"" + name + "\",\"shopName\":\"一号食堂小炒\",\"arrivedTime\":\"30\",\"avgTotalStar\":\"4.8\",\"monthSale\":\"40\",\"totalSale\":\"300\","
                + "\"img\":{\"fileUrl\":\"IMG/" + id + ".jpg\"},\"defaultSpec\":{\"id\":\"spec-" + id + "\",\"goodsPrice\":" + price + "}}}";
    }

    /**
     * Three lunch dishes, all under parent 24974. The detail tests rely on this order: goods-1 at
     * 20×0.85=17.00, goods-2 at 16×0.9=14.40 and goods-3 at 10×0.8=8.00.
     */
    static final String LUNCH = "{\"data\":[" + goods("goods-1", "黄焖鸡", 20, 8.5, "24974") + "," + goods("goods-2", "鱼香肉丝", 16, 9, "24974") + "," + goods("goods-3", "酸辣粉", 10, 8, "24974") + "]}";
    /**
     * Two pages of open groups, each with one order from shop-1: G1 with one dish and G2 with
     * another. Both start at the same fixed time and last 30.
     */
    static final String GROUPS = "{\"data\":[{\"list\":[{\"id\":\"o1\",\"groupNo\":\"G1\",\"groupTime\":30,\"groupStart\":\"2099-01-01 12:00:00\",\"acount\":{\"nickname\":\"阿强\"},"
            + "\"shop\":{\"id\":\"shop-1\",\"name\":\"一号食堂小炒\",\"groupCount\":\"5\",\"fileList\":[]},\"itemList\":[{\"goodsName\":\"黄焖鸡\",\"count\":1}]}]},"
            + "{\"list\":[{\"id\":\"o2\",\"groupNo\":\"G2\",\"groupTime\":30,\"groupStart\":\"2099-01-01 12:00:00\",\"acount\":{\"nickname\":\"阿珍\"},"
            + "\"shop\":{\"id\":\"shop-1\",\"name\":\"一号食堂小炒\",\"groupCount\":\"5\",\"fileList\":[]},\"itemList\":[{\"goodsName\":\"酸辣粉\",\"count\":1}]}]}]}";

    @Test
    public void browseGroupBuyGoodsByCategoryWithOpenGroupsOnTop() throws Exception {
        // The startup data gives a signed-in school context, and later asserts expect edu-1 from
        // it.
        loadStartData();
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods", LUNCH);
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods?parentId=24975", "{\"data\":[" + goods("goods-9", "烤肉饭", 25, 9, "24975") + "]}");
        // Two meal types. The first one (24974) is the tab shown at start, which is why groupList
        // is first asked for 24974.
        backend.setData("common/pc/eduAgencyRel/compatible/getListByV?relType=groupType", "[{\"id\":24974,\"remarks\":\"午餐\"},{\"id\":24975,\"remarks\":\"晚餐\"}]");
        backend.setData("common/order/compatible/groupList", GROUPS);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_spell_rice_more));
        SendSpellRiceActivity spellRice = (SendSpellRiceActivity) startNext(main);
        String text = screenText(spellRice);
        // 17.00 is goods-1's 20 at a discount of 8.5, so both the discounted price and the open
        // groups from both pages appear on the first tab.
        assertTrue(text.contains("午餐") && text.contains("晚餐") && text.contains("黄焖鸡") && text.contains("鱼香肉丝") && text.contains("17.00") && text.contains("阿强") && text.contains("阿珍"));
        assertEquals("24974", backend.lastRequest("common/order/compatible/groupList").bodyJson().get("groupTypeId").getAsString());

        // Switching tabs reloads goods with the tab's id as parentId, so the dinner-only dish
        // appears.
        click(viewWithText(spellRice.getWindow().getDecorView(), "晚餐"));
        assertEquals("24975", backend.lastRequest("common/pc/eduAgencyRel/compatible/groupGoods").bodyJson().get("parentId").getAsString());
        assertTrue(screenText(spellRice).contains("烤肉饭"));

        RecyclerView lunch = page(spellRice, SendSpellRiceFragment.class).findViewById(R.id.rv);
        click(row(lunch, 2));                                   // row 0 is the open-groups strip
        Intent detail = shadowOf(spellRice).getNextStartedActivity();
        assertEquals(SendSpellRiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 2 holds goods-2 because row 0 is the open-groups strip and row 1 is goods-1. The
        // detail screen is opened with the relId of the tapped dish.
        assertEquals("goods-2", detail.getStringExtra("relId"));
        // Row 1 of the nested groups list is the G2 order, and tapping it passes its groupNo on.
        click(row(row(lunch, 0).findViewById(R.id.rv_spell_rice), 1));
        assertEquals("G2", shadowOf(spellRice).getNextStartedActivity().getStringExtra("groupNo"));
        click(row(lunch, 0).findViewById(R.id.ll_more_spell_rice));
        assertEquals(SpellRiceJoinInActivity.class.getName(), shadowOf(spellRice).getNextStartedActivity().getComponent().getClassName());

        // When the meal types cannot load, the screen shows the backend's message as a toast.
        backend.setError("common/pc/eduAgencyRel/compatible/getListByV?relType=groupType", 500, "学校未开通拼饭", "");
        start(SendSpellRiceActivity.class);
        assertEquals("学校未开通拼饭", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Registers the replies keyed by shopId and relId that a detail screen for goods-1 asks for,
     * then starts it with those two extras. goods-1's image path is rewritten to the backend's
     * /oss/xfx-member path so the share test can fetch it.
     */
    SendSpellRiceDetailActivity openItem() {
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods?shopId=shop-1", LUNCH.replace("IMG", backend.getBaseUrl() + "/oss/xfx-member"));
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods?shopId=shop-1&relId=goods-1", "{\"data\":[" + goods("goods-1", "黄焖鸡", 20, 8.5, "24974").replace("IMG", backend.getBaseUrl() + "/oss/xfx-member") + "]}");
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods?shopId=shop-1&relId=goods-2", "{\"data\":[" + goods("goods-2", "鱼香肉丝", 16, 9, "24974") + "]}");
        backend.setData("common/order/compatible/groupList?shopId=shop-1", GROUPS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendSpellRiceDetailActivity.class).putExtra("shopId", "shop-1").putExtra("relId", "goods-1");
        return start(SendSpellRiceDetailActivity.class, intent);
    }

    @Test
    public void openItemPriceDiscountGroupsOtherGoodsAndShareToWechat() throws Exception {
        // Serves the goods-1 image at the path that openItem's rewritten URL points to.
        putImage(backend.getBaseUrl(), "xfx-member/goods-1.jpg");
        SendSpellRiceDetailActivity item = openItem();
        String text = screenText(item);
        // The item shows its discounted 17.00, the 8.5 discount label, the original 20.00, the
        // sold count of 12 from the goods JSON, and the owners of both open groups.
        assertTrue(text, text.contains("黄焖鸡") && text.contains("17.00") && text.contains("8.5折 减后价") && text.contains("20.00") && text.contains("已拼12份") && text.contains("阿强") && text.contains("阿珍"));
        // The other-goods list shows all three LUNCH dishes, including the one already open.
        assertEquals(3, ((RecyclerView) item.findViewById(R.id.rv_more_product)).getAdapter().getItemCount());
        assertShowsImages(item, R.id.img_back, R.id.img_share);

        ShadowLog.clear();
        click(item.findViewById(R.id.img_share));
        // Sharing loads the image and hands a card to the WeChat SDK on other threads. The loop
        // idles up to 50 times until that SDK logs something.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty(); i++) {
            idle();
        }
        // The shared card's image was fetched from the backend with GET.
        assertEquals("GET", backend.lastRequest("oss/xfx-member/goods-1.jpg").method);
        // the card reaches WeChat's SDK, which turns it down: WeChat is not installed here
        assertEquals("sendReq failed for wechat app signature check failed", ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").get(0).msg);

        click(row(item.findViewById(R.id.rv_more_product), 1));
        assertEquals("goods-2", backend.lastRequest("common/pc/eduAgencyRel/compatible/groupGoods").bodyJson().get("relId").getAsString());
        // Picking another dish reloads the screen by its relId, and its price becomes
        // 16×0.9=14.40.
        assertTrue(screenText(item).contains("鱼香肉丝") && screenText(item).contains("14.40"));

        // A failed reload of the item shows the backend's message as a toast.
        backend.setError("common/pc/eduAgencyRel/compatible/groupGoods?shopId=shop-1&relId=goods-1", 500, "商品已下架", "");
        click(row(item.findViewById(R.id.rv_more_product), 0));
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
    }

    /** Sets the count in the open spec sheet and confirms; returns the checkout it asks for. */
    Intent confirm(Activity from, int count) throws Exception {
        // The spec sheet is the latest popup window. tv_add inside handle_goods raises the count
        // once per tap.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < count; i++) {
            click(sheet.findViewById(R.id.handle_goods).findViewById(R.id.tv_add));
        }
        click(sheet.findViewById(R.id.tv_commit));
        // Peeks the checkout intent so callers can inspect it without consuming it.
        return shadowOf(from).peekNextStartedActivityForResult().intent;
    }

    /**
     * All text in the latest popup, used to check the sheet's title and price.
     */
    static String sheetText() {
        return screenText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    @Test
    public void buyAloneStartAGroupOrJoinOneThenCheckOut() throws Exception {
        SendSpellRiceDetailActivity item = openItem();
        // Buy alone opens the sheet at the full price of 20.00 with no discount.
        click(item.findViewById(R.id.ll_single_bug));
        assertTrue(sheetText().contains("单独购买") && sheetText().contains("¥20.00"));
        click(popupView(R.id.tv_commit));
        // Committing before signing in is refused with a login toast, and no checkout starts.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login("tok-1");
        click(popupView(R.id.tv_commit));
        // After signing in, a count of zero is refused before any checkout starts.
        assertEquals("请添加数量", ShadowToast.getTextOfLatestToast());
        Intent alone = confirm(item, 1);
        assertEquals(OrderCommitActivity.class.getName(), alone.getComponent().getClassName());
        // Buying alone sends spellRiceNum 0 and a discount of 0 on the order line, so checkout
        // charges the full price.
        assertEquals(0, alone.getIntExtra("spellRiceNum", -1));
        JsonObject line = new Gson().toJsonTree(alone.getSerializableExtra("orderPreMapEntityList")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(0d, line.get("discount").getAsDouble(), 0);
        assertEquals("spec-goods-1", line.get("goodsSpecId").getAsString());

        click(item.findViewById(R.id.ll_spell_rice_bug));
        // Starting a group shows the discounted 17.00 and sends spellRiceNum 1 with the item's
        // meal type id.
        assertTrue(sheetText().contains("发起拼单") && sheetText().contains("¥17.00"));
        Intent start = confirm(item, 1);
        assertEquals(1, start.getIntExtra("spellRiceNum", -1));
        assertEquals("24974", start.getStringExtra("groupTypeId"));

        // Tapping an open group opens the sheet in join mode for that group.
        click(row(item.findViewById(R.id.rv_now_spell_rice), 0));
        assertTrue(sheetText().contains("直接拼成"));
        // Joining with two portions sends spellRiceNum 2 and the joined group's number G1.
        Intent join = confirm(item, 2);
        assertEquals(2, join.getIntExtra("spellRiceNum", -1));
        assertEquals("G1", join.getStringExtra("groupNo"));

        backend.setData("common/pc/receAddr/getSelfList", "[{\"id\":\"addr-1\",\"isDefault\":true,\"location\":\"3号楼201\",\"contractor\":\"小王\",\"phone\":\"13800000003\"}]");
        backend.setData("common/order/pre", "[{\"shopId\":\"shop-1\",\"shopName\":\"一号食堂小炒\",\"deliveryMode\":\"xfxDelivery\",\"payment\":34,\"itemList\":[{\"goodsSpecId\":\"spec-goods-1\",\"goodsName\":\"黄焖鸡\",\"count\":2,\"goodsPrice\":20,\"discount\":8.5}]}]");
        // Starts checkout with the join intent itself, so it receives the same extras the detail
        // screen built.
        Activity checkout = start(OrderCommitActivity.class, join);
        // The pre-order request carries the group discount of 8.5 from the order line.
        assertEquals(8.5, backend.lastRequest("common/order/pre").bodyJson().getAsJsonArray("itemList").get(0).getAsJsonObject().get("discount").getAsDouble(), 0);
        click(checkout.findViewById(R.id.tv_commit));
        // The submit body is a JSON array of orders. The first one carries the group number, the
        // meal type and the default address addr-1.
        JsonObject order = JsonParser.parseString(backend.lastRequest("common/order/submit").bodyText()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("G1", order.get("groupNo").getAsString());
        assertEquals("24974", order.get("groupTypeId").getAsString());
        assertEquals("addr-1", order.get("receAddrId").getAsString());
    }

    @Test
    public void moreGoodsOfTheShopWithAGroupCartThenCheckOut() throws Exception {
        login("tok-1");
        SendSpellRiceDetailActivity item = openItem();
        click(item.findViewById(R.id.ll_spell_rice_bug));
        // tv_add here is the add-to-cart button of the spec sheet. It opens the shop's goods list
        // instead of a checkout.
        click(popupView(R.id.tv_add));                               // 加购 in the spec sheet
        Activity more = startNext(item);
        assertTrue(more instanceof SpellRiceShopMoreProductActivity);
        // Opening the group cart first clears the user's group cart (isGroup 1), so the cart
        // starts empty.
        assertEquals("1", backend.lastRequest("common/pc/shoppingCart/delSelf").bodyJson().get("isGroup").getAsString());
        String text = screenText(more);
        assertTrue(text.contains("黄焖鸡") && text.contains("鱼香肉丝") && text.contains("¥17.00"));
        assertShowsImages(more, R.id.img_back, R.id.img_shop_cart, R.id.img_good_close);

        click(more.findViewById(R.id.tv_commit));                    // empty cart: nothing happens
        // Committing with an empty cart starts no activity.
        assertNull(shadowOf(more).getNextStartedActivity());
        // From now on the cart reload returns two portions of goods-1, so the later commit has
        // something to check out.
        backend.setData("common/pc/shoppingCart/getSelfList", "[{\"shop\":{\"id\":\"shop-1\"},\"shoppingCartList\":[{\"id\":\"c1\",\"count\":2,\"goods\":{\"id\":\"goods-1\",\"name\":\"黄焖鸡\",\"img\":{},\"defaultSpec\":{\"id\":\"spec-goods-1\",\"goodsPrice\":20}}}]}]");
        RecyclerView rv = more.findViewById(R.id.rv);
        // view_join_goods on row 0 adds that dish to the group cart.
        click(row(rv, 0).findViewById(R.id.view_join_goods));
        // Moves the main looper ahead one second and then idles, so delayed main-thread work and
        // the backend reply are handled before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        JsonObject added = JsonParser.parseString(backend.lastRequest("common/pc/shoppingCart/editById").bodyText()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("spec-goods-1", added.get("goodsSpecId").getAsString());
        assertEquals(1, added.get("isGroup").getAsInt());
        // The cart line is marked isGroup 1, and its remarks hold the item's discount as text.
        assertEquals("8.5", added.get("remarks").getAsString());
        // After a successful add the group cart is reloaded, again filtered by isGroup 1.
        assertEquals("1", backend.lastRequest("common/pc/shoppingCart/getSelfList").bodyJson().get("isGroup").getAsString());

        click(more.findViewById(R.id.tv_commit));
        Intent checkout = shadowOf(more).peekNextStartedActivityForResult().intent;
        assertEquals(OrderCommitActivity.class.getName(), checkout.getComponent().getClassName());
        // spellRiceNum is the number of portions in the cart (2), and the meal type comes from the
        // item that opened this screen.
        assertEquals(2, checkout.getIntExtra("spellRiceNum", 0));
        assertEquals("24974", checkout.getStringExtra("groupTypeId"));
        JsonObject line = new Gson().toJsonTree(checkout.getSerializableExtra("orderPreMapEntityList")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(2, line.get("count").getAsInt());
        assertEquals(8.5, line.get("discount").getAsDouble(), 0);

        backend.setError("common/pc/shoppingCart/editById", 500, "库存不足", "");   // refused: the cart is not reloaded
        int loads = backend.getRequests("common/pc/shoppingCart/getSelfList").size();
        click(row(rv, 1).findViewById(R.id.view_join_goods));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        // The refused add still sent a request, making two editById calls in total.
        assertEquals(2, backend.getRequests("common/pc/shoppingCart/editById").size());
        // The cart list was not requested again, so its request count is unchanged.
        assertEquals(loads, backend.getRequests("common/pc/shoppingCart/getSelfList").size());
    }

    @Test
    public void groupsIJoinedByType() throws Exception {
        // Runs without signing in. Lunch loads GROUPS and dinner fails, so both paths are covered
        // on one screen.
        backend.setData("common/pc/eduAgencyRel/compatible/getListByV?relType=groupType", "[{\"id\":24974,\"remarks\":\"午餐\"},{\"id\":24975,\"remarks\":\"晚餐\"}]");
        backend.setData("common/order/compatible/groupList?groupTypeId=24974", GROUPS);
        backend.setError("common/order/compatible/groupList?groupTypeId=24975", 500, "查询失败", "");
        SpellRiceJoinInActivity joined = start(SpellRiceJoinInActivity.class);
        assertShowsImages(joined, R.id.img_back, R.id.img_share);
        RecyclerView rv = page(joined, SpellRiceJoinInFragment.class).findViewById(R.id.rv);
        String text = screenText(rv);
        assertTrue(text, text.contains("阿强") && text.contains("阿珍") && text.contains("一号食堂小炒") && text.contains("酸辣粉"));
        // Row 1 is G2's order, and the detail screen needs both groupNo and shopId.
        click(row(rv, 1));
        Intent group = shadowOf(joined).getNextStartedActivity();
        assertEquals(SpellRiceJoinInDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("G2", group.getStringExtra("groupNo"));
        assertEquals("shop-1", group.getStringExtra("shopId"));

        click(viewWithText(joined.getWindow().getDecorView(), "晚餐"));
        assertEquals("24975", backend.lastRequest("common/order/compatible/groupList").bodyJson().get("groupTypeId").getAsString());
        // The failing dinner load shows the backend's message as a toast.
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openAGroupToJoinMembersCountdownAndShare() throws Exception {
        login("tok-1");
        // Serves the image that sharing a group fetches from the backend.
        putImage(backend.getBaseUrl(), "spell_rice_bg.png");
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods?shopId=shop-1", LUNCH);
        // Renames the second order's group to G1 and joins both lists into one, so G1 has two
        // orders.
        backend.setData("common/order/compatible/groupList?groupNo=G1", GROUPS.replace("\"o2\",\"groupNo\":\"G2\"", "\"o2\",\"groupNo\":\"G1\"").replace("]},{\"list\":[", ","));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpellRiceJoinInDetailActivity.class).putExtra("shopId", "shop-1").putExtra("groupNo", "G1");
        SpellRiceJoinInDetailActivity group = start(SpellRiceJoinInDetailActivity.class, intent);
        String text = screenText(group);
        // 14.40 is goods-2's 16 at a discount of 9.
        assertTrue(text, text.contains("还可拼2人") && text.contains("一号食堂小炒") && text.contains("黄焖鸡") && text.contains("¥14.40"));
        // The members list of group G1 has four entries.
        assertEquals(4, ((RecyclerView) group.findViewById(R.id.rv_people)).getAdapter().getItemCount());
        assertShowsImages(group, R.id.img_back, R.id.img_share);

        ShadowLog.clear();
        click(group.findViewById(R.id.img_share));
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty(); i++) {
            idle();
        }
        assertEquals("GET", backend.lastRequest("spell_rice_bg.png").method);
        assertEquals("sendReq failed for wechat app signature check failed", ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").get(0).msg);

        // Row 2 of the shop's dishes opens the sheet in join mode for G1.
        click(row(group.findViewById(R.id.rv), 2));
        assertTrue(sheetText().contains("直接拼成"));
        Intent join = confirm(group, 1);
        assertEquals("G1", join.getStringExtra("groupNo"));
        // groupTime is passed on as text taken from the order's groupTime of 30.
        assertEquals("30", join.getStringExtra("groupTime"));
        // The join intent carries spellRiceNum 2 after only one tap.
        assertEquals(2, join.getIntExtra("spellRiceNum", 0));

        // When the group lookup fails on reopen, the screen shows the backend's message as a
        // toast.
        backend.setError("common/order/compatible/groupList?groupNo=G1", 500, "拼单已结束", "");
        start(SpellRiceJoinInDetailActivity.class, intent);
        assertEquals("拼单已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchGroupBuyDishes() throws Exception {
        backend.setData("common/pc/eduAgencyRel/compatible/getListByV?relType=groupType", "[{\"id\":24974,\"remarks\":\"午餐\"}]");
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods?remarks=鸡", "{\"data\":[" + goods("goods-1", "黄焖鸡", 20, 8.5, "24974") + "," + goods("goods-7", "辣子鸡", 22, 9, "24974") + "]}");
        SendSpellRiceActivity spellRice = start(SendSpellRiceActivity.class);
        // The right view of the title bar opens search.
        click(((TitleBar) spellRice.findViewById(R.id.title_bar)).getRightView());
        Activity search = startNext(spellRice);
        assertTrue(search instanceof SpellRiceSearchActivity);
        assertShowsImages(search, R.id.img_back);
        int sent = backend.getRequests("common/pc/eduAgencyRel/compatible/groupGoods").size();
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入要搜索的菜名", ShadowToast.getTextOfLatestToast());
        // An empty keyword is refused with a toast, and the request count shows nothing was sent.
        assertEquals(sent, backend.getRequests("common/pc/eduAgencyRel/compatible/groupGoods").size());

        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("鸡");
        // Pressing the keyboard's search action also runs the search, the same as the button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The search is limited to the signed-in school, edu-1.
        assertEquals("edu-1", backend.lastRequest("common/pc/eduAgencyRel/compatible/groupGoods").bodyJson().get("eduAgencyId").getAsString());
        String text = screenText(search);
        // 19.80 is the second dish's 22 at a discount of 9.
        assertTrue(text.contains("黄焖鸡") && text.contains("辣子鸡") && text.contains("19.80"));
        // Row 1 is goods-7, and tapping it opens its detail by relId.
        click(row(search.findViewById(R.id.rv), 1));
        assertEquals("goods-7", shadowOf(search).getNextStartedActivity().getStringExtra("relId"));

        backend.setError("common/pc/eduAgencyRel/compatible/groupGoods?remarks=鸡", 500, "搜索服务繁忙", "");
        click(search.findViewById(R.id.tv_search));
        // A failing search shows the backend's message as a toast.
        assertEquals("搜索服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specSheetPicksSpecAndFlavourAndTwoPortionsNeedNoGroup() throws Exception {
        login("tok-1");
        SendSpellRiceDetailActivity item = openItem();
        // Replaces goods-1 with a version that has two specs (24 and 20) and one attribute group
        // with two items, placed before defaultSpec.
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods?shopId=shop-1&relId=goods-1", "{\"data\":[" + goods("goods-1", "黄焖鸡", 20, 8.5, "24974").replace("\"defaultSpec\"",
                "\"specList\":[{\"id\":\"s-big\",\"name\":\"大份\",\"goodsPrice\":24},{\"id\":\"s-small\",\"name\":\"小份\",\"goodsPrice\":20}],"
                + "\"attrList\":[{\"id\":\"a1\",\"name\":\"辣度\",\"attrItemList\":[{\"id\":\"ai1\",\"name\":\"微辣\"},{\"id\":\"ai2\",\"name\":\"特辣\"}]}],\"defaultSpec\"") + "]}");
        click(row(item.findViewById(R.id.rv_more_product), 0));       // reload the item with its specs
        click(item.findViewById(R.id.ll_spell_rice_bug));
        // The sheet starts with the first spec and the first attribute item selected.
        assertTrue(sheetText().contains("已选: 大份,微辣"));
        RecyclerView specs = (RecyclerView) popupView(R.id.rv_good_spec);
        click(row(specs, 1));
        assertTrue(sheetText().contains("¥20.40"));                  // 24 at 8.5折
        click(row(specs, 2));
        // Rows 2 and 5 select the second spec and the second attribute item, as the next assert
        // confirms.
        click(row(specs, 5));
        String sheet = sheetText();
        // The small portion at 20 with a discount of 8.5 shows 17.00.
        assertTrue(sheet, sheet.contains("已选: 小份,特辣") && sheet.contains("¥17.00"));
        Intent twoPortions = confirm(item, 2);
        assertEquals(2, twoPortions.getIntExtra("spellRiceNum", -1));
        JsonObject line = new Gson().toJsonTree(twoPortions.getSerializableExtra("orderPreMapEntityList")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("s-small", line.get("goodsSpecId").getAsString());
        assertEquals("特辣", line.get("goodsAttrItemName").getAsString());

        click(item.findViewById(R.id.ll_single_bug));                 // alone, but two: discounted, no group
        View sheetView = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheetView.findViewById(R.id.handle_goods).findViewById(R.id.tv_add));
        click(sheetView.findViewById(R.id.handle_goods).findViewById(R.id.tv_add));
        // Two portions bought alone get the discounted price without joining a group, and the
        // sheet says so.
        assertTrue(sheetText().contains("免拼单购买") && sheetText().contains("打8.5折"));
        // The two portions were already added above, so the sheet is committed with no more taps.
        Intent alone = confirm(item, 0);
        assertEquals(2, alone.getIntExtra("spellRiceNum", -1));
        // Even though this was bought alone, the order line keeps the 8.5 discount and
        // spellRiceNum is 2.
        assertEquals(8.5, new Gson().toJsonTree(alone.getSerializableExtra("orderPreMapEntityList")).getAsJsonArray().get(0).getAsJsonObject().get("discount").getAsDouble(), 0);
    }
}
