/*
 * Drives the manager's home-page marketing screens end to end under Robolectric, against a
 * scripted backend. Each test primes list and picker responses with backend.setData or setError,
 * opens a screen by its tile index through open, fills in the add or edit screen, and checks the
 * toast and the JSON body of the last request to each endpoint. The tile order the tests rely on
 * is: header ads, home banners, hot keywords, home categories, notices, popup ads, capsule ads,
 * curated products, then group-buy goods. Deletes and drag reorders are checked as updateByV
 * calls.
 */
package com.edu.xfx.member.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.edu.xfx.member.R;
import com.edu.xfx.member.admin.ManagerTest;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.order.OrderJobsTest;
import com.edu.xfx.member.ui.manager.mine.market.MarketManagerActivity;
import com.edu.xfx.member.ui.manager.select.SelectProductActivity;
import com.edu.xfx.member.ui.manager.select.SelectShopActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

/**
 * The home-page marketing screens, each opened from its tile in MarketManagerActivity
 * (the manager's 营销管理), with the pickers they use.
 */
public class MarketingJobsTest extends ManagerTest {

    /**
     * One list endpoint for every banner kind; the tests tell the kinds apart by a type query
     * (screen, dialog, capsule) or, for home banners, by the typeSet field in the request body.
     */
    private static final String BANNERS = "common/pc/banner/getPageByV";
    /**
     * Prefix for the agency-relation endpoints, shared by keywords, notices, curated products and
     * group-buy goods, which differ only in relType.
     */
    private static final String REL = "common/pc/eduAgencyRel/";

    /**
     * Tile is the row index in the market screen's list. The activity that the click starts is
     * returned, so every test runs on a freshly started market screen.
     */
    Activity open(int tile) throws Exception {
        Activity market = start(MarketManagerActivity.class);
        click(item(market.findViewById(R.id.rv), tile));
        return startNext(market);
    }

    /**
     * Returns the parsed JSON body of the most recent request to that path. An earlier request to
     * the same path is hidden once a newer one is made.
     */
    JsonObject body(String path) {
        return backend.lastRequest(path).bodyJson();
    }

    /** Deletes row `row` of list after the confirm popup and returns the changed fields sent. */
    JsonObject delete(RecyclerView list, int row, int button, String path) {
        // The row's own delete button only raises the confirm popup; the request goes out after
        // tv_yes is tapped.
        click(item(list, row).findViewById(button));
        click(popup(R.id.tv_yes));
        return e(path);
    }

    /** Pulls to refresh or to load more, and waits for the answer and for the list to settle back. */
    void settle(View refresh, boolean more) {
        // More selects load-more; otherwise the pull is a refresh.
        OrderJobsTest.pull(refresh, more);
        idle();
        // Advancing the main looper three seconds lets delayed work, such as the refresh layout
        // finishing, run before the test reads the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Drags row 0 onto row 1 and drops it, as the list's drag module does. */
    static void dragFirstDown(RecyclerView list) {
        // The drag module belongs to the BaseQuickAdapter, so the list's adapter must be one; any
        // other adapter fails this cast.
        BaseDraggableModule drag = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule();
        // The result is unused. The call comes first so that rows are bound, because
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        item(list, 0);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Start, move and end must come in this order, as a real drag would deliver them; the
        // tests expect the new order to be sent only after onItemDragEnd.
        drag.onItemDragStart(first);
        drag.onItemDragMoving(first, list.findViewHolderForAdapterPosition(1));
        drag.onItemDragEnd(first);
    }

    @Test
    public void headerAdsFillFourSlotsWithAnImageAndAShopGoodsOrLinkTarget() throws Exception {
        // Existing ads fill sortNum 1 (top background, a shop target) and sortNum 2 (left image,
        // an h5 link). That makes top and img1 disabled, and the add through img2 expects sortNum
        // 3.
        backend.setData(BANNERS + "?type=screen", "{data:[{id:'a1',sortNum:1,img:{fileUrl:'x.png'},subType:'shop',name:'一号小炒'},{id:'a2',sortNum:2,img:{fileUrl:'x.png'},subType:'h5',remarks:'https://h5.example/a'}]}");
        backend.setData("common/fileRel/getPageByV", "{data:[{relFile:{id:11,fileUrl:'a.png'}},{relFile:{id:12,fileUrl:'b.png'}}]}");
        shopsAndGoods();
        Activity ads = open(0);
        RecyclerView rv = ads.findViewById(R.id.rv);
        String text = screenText(item(rv, 1).getRootView());
        // Labels come from sortNum: 1 reads 背景图 and 2 reads 左图. The shop target shows its name and
        // the link shows its remarks.
        assertTrue(text, text.contains("背景图") && text.contains("一号小炒") && text.contains("左图") && text.contains("https://h5.example/a"));
        assertFalse(ads.findViewById(R.id.img_ad_active_top).isEnabled());
        assertTrue(ads.findViewById(R.id.home_screen_img2).isEnabled());

        click(ads.findViewById(R.id.img_ad_active_top));
        Activity top = startNext(ads);
        click(top.findViewById(R.id.img));
        assertTrue(startNext(top).getClass().getName().endsWith("MyScreenActivity"));

        click(ads.findViewById(R.id.home_screen_img2));
        Activity add = startNext(ads);
        Activity images = pick(add, add.findViewById(R.id.img), 1);
        assertTrue(images.getClass().getName().endsWith("MyOtherActivity"));
        // The image picker loads files recorded as picMag.
        assertEquals("picMag", body("common/fileRel/getPageByV").get("recordType").getAsString());
        click(add.findViewById(R.id.rb_goods));
        click(add.findViewById(R.id.ll_select_goods));
        // With the goods target chosen, the goods picker is refused until a shop is picked.
        assertEquals("请先选择店铺", toast());
        pick(add, add.findViewById(R.id.ll_select_shop), 1);
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择商品", toast());
        pick(add, add.findViewById(R.id.ll_select_goods), 0);
        // Shop row 1 is 二号面馆 and goods row 0 is 牛肉面(大碗), which the add body later sends as relId
        // g1.
        assertTrue(screenText(add).contains("二号面馆") && screenText(add).contains("牛肉面(大碗)"));
        // A server error keeps the add screen open and shows the server's message, so the retry
        // below goes out from the same form.
        backend.setError("common/pc/banner/add", 500, "该位置已有广告", "");
        click(add.findViewById(R.id.tv_save));
        assertEquals("该位置已有广告", toast());
        backend.setData("common/pc/banner/add", "{id:'a3'}");
        click(add.findViewById(R.id.tv_save));
        JsonObject sent = body("common/pc/banner/add");
        assertEquals("screen", sent.get("type").getAsString());
        assertEquals("goods", sent.get("subType").getAsString());
        assertEquals(3, sent.get("sortNum").getAsInt());
        assertEquals("g1", sent.get("relId").getAsString());
        // Image row 1 of the picker carries relFile id 12, so only that id is sent, as a JSON
        // string.
        assertEquals("{\"id\":12}", sent.get("fileEOJson").getAsString());
        // The goods list was asked for with the picked shop's id, s2.
        assertEquals("s2", body("common/shop/goods/compatible/classifyByType2").get("shopId").getAsString());
        back(ads, add);
        // Two list requests: the initial load and a reload after returning from the add screen.
        assertEquals(2, backend.getRequests(BANNERS).size());

        // The reload after the delete now returns only a2, so slot 1 becomes free while slot 2
        // stays taken.
        backend.setData(BANNERS + "?type=screen", "{data:[{id:'a2',sortNum:2,img:{fileUrl:'x.png'},subType:'h5',remarks:'https://h5.example/a'}]}");
        JsonObject e = delete(rv, 0, R.id.tv_del, "common/pc/banner/updateByV");
        // Deleting is a soft update with recordStatus false, not a delete call.
        assertFalse(e.get("recordStatus").getAsBoolean());
        assertEquals("a1", v("common/pc/banner/updateByV"));
        assertEquals("删除成功", toast());
        // the freed top slot can take an ad again; the left image stays in its own slot and row
        assertTrue(ads.findViewById(R.id.img_ad_active_top).isEnabled());
        // a2 still holds sortNum 2, so img1 stays disabled while img3 is free.
        assertFalse(ads.findViewById(R.id.home_screen_img1).isEnabled());
        assertTrue(ads.findViewById(R.id.home_screen_img3).isEnabled());
        assertTrue(screenText(item(rv, 0)).contains("左图"));
    }

    @Test
    public void homeBannersTargetAShopTheRiderApplicationOrALink() throws Exception {
        // Home banner targets are told apart by subType: Shop shows the shop name and
        // ApplyInfoEO_rider shows 招聘骑手.
        backend.setData(BANNERS, "{data:[{id:'b1',img:{fileUrl:'x.png'},subType:'Shop',name:'一号小炒'},{id:'b2',img:{fileUrl:'x.png'},subType:'ApplyInfoEO_rider'}]}");
        Activity banners = open(1);
        RecyclerView rv = banners.findViewById(R.id.rv);
        String text = screenText(item(rv, 1).getRootView());
        assertTrue(text, text.contains("一号小炒") && text.contains("招聘骑手"));
        // The home banner list asks for both innerApp and link types in one request instead of
        // filtering by a query type.
        assertEquals("[\"innerApp\",\"link\"]", body(BANNERS).get("typeSet").toString());

        backend.setData("common/pc/banner/add", "{id:'b3'}");
        right(banners);
        Activity add = startNext(banners);
        // The default target is a shop, so an empty form is refused for having no shop; the link
        // target is refused for an empty h5 field.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择店铺", toast());
        click(add.findViewById(R.id.rb_h5));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择输入h5链接", toast());
        click(add.findViewById(R.id.rb_rider));
        click(add.findViewById(R.id.tv_save));
        // The rider target needs no other input and is sent as type innerApp, while an h5 link is
        // sent as type link with the URL in remarks.
        assertEquals("ApplyInfoEO_rider", body("common/pc/banner/add").get("subType").getAsString());
        assertEquals("innerApp", body("common/pc/banner/add").get("type").getAsString());
        // A successful add closes the add screen.
        assertTrue(add.isFinishing());
        right(banners);
        Activity link = startNext(banners);
        click(link.findViewById(R.id.rb_h5));
        ((EditText) link.findViewById(R.id.et_h5)).setText("https://h5.example/join");
        click(link.findViewById(R.id.tv_save));
        assertEquals("link", body("common/pc/banner/add").get("type").getAsString());
        assertEquals("https://h5.example/join", body("common/pc/banner/add").get("remarks").getAsString());

        backend.setError("common/pc/banner/updateByV", 500, "广告不存在", "");
        // The delete is still sent for b2 even though the server refuses it; only the toast
        // differs.
        delete(rv, 1, R.id.tv_del, "common/pc/banner/updateByV");
        assertEquals("广告不存在", toast());
        assertEquals("b2", v("common/pc/banner/updateByV"));
    }

    @Test
    public void hotKeywordsAddedEditedDeletedAndReordered() throws Exception {
        // Keywords keep their text in remarks and their order in sortNum, starting at 0.
        backend.setData(REL + "getPageByV?relType=searchKey", "{data:[{id:'k1',remarks:'麻辣烫',sortNum:0},{id:'k2',remarks:'奶茶',sortNum:1}]}");
        Activity keywords = open(2);
        RecyclerView rv = keywords.findViewById(R.id.rv);
        assertTrue(screenText(item(rv, 1).getRootView()).contains("麻辣烫") && screenText(rv).contains("奶茶"));

        right(keywords);
        // The add popup rejects empty text before any request is made.
        click(popup(R.id.tv_sure));
        assertEquals("请输入关键词", toast());
        ((EditText) popup(R.id.et_des)).setText("炸鸡");
        click(popup(R.id.tv_sure));
        JsonObject sent = body(REL + "add");
        assertEquals("炸鸡", sent.get("remarks").getAsString());
        assertEquals("searchKey", sent.get("relType").getAsString());
        // A successful add reloads the list, giving two list requests.
        assertEquals(2, backend.getRequests(REL + "getPageByV").size());

        click(item(rv, 1).findViewById(R.id.img_edit));
        // The edit popup opens with the row's current text, here row 1 (k2, 奶茶).
        assertEquals("奶茶", ((EditText) popup(R.id.et_des)).getText().toString());
        ((EditText) popup(R.id.et_des)).setText("珍珠奶茶");
        click(popup(R.id.tv_sure));
        assertEquals("修改成功", toast());
        assertEquals("珍珠奶茶", e(REL + "updateByV").get("remarks").getAsString());
        assertEquals("k2", v(REL + "updateByV"));

        backend.setError(REL + "updateByV", 500, "关键词不存在", "");
        // The body still carries recordStatus 0 when the server answers with an error.
        assertEquals(0, delete(rv, 0, R.id.img_delete, REL + "updateByV").get("recordStatus").getAsInt());
        assertEquals("关键词不存在", toast());
        // The error is cleared so that the drag below can save.
        backend.clearData(REL + "updateByV");

        dragFirstDown(rv);
        idle();
        // Dragging k1 from row 0 down to row 1 sends its new index, sortNum 1.
        assertEquals(1, e(REL + "updateByV").get("sortNum").getAsInt());
        assertEquals("k1", v(REL + "updateByV"));
    }

    @Test
    public void homeCategoriesPreviewDeleteAndAddWithImageNameAndShops() throws Exception {
        // Categories of type outShop list shop ids, comma-joined, in remarks; outLink keeps a URL
        // there.
        backend.setData("common/shop/shopCategory/compatible/getListByV", "[{id:'c1',name:'盖饭',type:'outShop',remarks:'s1,s2',img:{fileUrl:'c.png'}},"
                + "{id:'c2',name:'奶茶',type:'outLink',remarks:'https://h5.example/tea',img:{fileUrl:'t.png'}}]");
        // The category image picker only lists files tagged with the 分类图标 subtype.
        backend.setData("common/fileRel/getPageByV?recordSubtype=分类图标", "{data:[{relFile:{id:21,fileUrl:'i1.png'}},{relFile:{id:22,fileUrl:'i2.png'}}]}");
        shopsAndGoods();
        Activity sorts = open(3);
        RecyclerView rv = sorts.findViewById(R.id.rv);
        assertTrue(screenText(item(rv, 1).getRootView()).contains("盖饭") && screenText(rv).contains("奶茶"));
        click(item(rv, 0));
        android.content.Intent preview = shadowOf(sorts).getNextStartedActivity();
        // Tapping a shop category opens a preview with its shop ids passed as the ids extra;
        // tapping a link category passes its URL instead.
        assertEquals("s1,s2", preview.getStringExtra("ids"));
        click(item(rv, 1));
        assertEquals("https://h5.example/tea", shadowOf(sorts).getNextStartedActivity().getStringExtra("url"));
        // Categories are deleted by long press rather than by a delete button.
        item(rv, 1).performLongClick();
        click(popup(R.id.tv_yes));
        assertEquals("删除成功", toast());
        assertEquals("c2", v("common/shop/shopCategory/updateByV"));

        right(sorts);
        Activity add = startNext(sorts);
        click(add.findViewById(R.id.tv_save));
        // The add screen checks in order: image, shop, then sequence number, one toast per missing
        // field.
        assertEquals("请输入上传图片", toast());
        pick(add, add.findViewById(R.id.img), 0);
        ((EditText) add.findViewById(R.id.et_name)).setText("面食");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择店铺", toast());
        click(add.findViewById(R.id.ll_select_shop));
        Activity shops = startNext(add);
        click(item(shops.findViewById(R.id.rv), 0).findViewById(R.id.ll_item));
        click(item(shops.findViewById(R.id.rv), 1).findViewById(R.id.ll_item));
        right(shops);
        back(add, shops);
        // Both ticked shops come back to the add screen, which counts them (已选2个商家) and sends them
        // as remarks s1,s2.
        assertTrue(screenText(add).contains("已选2个商家"));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入序号", toast());
        ((EditText) add.findViewById(R.id.et_num)).setText("4");
        click(add.findViewById(R.id.tv_save));
        JsonObject sent = body("common/shop/shopCategory/add");
        assertEquals("outShop", sent.get("type").getAsString());
        assertEquals("s1,s2", sent.get("remarks").getAsString());
        // Image row 0 is relFile id 21.
        assertEquals("{\"id\":21}", sent.get("fileEOJson").getAsString());
        // The add also carries the agency id of the test's manager session, edu-1.
        assertEquals("edu-1", sent.get("eduId").getAsString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void noticesPublishedWithAShopEditedAndDeleted() throws Exception {
        // A notice may be tied to a shop through relId and shopName; n2 has none.
        backend.setData(REL + "getPageByV?relType=notice", "{data:[{id:'n1',remarks:'今天停电',relId:'s1',shopName:'一号小炒'},{id:'n2',remarks:'新店开业'}]}");
        shopsAndGoods();
        Activity notices = open(4);
        RecyclerView rv = notices.findViewById(R.id.rv);
        assertTrue(screenText(item(rv, 1).getRootView()).contains("今天停电") && screenText(rv).contains("新店开业"));

        right(notices);
        Activity add = startNext(notices);
        click(add.findViewById(R.id.tv_sure));
        assertEquals("请输入公告内容", toast());
        ((EditText) add.findViewById(R.id.et_des)).setText("满减活动");
        // Shop row 1 gives relId s2.
        pick(add, add.findViewById(R.id.ll_select_shop), 1);
        click(add.findViewById(R.id.tv_sure));
        JsonObject sent = body(REL + "add");
        assertEquals("notice", sent.get("relType").getAsString());
        assertEquals("s2", sent.get("relId").getAsString());
        assertEquals("发布成功", toast());

        click(item(rv, 0).findViewById(R.id.tv_item_edit));
        Activity edit = startNext(notices);
        // The edit screen is titled 编辑公告 and shows the bound shop; the counter reads 4/50, the
        // four characters of 今天停电 against a limit of 50.
        assertTrue(screenText(edit).contains("编辑公告") && screenText(edit).contains("一号小炒") && screenText(edit).contains("4/50"));
        ((EditText) edit.findViewById(R.id.et_des)).setText("明天停电");
        backend.setError(REL + "updateByV", 500, "公告已过期", "");
        click(edit.findViewById(R.id.tv_sure));
        assertEquals("公告已过期", toast());
        // With the error cleared, the second save succeeds.
        backend.clearData(REL + "updateByV");
        click(edit.findViewById(R.id.tv_sure));
        assertEquals("明天停电", e(REL + "updateByV").get("remarks").getAsString());
        // The edited text goes out with the notice's shop, s1, kept.
        assertEquals("s1", e(REL + "updateByV").get("relId").getAsString());
        // An edit leaves recordStatus out, whereas a delete sets it to 0.
        assertFalse(e(REL + "updateByV").has("recordStatus"));
        assertEquals("n1", v(REL + "updateByV"));
        assertTrue(edit.isFinishing());

        assertEquals(0, delete(rv, 1, R.id.tv_item_delete, REL + "updateByV").get("recordStatus").getAsInt());
        assertEquals("删除成功", toast());
    }

    @Test
    public void popupImageAdsAddedWithALinkAndDeleted() throws Exception {
        // Popup ads with a goods target show the dish name, 牛肉面.
        backend.setData(BANNERS + "?type=dialog", "{data:[{id:'d1',img:{fileUrl:'x.png'},subType:'shop',name:'一号小炒'},{id:'d2',img:{fileUrl:'x.png'},subType:'goods',shopName:'二号面馆',name:'牛肉面'}]}");
        backend.setData("common/pc/banner/add", "{id:'d3'}");
        Activity dialogs = open(5);
        RecyclerView rv = dialogs.findViewById(R.id.rv);
        assertTrue(screenText(item(rv, 1).getRootView()).contains("一号小炒") && screenText(rv).contains("牛肉面"));
        right(dialogs);
        Activity add = startNext(dialogs);
        // Choosing the h5 target makes the link required, as on the home banner screen.
        click(add.findViewById(R.id.rb_h5));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择输入h5链接", toast());
        ((EditText) add.findViewById(R.id.et_h5)).setText("https://h5.example/pop");
        click(add.findViewById(R.id.tv_save));
        JsonObject sent = body("common/pc/banner/add");
        assertEquals("dialog", sent.get("type").getAsString());
        assertEquals("https://h5.example/pop", sent.get("remarks").getAsString());
        assertTrue(add.isFinishing());
        // Row 1 is d2, the goods-target ad.
        delete(rv, 1, R.id.tv_del, "common/pc/banner/updateByV");
        assertEquals("d2", v("common/pc/banner/updateByV"));
    }

    @Test
    public void capsuleAdsAddedForAShopsDishAndDeleted() throws Exception {
        backend.setData(BANNERS + "?type=capsule", "{data:[{id:'p1',img:{fileUrl:'x.png'},subType:'h5',remarks:'https://h5.example/c'},{id:'p2',img:{fileUrl:'x.png'},subType:'shop',name:'一号小炒'}]}");
        shopsAndGoods();
        backend.setData("common/pc/banner/add", "{id:'p3'}");
        Activity capsules = open(6);
        RecyclerView rv = capsules.findViewById(R.id.rv);
        assertTrue(screenText(item(rv, 1).getRootView()).contains("https://h5.example/c") && screenText(rv).contains("一号小炒"));
        right(capsules);
        Activity add = startNext(capsules);
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择店铺", toast());
        click(add.findViewById(R.id.rb_goods));
        // Shop row 0 and goods row 1 give a dish target of g2.
        pick(add, add.findViewById(R.id.ll_select_shop), 0);
        pick(add, add.findViewById(R.id.ll_select_goods), 1);
        click(add.findViewById(R.id.tv_save));
        JsonObject sent = body("common/pc/banner/add");
        assertEquals("capsule", sent.get("type").getAsString());
        assertEquals("g2", sent.get("relId").getAsString());
        // a dish picked, then back to the shop: the capsule links the shop
        right(capsules);
        Activity add2 = startNext(capsules);
        click(add2.findViewById(R.id.rb_goods));
        pick(add2, add2.findViewById(R.id.ll_select_shop), 0);
        pick(add2, add2.findViewById(R.id.ll_select_goods), 1);
        // Switching back to the shop target after a dish was picked makes the save send the shop
        // id s1, not the dish.
        click(add2.findViewById(R.id.rb_shop));
        click(add2.findViewById(R.id.tv_save));
        assertEquals("s1", body("common/pc/banner/add").get("relId").getAsString());
        delete(rv, 0, R.id.tv_del, "common/pc/banner/updateByV");
        assertEquals("p1", v("common/pc/banner/updateByV"));
    }

    @Test
    public void curatedProductsAddedDeletedAndDraggedIntoOrder() throws Exception {
        // Curated rows show a product's price as ¥15.0 and its monthSale as 总销; row 1 (r2) reads
        // 总销: 9.
        backend.setData(REL + "getPageByV?relType=dcGoods", "{data:[{id:'r1',goods:{img:{fileUrl:'g.png'},name:'牛肉面',defaultSpec:{goodsPrice:15,monthSale:'30'},shopEO:{name:'二号面馆'}}},"
                + "{id:'r2',goods:{img:{fileUrl:'g.png'},name:'小炒肉',defaultSpec:{goodsPrice:18,monthSale:'9'},shopEO:{name:'一号小炒'}}}]}");
        shopsAndGoods();
        Activity curated = open(7);
        RecyclerView rv = curated.findViewById(R.id.rv);
        String text = screenText(item(rv, 1).getRootView());
        assertTrue(text, text.contains("牛肉面") && text.contains("¥15.0") && text.contains("总销: 9"));

        dragFirstDown(rv);
        idle();
        // The drag sends r1's new position, sortNum 1, as it moves from row 0 to row 1.
        assertEquals(1, e(REL + "updateByV").get("sortNum").getAsInt());
        assertEquals("r1", v(REL + "updateByV"));
        assertEquals(2, rows(rv));
        // The delete body has no sortNum and removes the row at once, taking the list from 2 rows
        // to 1.
        JsonObject deleted = delete(rv, 1, R.id.tv_del, REL + "updateByV");
        assertEquals(0, deleted.get("recordStatus").getAsInt());
        assertFalse(deleted.has("sortNum"));
        assertEquals("删除成功", toast());
        assertEquals(1, rows(rv));

        right(curated);
        Activity add = startNext(curated);
        click(add.findViewById(R.id.tv_sure));
        // The add screen needs a merchant first, then a sort number; the number is sent as a
        // string.
        assertEquals("请选择商家", toast());
        pick(add, add.findViewById(R.id.ll_select_shop), 1);
        pick(add, add.findViewById(R.id.ll_select_product), 0);
        click(add.findViewById(R.id.tv_sure));
        assertEquals("请输入排序号", toast());
        ((EditText) add.findViewById(R.id.et_num)).setText("2");
        click(add.findViewById(R.id.tv_sure));
        JsonObject sent = body(REL + "add");
        assertEquals("dcGoods", sent.get("relType").getAsString());
        assertEquals("g1", sent.get("relId").getAsString());
        assertEquals("2", sent.get("sortNum").getAsString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void groupBuyGoodsPerCategoryAddedAndDeleted() throws Exception {
        // Group-buy categories become tabs, one page per category; the first tab loads goods with
        // parentId 24974.
        backend.setData(REL + "compatible/getListByV", "[{id:24974,remarks:'盖饭'},{id:24975,remarks:'面食'}]");
        backend.setData(REL + "compatible/groupGoods?parentId=24974", "{data:[{id:'q1',count:'5',val:8,goods:{img:{fileUrl:'g.png'},name:'小炒肉',shopName:'一号小炒',"
                + "defaultSpec:{goodsPrice:15}}},{id:'q2',count:'2',val:9,goods:{img:{fileUrl:'g.png'},name:'回锅肉',defaultSpec:{goodsPrice:20}}}]}");
        shopsAndGoods();
        Activity spell = open(8);
        assertTrue(screenText(spell).contains("盖饭") && screenText(spell).contains("面食"));
        RecyclerView rv = page(spell, 0);
        String text = screenText(item(rv, 1).getRootView());
        // Row 1 shows the dish name. The test expects 12.00 in row 1's text and 已拼5份 in the screen
        // text.
        assertTrue(text, text.contains("已拼5份") && text.contains("12.00") && text.contains("回锅肉"));

        // Tapping a group-buy row, not a button, asks to delete it.
        click(item(rv, 0));
        click(popup(R.id.tv_yes));
        assertEquals("删除成功", toast());
        assertEquals(0, e(REL + "updateByV").get("recordStatus").getAsInt());
        assertEquals("q1", v(REL + "updateByV"));
        assertEquals(1, rows(rv));

        // a failed load-more asks for the same page again
        String dish = "{id:'q3',count:'1',val:8,goods:{img:{fileUrl:'g.png'},name:'小炒肉',defaultSpec:{goodsPrice:15}}}";
        // Page 1 returns ten dishes so that load-more will ask for page 2.
        backend.setData(REL + "compatible/groupGoods?parentId=24974&pageIndex=1", "{data:[" + String.join(",", Collections.nCopies(10, dish)) + "]}");
        backend.setError(REL + "compatible/groupGoods?parentId=24974&pageIndex=2", 500, "网络繁忙", "");
        View refresh = ((FragmentActivity) spell).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.smart_refresh);
        // The refresh replaces the one row left after the delete with the ten dishes of page 1.
        settle(refresh, false);
        settle(refresh, true);
        // Page 2 fails, and retrying load-more asks for page 2 again rather than page 3; the 10
        // rows plus the one dish give 11.
        assertEquals("网络繁忙", toast());
        backend.setData(REL + "compatible/groupGoods?parentId=24974&pageIndex=2", "{data:[" + dish + "]}");
        settle(refresh, true);
        assertEquals(2, body(REL + "compatible/groupGoods").get("pageIndex").getAsInt());
        assertEquals(11, rows(rv));

        right(spell);
        Activity add = startNext(spell);
        pick(add, add.findViewById(R.id.ll_select_shop), 0);
        pick(add, add.findViewById(R.id.ll_select_product), 1);
        click(add.findViewById(R.id.tv_sure));
        // With shop and product picked, the save still needs a category.
        assertEquals("请选择品类", toast());
        click(add.findViewById(R.id.ll_select_sort));
        // Wheel index 1 is the second category, 面食, so the add sends parentId 24975.
        wheel(add.findViewById(android.R.id.content)).setValue(1);
        click(add.findViewById(R.id.tv_finish));
        assertTrue(screenText(add).contains("面食"));
        ((EditText) add.findViewById(R.id.et_num)).setText("3");
        // The server refuses a product already in group buy; the add screen stays open and, once
        // the error is cleared, the retry succeeds.
        backend.setError(REL + "add", 500, "商品已在拼饭中", "");
        click(add.findViewById(R.id.tv_sure));
        assertEquals("商品已在拼饭中", toast());
        backend.clearData(REL + "add");
        click(add.findViewById(R.id.tv_sure));
        JsonObject sent = body(REL + "add");
        assertEquals(24975, sent.get("parentId").getAsInt());
        assertEquals("g2", sent.get("relId").getAsString());
        // val is sent as a number, 8.0.
        assertEquals(8.0, sent.get("val").getAsDouble(), 0);
        assertEquals("groupGoods", sent.get("relType").getAsString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void shopAndProductPickersSearchByNameAndRefuseAnEmptyChoice() throws Exception {
        shopsAndGoods();
        android.content.Intent forShop = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectShopActivity.class);
        // The shop picker opens with type -1.
        Activity shops = start(SelectShopActivity.class, forShop.putExtra("type", "-1"));
        click(shops.findViewById(R.id.tv_search));
        // A search with an empty name is refused before any request.
        assertEquals("请输入店铺名字", toast());
        ((EditText) shops.findViewById(R.id.et_content)).setText("二号");
        click(shops.findViewById(R.id.tv_search));
        assertEquals("二号", body("common/shop/mag/list").get("name").getAsString());
        // Shop searches are limited to the manager's agency, edu-1.
        assertEquals("[\"edu-1\"]", body("common/shop/mag/list").get("eduAgencyIdSet").toString());

        android.content.Intent forGoods = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectProductActivity.class);
        // The product picker lists goods of the shop passed as merchantEntity, 二号面馆 (s2), which
        // gives two rows.
        Activity goods = start(SelectProductActivity.class, forGoods.putExtra("merchantEntity", new MerchantListEntity.DataBean("二号面馆", "s2")));
        RecyclerView rv = goods.findViewById(R.id.rv);
        assertEquals(2, rows(rv));
        right(goods);
        // Confirming with no product ticked is refused with a toast.
        assertEquals("请选择商品", toast());
        ((EditText) goods.findViewById(R.id.et_content)).setText("炸酱");
        click(goods.findViewById(R.id.tv_search));
        // Searching 炸酱 narrows the list to the one matching dish, 炸酱面.
        assertEquals(1, rows(rv));
        assertTrue(screenText(item(rv, 0)).contains("炸酱面"));
    }
}
