/*
 * Robolectric tests of the shop page and what follows it: cart edits, coupons, reviews, shop info
 * and reporting, goods search, sharing to WeChat, the cart page, checkout on OrderCommitActivity
 * and every payment route. Fixtures are single-quoted JSON strings built from goods and line;
 * openShop serves SHOP, MENU and CART, and checkout adds ADDRESSES and PREVIEW. Tests move between
 * screens by taking the next started intent and starting it, and they hand results back with
 * receiveResult. They check request bodies, toasts and shown text. The payment tests reuse one
 * checkout intent through toPay, so each attempt runs on a fresh order page.
 */
package com.edu.xfx.member.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.ui.home.ShoppingCarActivity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.ui.merchant.OrderNoteActivity;
import com.edu.xfx.member.ui.merchant.ReportShopActivity;
import com.edu.xfx.member.ui.merchant.SearchGoodsActivity;
import com.edu.xfx.member.ui.mine.address.AddressListActivity;
import com.edu.xfx.member.ui.order.OrderCommitActivity;
import com.edu.xfx.member.order.OrderJobsTest;
import com.edu.xfx.member.ui.order.SelectCouponsActivity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The shop page, its cart, coupons, reviews, info, report, search and share; the cart; checkout and payment. */
public class ShopJobsTest extends AppTest {

    /** Shop 1 as the page shows it: two coupons, both delivery modes, a notice, photos of each kind. */
    static final String SHOP = "{'id':'shop-1','name':'一号食堂小炒','avgTotalStar':'4.8','avgTasteStar':'4.7','avgPackStar':'4.9','monthSale':'180','totalSale':'2040',"
            + "'arrivedTime':'30','deliveryMode':'all','notice':'米饭免费加','remarks':'家常小炒','categoryDesc':'美食','location':'一食堂一楼','phone':'13800000001',"
            + "'couponList':[{'id':'cp-1','name':'店铺红包','faceValue':'3','minCost':'20','startTime':'2024-09-01','endTime':'2024-12-31','taken':false},"
            + "{'id':'cp-2','name':'无门槛券','faceValue':'1','minCost':'0','startTime':'2024-09-01','endTime':'2024-12-31','taken':true}],"
            + "'fileList':[{'fileUrl':'/oss/f.png','recordSubtype':'faceImg'},{'fileUrl':'/oss/e.png','recordSubtype':'envImg'},{'fileUrl':'/oss/b.png','recordSubtype':'business'},"
            + "{'fileUrl':'/oss/l.png','recordSubtype':'foodLicense'}],'shopTag':{'color':'#FF6600','content':'品牌'},'expressFee':2.0,'startPrice':10.0,'isOpen':true,'working':true,"
            + "'scoreCount':12,'timeList':[{'start':'07:00','end':'13:00'},{'start':'16:00','end':'21:00'}],'shopRelList':[{'min':20,'max':100,'expressFee':1.0}]}";

    /**
     * specs and attrs are spliced into arrays, so empty strings give a dish with only its default
     * spec, priced at price with a box fee of 1.0.
     */
    static String goods(String id, String name, String type, double price, String specs, String attrs) {
        return "{'id':'" + id + "','name':'" + name + "','shopId':'shop-1','typeName':'" + type + "','monthSale':'5','totalSale':'50','discount':0,'img':{'fileUrl':'/oss/g.png'},"
                + "'defaultSpec':{'id':'spec-" + id + "','name':'标准','goodsPrice':" + price + ",'boxPrice':1.0},'specList':[" + specs + "],'attrList':[" + attrs + "]}";
    }

    /** Menu: 盖饭 (a plain dish, a dish with two sizes and a taste), 汤品 (a plain soup). */
    static final String MENU = "[{'id':'t-1','name':'盖饭','goodsList':[" + goods("g-1", "红烧肉盖饭", "盖饭", 15, "", "") + ","
            + goods("g-2", "宫保鸡丁", "盖饭", 12, "{'id':'sp-s','name':'小份','goodsPrice':12.0,'boxPrice':1.0},{'id':'sp-l','name':'大份','goodsPrice':16.0,'boxPrice':1.0}",
            "{'id':'at-1','name':'辣度','attrItemList':[{'id':'ai-1','name':'微辣'},{'id':'ai-2','name':'特辣'}]}") + "]},"
            + "{'id':'t-2','name':'汤品','goodsList':[" + goods("g-3", "紫菜蛋花汤", "汤品", 3, "", "") + "]}]";

    /**
     * The nested goods always carry a default spec named 标准 at price, which is why a size pick
     * such as cl-3 still shows as "宫保鸡丁(标准)".
     */
    static String line(String id, String goodsId, String name, String specId, double price, int count, String attrIds, String attrNames) {
        return "{'id':'" + id + "','shopId':'shop-1','goodsSpecId':'" + specId + "','goodsAttrItemIds':'" + attrIds + "','goodsAttrItemNames':'" + attrNames + "','count':" + count
                + ",'canBuy':true,'goods':{'id':'" + goodsId + "','name':'" + name + "','shopId':'shop-1','img':{'fileUrl':'/oss/g.png'},'defaultSpec':{'id':'" + specId
                + "','name':'标准','goodsPrice':" + price + ",'boxPrice':1.0}}}";
    }

    /** Two red-braised rice bowls, one soup and a small mild 宫保鸡丁 of shop 1 in the cart. */
    static final String CART = "[{'expressFee':2,'canBuy':true,'shop':{'id':'shop-1','name':'一号食堂小炒','startPrice':10},'shoppingCartList':["
            + line("cl-1", "g-1", "红烧肉盖饭", "spec-g-1", 15, 2, "", "") + "," + line("cl-2", "g-3", "紫菜蛋花汤", "spec-g-3", 3, 1, "", "") + ","
            + line("cl-3", "g-2", "宫保鸡丁", "sp-s", 12, 1, "ai-1", "微辣") + "]}]";

    /**
     * measure(0, 0) is UNSPECIFIED on both axes, and laying out at 1080 by 6000 binds every row so
     * holders exist.
     */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    /**
     * Throws NullPointerException when that position has no bound row.
     */
    static View item(View root, int id, int position) {
        return list(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Robolectric queues the intents the app started; each call takes the next one, and returns
     * null once none are left.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns null when the latest popup has no view with that id.
     */
    static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /**
     * Runs main-looper tasks that fall due within ms, then idle() handles what they posted.
     */
    void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /**
     * Login is left to the caller, so guest tests open the shop the same way.
     */
    MerchantActivity openShop() throws Exception {
        loadStartData();
        backend.setData("common/shop/compatible/getShopDetail?id=shop-1", SHOP);
        backend.setData("common/shop/goods/compatible/classifyByType2?shopId=shop-1", MENU);
        backend.setData("common/pc/shoppingCart/getSelfList", CART);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantActivity.class).putExtra("id", "shop-1");
        return start(MerchantActivity.class, intent);
    }

    @Test
    public void viewAShopWithItsMenuByCategory() throws Exception {
        // Logging in first makes the page ask for the cart.
        login("tok-1");
        MerchantActivity shop = openShop();
        String shown = screenText(shop);
        // ¥45.00 is the goods in CART, 2 × 15 + 3 + 12. 2个优惠券 counts couponList and 12条 is
        // scoreCount. The fee line shows 1.0, the fee of the shopRelList band from 20 to 100,
        // rather than the shop's expressFee of 2.0.
        for (String text : new String[]{"品牌", "一号食堂小炒", "4.8分", "月销180", "总销2040", "30分钟", "平台专送", "用户自提", "公告: 米饭免费加", "2个优惠券", "店铺红包",
                "12条", "盖饭", "汤品", "红烧肉盖饭", "宫保鸡丁", "¥15.00", "¥45.00", "另需配送费1.0元", "去结算"}) {
            assertTrue(text, shown.contains(text));
        }
        // The shop detail and cart requests carry eduAgencyId edu-1, and the menu request sends
        // only shopId.
        assertEquals("{\"eduAgencyId\":\"edu-1\",\"id\":\"shop-1\"}", backend.lastRequest("common/shop/compatible/getShopDetail").bodyText());
        assertEquals("{\"shopId\":\"shop-1\"}", backend.lastRequest("common/shop/goods/compatible/classifyByType2").bodyText());
        assertEquals("{\"eduAgencyId\":\"edu-1\",\"shopId\":\"shop-1\"}", backend.lastRequest("common/pc/shoppingCart/getSelfList").bodyText());
        // the category list scrolls the menu to its dishes; each category's first dish carries its header
        click(item(shop.getWindow().getDecorView(), R.id.rv_goods_title, 1));
        // After tapping category 1 the menu is no longer at row 0.
        RecyclerView menu = shop.findViewById(R.id.rv_goods);
        assertTrue(((LinearLayoutManager) menu.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        String[] headers = new String[3];
        for (int i = 0; i < 3; i++) {
            // Rows 0 to 2 are 红烧肉盖饭, 宫保鸡丁 and 紫菜蛋花汤; only the first dish of a category shows its
            // header, so row 1 records "-".
            View header = item(shop.getWindow().getDecorView(), R.id.rv_goods, i).findViewById(R.id.fragment_stick_header);
            headers[i] = header.getVisibility() == View.VISIBLE ? ((TextView) header.findViewById(R.id.tv_header)).getText().toString() : "-";
        }
        assertEquals("[盖饭, -, 汤品]", java.util.Arrays.toString(headers));
        // at a phone's size the buttons and the cart show, the cart cell keeps its own width and the price column has room for its lines
        assertShowsImages(shop, R.id.img_back, R.id.img_share, R.id.img_shop_cart, R.id.img_good_close);
        // Under a quarter of the 1080 width, that is under 270.
        assertTrue(shop.findViewById(R.id.rel_shopping_cart).getWidth() < 1080 / 4);
        for (int id : new int[]{R.id.tv_all_price, R.id.tv_express_free}) {
            assertEquals(1, ((TextView) shop.findViewById(id)).getLineCount());
        }
    }

    @Test
    public void pickSpecAndTasteAddToCartChangeCountAndClear() throws Exception {
        login("tok-1");
        MerchantActivity shop = openShop();
        View root = shop.getWindow().getDecorView();
        // Row 1 is 宫保鸡丁, and its tv_spec opens the detail sheet with the first size and first
        // taste picked, at 12.
        click(item(root, R.id.rv_goods, 1).findViewById(R.id.tv_spec));
        View detail = shop.findViewById(R.id.ll_good_detail);
        assertTrue(screenText(detail).contains("已选: 小份,微辣") && screenText(detail).contains("¥12.00"));
        // Positions 2 and 5 of the spec grid are 大份 and 特辣, as the next assert shows; the price
        // follows the size, so 16.
        click(item(root, R.id.rv_good_spec, 2));
        click(item(root, R.id.rv_good_spec, 5));
        assertTrue(screenText(detail).contains("已选: 大份,特辣") && screenText(detail).contains("¥16.00"));
        // Adding sends one line with the size's spec id and the taste id, count 1. After wait(500)
        // the cart has been fetched a second time.
        click(detail.findViewById(R.id.view_join_goods));
        wait(500);
        assertEquals("[{\"shopId\":\"shop-1\",\"goodsSpecId\":\"sp-l\",\"goodsAttrItemIds\":\"ai-2\",\"count\":1,\"isGroup\":0}]", backend.lastRequest("common/pc/shoppingCart/editById").bodyText());
        assertEquals(2, backend.getRequests("common/pc/shoppingCart/getSelfList").size());

        // a plain dish: one more, then one less
        click(item(root, R.id.rv_goods, 0).findViewById(R.id.view_join_goods));
        wait(500);
        // CART holds cl-1 at count 2, so plus sends 3 with no line id.
        assertEquals("[{\"shopId\":\"shop-1\",\"goodsSpecId\":\"spec-g-1\",\"count\":3,\"isGroup\":0}]", backend.lastRequest("common/pc/shoppingCart/editById").bodyText());
        click(item(root, R.id.rv_goods, 0).findViewById(R.id.img_view_minus));
        // The cart fetched again is still CART with cl-1 at 2, so minus sends 1, this time with id
        // cl-1.
        assertEquals("[{\"id\":\"cl-1\",\"shopId\":\"shop-1\",\"goodsSpecId\":\"spec-g-1\",\"count\":1,\"isGroup\":0}]", backend.lastRequest("common/pc/shoppingCart/editById").bodyText());
        // a dish with sizes is taken off in the cart sheet
        click(item(root, R.id.rv_goods, 1).findViewById(R.id.img_view_minus));
        // Minus on a dish with sizes is refused with a toast, and the cart sheet opens instead.
        assertEquals("不同规格的商品需在购物车减购", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_shop_car).getVisibility());
        // Sheet row 2 is cl-3. Minus takes its count from 1 to 0 and sends its attr ids along.
        View mild = item(root, R.id.rv_shopping_cart, 2);
        assertTrue(screenText(mild).contains("宫保鸡丁(标准)") && screenText(mild).contains("微辣"));
        click(mild.findViewById(R.id.img_view_minus));
        assertEquals("[{\"id\":\"cl-3\",\"shopId\":\"shop-1\",\"goodsSpecId\":\"sp-s\",\"goodsAttrItemIds\":\"ai-1\",\"count\":0,\"isGroup\":0}]",
                backend.lastRequest("common/pc/shoppingCart/editById").bodyText());

        // After the confirm popup, delSelf gets only the shopId and the sheet shows no lines.
        click(shop.findViewById(R.id.tv_clean_car));
        click(popup(R.id.tv_yes));
        assertEquals("{\"shopId\":\"shop-1\"}", backend.lastRequest("common/pc/shoppingCart/delSelf").bodyText());
        assertTrue(screenText(shop).contains("未选购商品"));
        assertEquals(0, list(root, R.id.rv_shopping_cart).getAdapter().getItemCount());
    }

    @Test
    public void takeAShopCoupon() throws Exception {
        MerchantActivity shop = openShop();
        // shadow_layout opens the coupon sheet; 满20减3 comes from minCost 20 and faceValue 3, and
        // cp-2, already taken, shows 已领取.
        click(shop.findViewById(R.id.shadow_layout));
        View sheet = popup(R.id.rv_coupon);
        String shown = screenText(sheet.getRootView());
        assertTrue(shown.contains("满20减3") && shown.contains("2024-09-01至2024-12-31") && shown.contains("领取") && shown.contains("已领取") && shown.contains("米饭免费加"));
        // A guest's tap goes to LoginActivity and sends no take request.
        click(item(sheet, R.id.rv_coupon, 0).findViewById(R.id.tv_get_coupons));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(backend.lastRequest("common/pc/coupon/take"));
        login("tok-1");
        // Once logged in, the first take is refused with the server's message; after the error is
        // cleared the same row flips to taken.
        backend.setError("common/pc/coupon/take", 500, "红包已领完", "");
        click(item(sheet, R.id.rv_coupon, 0).findViewById(R.id.tv_get_coupons));
        assertEquals("{\"id\":\"cp-1\"}", backend.lastRequest("common/pc/coupon/take").bodyText());
        assertEquals("红包已领完", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/pc/coupon/take");
        click(item(sheet, R.id.rv_coupon, 0).findViewById(R.id.tv_get_coupons));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(item(sheet, R.id.rv_coupon, 0)).contains("已领取"));
    }

    @Test
    public void readTheShopsReviews() throws Exception {
        MerchantActivity shop = openShop();
        // The reviews are served before the pager moves: one review with two photos and one
        // without.
        backend.setData("common/order/orderReview/compatible/getPageList", "{'data':[{'reviewer':'小王','createDate':'2024-09-10','remarks':'分量足','shopReply':'谢谢','totalStar':5,'tasteStar':5,'packStar':3,'riderStar':1,"
                + "'imgList':[{'fileUrl':'/oss/r1.png'},{'fileUrl':'/oss/r2.png'}]},{'reviewer':'小李','createDate':'2024-09-11','remarks':'','totalStar':3,'tasteStar':2,'packStar':4,'riderStar':4}]}");
        // Nothing is asked until the pager shows page 1.
        assertNull(backend.lastRequest("common/order/orderReview/compatible/getPageList"));
        ((ViewPager) shop.findViewById(R.id.view_page)).setCurrentItem(1);
        idle();
        // The first page is asked with page size 10.
        assertEquals("{\"pageIndex\":1,\"pageSize\":10,\"shopId\":\"shop-1\"}", backend.lastRequest("common/order/orderReview/compatible/getPageList").bodyText());
        View reviews = shop.findViewById(R.id.rv_comment);
        String first = screenText(item(reviews, R.id.rv_comment, 0));
        assertTrue(first.contains("小王") && first.contains("评价于:2024-09-10") && first.contains("超赞\n一般\n非常差") && first.contains("分量足") && first.contains("谢谢"));
        assertTrue(screenText(item(reviews, R.id.rv_comment, 1)).contains("小李\n评价于:2024-09-11\n一般\n超赞\n超赞"));
        // The header lists avgTotalStar, avgTasteStar and avgPackStar in that order.
        assertTrue(screenText(shop).contains("4.8\n4.7\n4.9"));
        // Tapping the second photo of the first review opens the preview at currentPosition 1.
        click(item(item(reviews, R.id.rv_comment, 0), R.id.rv_img, 1));
        Intent photo = next();
        assertEquals(1, photo.getIntExtra("currentPosition", 0));
    }

    @Test
    public void seeShopInfoLicencesAndCallTheShop() throws Exception {
        MerchantActivity shop = openShop();
        ((ViewPager) shop.findViewById(R.id.view_page)).setCurrentItem(2);
        idle();
        String shown = screenText(shop);
        // The opening hours join the timeList ranges with a comma.
        for (String text : new String[]{"商家简介:家常小炒", "商家品类:美食", "营业时间:07:00-13:00,16:00-21:00", "商家电话:13800000001", "商家地址:一食堂一楼"}) {
            assertTrue(text, shown.contains(text));
        }
        View info = shop.findViewById(R.id.tv_business_license).getRootView();
        // fileList has four files. rv_img shows two of them, and the business and foodLicense
        // files go to the licence preview, in that order.
        assertEquals(2, list(info, R.id.rv_img).getAdapter().getItemCount());
        click(item(info, R.id.rv_img, 1));
        // The preview started from the second photo's intent reads 2/2.
        Activity photos = start(PreviewPicActivity.class, next());
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_current_page)).getText().toString());
        click(shop.findViewById(R.id.tv_business_license));
        Intent licences = next();
        List<?> files = (List<?>) licences.getSerializableExtra("fileListEntityList");
        assertEquals("/oss/b.png", ((FileListEntity) files.get(0)).getFileUrl());
        assertEquals("/oss/l.png", ((FileListEntity) files.get(1)).getFileUrl());
        // The licence preview hides its save button.
        assertEquals(View.GONE, start(PreviewPicActivity.class, licences).findViewById(R.id.tv_save).getVisibility());

        // After the confirm the page starts ACTION_DIAL with the shop's tel: URI.
        click(shop.findViewById(R.id.tv_phone));
        click(popup(R.id.tv_yes));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getData().toString());
        // With an empty phone, a new page for the same intent shows a toast instead of dialing.
        backend.setData("common/shop/compatible/getShopDetail?id=shop-1", SHOP.replace("13800000001", ""));
        MerchantActivity noPhone = start(MerchantActivity.class, shop.getIntent());
        ((ViewPager) noPhone.findViewById(R.id.view_page)).setCurrentItem(2);
        idle();
        click(noPhone.findViewById(R.id.tv_phone));
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportAShopWithAReasonWordsAndThreePhotos() throws Exception {
        MerchantActivity shop = openShop();
        ((ViewPager) shop.findViewById(R.id.view_page)).setCurrentItem(2);
        idle();
        // A guest's report tap goes to LoginActivity.
        click(shop.findViewById(R.id.tv_report));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        login("tok-1");
        click(shop.findViewById(R.id.tv_report));
        Activity report = start(ReportShopActivity.class, next());
        assertTrue(screenText(report).contains("举报商家") && screenText(report).contains("一号食堂小炒"));
        // Committing with no type picked only shows a toast.
        click(report.findViewById(R.id.tv_commit));
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        // The sent type is the entry's value, not its name: hygiene for 卫生问题.
        backend.setData("common/rbac/sysDict/compatible/list?typeCode=reportType", "[{'id':'d1','name':'虚假宣传','value':'fake'},{'id':'d2','name':'卫生问题','value':'hygiene'}]");
        click(report.findViewById(R.id.ll_report_type));
        assertTrue(screenText(popup(R.id.rv).getRootView()).contains("选择举报类型"));
        // Confirming the popup with nothing ticked shows the same toast.
        click(popup(R.id.tv_sure));
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        click(item(popup(R.id.rv), R.id.rv, 1));
        click(popup(R.id.tv_sure));
        assertEquals("卫生问题", ((TextView) report.findViewById(R.id.tv_report_type)).getText().toString());
        ((TextView) report.findViewById(R.id.et_des)).setText("后厨不干净");
        // The refused report sends classify shop, the words, targetId and type, and the page stays
        // open.
        backend.setError("common/pc/report/add", 500, "今日举报次数已用完", "");
        click(report.findViewById(R.id.tv_commit));
        assertEquals("{\"classify\":\"shop\",\"remarks\":\"后厨不干净\",\"targetId\":\"shop-1\",\"type\":\"hygiene\"}", backend.lastRequest("common/pc/report/add").bodyText());
        assertEquals("今日举报次数已用完", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        // Setting DoubleUtils' lastClickTime far in the past keeps its quick-repeat check from
        // ignoring the tap on the add cell.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, -600_000L);
        // The first cell's tv_add opens the selector; the three picks are delivered through its
        // result listener.
        click(item(report.getWindow().getDecorView(), R.id.rv, 0).findViewById(R.id.tv_add));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kitchen" + i + ".jpg");
            Files.write(file.toPath(), ("photo " + i).getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.getPath());
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Three picked photos give three cells.
        assertEquals(3, list(report.getWindow().getDecorView(), R.id.rv).getAdapter().getItemCount());
        backend.setData("common/pc/report/add", "{'id':'rp-1'}");
        click(report.findViewById(R.id.tv_commit));
        // The photos upload off the main thread, so this polls up to 400 times with 25 ms sleeps,
        // about 10 s, draining the main looper until a second report/add request arrives.
        for (int i = 0; i < 400 && backend.getRequests("common/pc/report/add").size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
        JsonObject sent = backend.lastRequest("common/pc/report/add").bodyJson();
        assertEquals(3, sent.getAsJsonArray("imgList").size());
        // substring(4) drops the "oss/" prefix to read the stored object, for example
        // "oss/xfx-member/report/a.jpg" becomes "xfx-member/report/a.jpg", and the third photo's
        // bytes must read "photo 3".
        String path = sent.getAsJsonArray("imgList").get(2).getAsJsonObject().get("filePath").getAsString();
        assertTrue(path, path.startsWith("oss/xfx-member/report/"));
        assertEquals("photo 3", new String(backend.getObject(path.substring(4)), StandardCharsets.UTF_8));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void searchTheShopsGoodsAndAddToTheCart() throws Exception {
        login("tok-1");
        MerchantActivity shop = openShop();
        // Searching 盖饭 returns two dishes; row 1 is g-4.
        backend.setData("xfx/compatible/searchGoods2?name=盖饭", "{'data':[" + goods("g-1", "红烧肉盖饭", "盖饭", 15, "", "") + "," + goods("g-4", "鱼香肉丝盖饭", "盖饭", 13, "", "") + "]}");
        click(shop.findViewById(R.id.card_search));
        Intent open = next();
        // The shop is passed to the search page as a serializable ShopDetailEntity.
        assertEquals("shop-1", ((ShopDetailEntity) open.getSerializableExtra("shopDetailEntity")).getId());
        Activity search = start(SearchGoodsActivity.class, open);
        assertShowsImages(search, R.id.img_back, R.id.img_shop_cart, R.id.img_good_close);
        // An empty search shows a toast and sends no request.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("xfx/compatible/searchGoods2"));
        ((TextView) search.findViewById(R.id.et_search)).setText("盖饭");
        click(search.findViewById(R.id.tv_search));
        // The search sends agency, page size 30, page 1, the words and shopId.
        assertEquals("{\"eduAgencyId\":\"edu-1\",\"pageSize\":30,\"pageIndex\":1,\"name\":\"盖饭\",\"shopId\":\"shop-1\"}", backend.lastRequest("xfx/compatible/searchGoods2").bodyText());
        View root = search.getWindow().getDecorView();
        assertTrue(screenText(item(root, R.id.rv, 1)).contains("鱼香肉丝盖饭"));
        // Adding from the search sends spec-g-4 with count 1.
        click(item(root, R.id.rv, 1).findViewById(R.id.view_join_goods));
        wait(500);
        assertEquals("[{\"shopId\":\"shop-1\",\"goodsSpecId\":\"spec-g-4\",\"count\":1,\"isGroup\":0}]", backend.lastRequest("common/pc/shoppingCart/editById").bodyText());
        // back on the shop page the cart is fetched again
        int before = backend.getRequests("common/pc/shoppingCart/getSelfList").size();
        click(search.findViewById(R.id.img_back));
        // Back returns type 1, and receiveResult hands that to the shop page, which fetches the
        // cart exactly once more.
        assertEquals(1, shadowOf(search).getResultIntent().getIntExtra("type", 0));
        shadowOf(shop).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        wait(300);
        assertEquals(before + 1, backend.getRequests("common/pc/shoppingCart/getSelfList").size());
    }

    /** A picture at path on the stand-in, as the OSS bucket would serve it. */
    void putImage(String path) throws Exception {
        // An 8 by 6 RGB image encoded as JPEG is PUT at the base URL plus path, and anything but
        // 200 fails the test. A real image lets the share thumbnail load.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        HttpURLConnection put = (HttpURLConnection) new URL(backend.getBaseUrl() + "/" + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(jpeg.toByteArray());
        assertEquals(200, put.getResponseCode());
    }

    /** Waits for what WeChat's SDK hands over to WeChat. WeChat is a package here signed as the SDK checks. */
    static Intent toWechat() throws Exception {
        // Polls up to 200 times with 20 ms sleeps, about 4 s, draining the main looper until the
        // SDK starts an activity; if none starts, sent stays null and the next line throws.
        Intent sent = null;
        for (int i = 0; i < 200 && sent == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            sent = next();
        }
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return sent;
    }

    /** Reads back the card that went to WeChat. */
    SendMessageToWX.Req sharedCard() throws Exception {
        // The request is rebuilt from the extras bundle the SDK wrote.
        return new SendMessageToWX.Req(toWechat().getExtras());
    }

    @Test
    public void shareTheShopAndADishToWechat() throws Exception {
        // installWechat runs before the page opens, so the share goes to WeChat.
        installWechat();
        putImage("xfx-merchant/f.png");
        loadStartData();
        String img = backend.getBaseUrl() + "/oss/xfx-merchant/f.png";
        // The shop and dish images point at the uploaded picture, which makes
        // card.message.thumbData non-empty.
        backend.setData("common/shop/compatible/getShopDetail?id=shop-1", SHOP.replace("/oss/f.png", img));
        backend.setData("common/shop/goods/compatible/classifyByType2?shopId=shop-1", MENU.replace("/oss/g.png", img));
        MerchantActivity shop = start(MerchantActivity.class, new Intent(RuntimeEnvironment.getApplication(), MerchantActivity.class).putExtra("id", "shop-1"));
        click(shop.findViewById(R.id.img_share));
        SendMessageToWX.Req card = sharedCard();
        WXMiniProgramObject page = (WXMiniProgramObject) card.message.mediaObject;
        // The card goes to a chat session, titled with the shop's name, and its path carries the
        // shop id and the agency id.
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene);
        // the SDK writes the page path as ".html?" and the id as "@app" when it hands the card over
        assertEquals("一号食堂小炒", card.message.title);
        assertEquals("/pages/subPackage/store/index/index.html?id=shop-1&shareCollegeId=edu-1", page.path);
        assertEquals("YOUR_MINI_PROGRAM_ID@app", page.userName);
        assertTrue(card.message.thumbData.length > 0);

        // Row 0 opens the dish sheet, and its share adds shareGoodsId g-1 to the path.
        click(item(shop.getWindow().getDecorView(), R.id.rv_goods, 0));
        click(shop.findViewById(R.id.tv_good_share));
        card = sharedCard();
        assertEquals("红烧肉盖饭", card.message.title);
        assertEquals("/pages/subPackage/store/index/index.html?id=shop-1&shareCollegeId=edu-1&shareGoodsId=g-1", ((WXMiniProgramObject) card.message.mediaObject).path);
    }

    /** The cart of two shops: shop 1 as above, and one tea of shop 2, short of its start price of 15. */
    static final String TWO_SHOPS = CART.substring(0, CART.length() - 1) + ",{'expressFee':1.5,'canBuy':true,'shop':{'id':'shop-2','name':'蜂蜜茶饮','startPrice':15},'shoppingCartList':["
            + line("cl-9", "g-9", "珍珠奶茶", "spec-g-9", 8, 1, "", "").replace("shop-1", "shop-2") + "]}]";

    @Test
    public void reviewTheCartDeleteAShopOrAllAndCheckOut() throws Exception {
        loadStartData();
        login("tok-1");
        backend.setData("common/pc/shoppingCart/getSelfList", TWO_SHOPS);
        Activity cart = start(ShoppingCarActivity.class);
        // The cart page asks with only the agency id.
        assertEquals("{\"eduAgencyId\":\"edu-1\"}", backend.lastRequest("common/pc/shoppingCart/getSelfList").bodyText());
        View root = cart.getWindow().getDecorView();
        String first = screenText(item(root, R.id.rv, 0));
        assertTrue(first.contains("一号食堂小炒") && first.contains("红烧肉盖饭(标准)\n¥15.00\nx2") && first.contains("宫保鸡丁(标准)\n微辣"));
        // With nothing checked the settle button shows a toast and starts nothing.
        click(cart.findViewById(R.id.tv_paid_all));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        View shop1 = item(root, R.id.rv, 0), shop2 = item(root, R.id.rv, 1);
        click(shop1.findViewById(R.id.cb_main));
        // a reload unchecks the shop; checking it again counts it once, so the cart is not all checked
        OrderJobsTest.pull(cart.findViewById(R.id.smart_refresh), false);
        idle();
        // The reload rebinds the rows, so the holders are read again.
        shop1 = item(root, R.id.rv, 0);
        shop2 = item(root, R.id.rv, 1);
        click(shop1.findViewById(R.id.cb_main));
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        click(shop2.findViewById(R.id.cb_main));
        wait(500);
        // Shop 1's row shows box fees 4.00 (four units at 1.0), fee 2.0 and total 51.00 = 45 + 4 +
        // 2.
        assertTrue(screenText(shop1).contains("¥4.00\n¥2.0\n¥51.00"));
        // Shop 2 has goods of 8 against a start price of 15, which leaves 7.00.
        assertTrue(screenText(shop2).contains("还差7.00元起送"));
        // the bottom bar (the shop rows have a tv_total_price of their own)
        assertEquals("¥61.50", ((TextView) ((View) cart.findViewById(R.id.cb_all).getParent()).findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("一键结算\n1个商家", ((TextView) cart.findViewById(R.id.tv_paid_all)).getText().toString());
        click(cart.findViewById(R.id.tv_paid_all));
        Intent checkout = next();
        assertEquals(OrderCommitActivity.class.getName(), checkout.getComponent().getClassName());
        // Each line is sent with spec, count and discount; only the line with a taste has
        // goodsAttrItemName.
        assertEquals("[cl-1, cl-2, cl-3]", String.valueOf(checkout.getSerializableExtra("scIdList")));
        assertEquals("[{\"goodsSpecId\":\"spec-g-1\",\"count\":2,\"discount\":0.0},{\"goodsSpecId\":\"spec-g-3\",\"count\":1,\"discount\":0.0},"
                + "{\"goodsSpecId\":\"sp-s\",\"goodsAttrItemName\":\"微辣\",\"count\":1,\"discount\":0.0}]", new Gson().toJson(checkout.getSerializableExtra("orderPreMapEntityList")));

        // A failed shop delete shows the server's message and keeps both rows.
        backend.setError("common/pc/shoppingCart/delSelf", 500, "删除失败", "");
        click(item(root, R.id.rv, 1).findViewById(R.id.img_del));
        click(popup(R.id.tv_yes));
        assertEquals("{\"shopId\":\"shop-2\"}", backend.lastRequest("common/pc/shoppingCart/delSelf").bodyText());
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(root, R.id.rv).getAdapter().getItemCount());
        backend.clearData("common/pc/shoppingCart/delSelf");
        click(item(root, R.id.rv, 1).findViewById(R.id.img_del));
        click(popup(R.id.tv_yes));
        assertEquals(1, list(root, R.id.rv).getAdapter().getItemCount());
        // The title bar's right view clears the whole cart with an empty body and shows the empty
        // view.
        click(((TitleBar) cart.findViewById(R.id.title_bar)).getRightView());
        click(popup(R.id.tv_yes));
        assertEquals("{}", backend.lastRequest("common/pc/shoppingCart/delSelf").bodyText());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rel_empty).getVisibility());
    }

    /**
     * ad-2 is the default address and the only one with floor fields.
     */
    static final String ADDRESSES = "[{'id':'ad-1','contractor':'李同学','phone':'13900000001','location':'图书馆门口'},"
            + "{'id':'ad-2','contractor':'王同学','phone':'13900000002','location':'201室','floorName':'3号楼','floorLayer':'2层','isDefault':true}]";

    /** The priced preview of shop 1's cart: both delivery modes, two coupons, delivery from 11:30 every 15 minutes. */
    static final String PREVIEW = "[{'shopId':'shop-1','shopName':'一号食堂小炒','deliveryMode':'all','deliveryTime':'2024-09-10 11:30:00','deliveryTip':'今天(周二)',"
            + "'arrivedTime':'30','expressInterval':15,'payment':51.0,'expressFee':2.0,'riderSubsidy':1.0,'transferFee':0.5,'totalBoxPrice':4.0,'preOrder':false,"
            + "'couponList':[{'id':'cp-1','name':'店铺红包','minCost':20,'faceValue':3},{'id':'cp-3','name':'平台红包','minCost':0,'faceValue':5}],"
            + "'itemList':[{'goodsSpecId':'spec-g-1','goodsName':'红烧肉盖饭','goodsPrice':15,'count':2},{'goodsSpecId':'spec-g-3','goodsName':'紫菜蛋花汤','goodsPrice':3,'count':1},"
            + "{'goodsSpecId':'sp-s','goodsName':'宫保鸡丁','goodsSpecName':'小份','goodsAttrItemName':'微辣','goodsPrice':12,'count':1}]}]";

    /**
     * Depth-first search for the first visible NumberPicker, or null when none is found.
     */
    static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    JsonObject submitted() {
        // The submit body is an array with one order per shop; this returns the first one.
        return JsonParser.parseString(backend.lastRequest("common/order/submit").bodyText()).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The order page as the shop's 去结算 opens it. */
    Activity checkout() throws Exception {
        // Logs in before opening the shop, then tv_commit on the shop page starts
        // OrderCommitActivity.
        login("tok-1");
        MerchantActivity shop = openShop();
        backend.setData("common/pc/receAddr/getSelfList", ADDRESSES);
        backend.setData("common/order/pre", PREVIEW);
        click(shop.findViewById(R.id.tv_commit));
        return start(OrderCommitActivity.class, next());
    }

    @Test
    public void confirmAnOrderWithAddressTimeTablewareNoteAndCoupon() throws Exception {
        Activity order = checkout();
        // The default ad-2 is used, so the preview sends its floorName and floorLayer, and the
        // third item carries its taste name.
        assertEquals("{\"eduAgencyId\":\"edu-1\"}", backend.lastRequest("common/pc/receAddr/getSelfList").bodyText());
        JsonObject pre = backend.lastRequest("common/order/pre").bodyJson();
        assertEquals("3号楼", pre.get("floorName").getAsString());
        assertEquals("2层", pre.get("floorLayer").getAsString());
        assertEquals("{\"goodsSpecId\":\"sp-s\",\"goodsAttrItemName\":\"微辣\",\"count\":1,\"discount\":0.0}", pre.getAsJsonArray("itemList").get(2).toString());
        String shown = screenText(order);
        // The expected delivery line shows the slot's start and the arrival 30 minutes later
        // (arrivedTime 30), then the sized dish, two coupons and 51.00.
        for (String text : new String[]{"王同学  13900000002\n3号楼2层201室", "今天(周二)\n09-10 11:30\n12:00", "宫保鸡丁(小份)\n微辣\nx1\n¥12.00", "2张优惠券可用", "¥51.00", "确认下单\n51.00"}) {
            assertTrue(text, shown.contains(text));
        }
        // booking time: every 15 minutes from 11:30; delivered 30 minutes later
        click(order.findViewById(R.id.ll_yuyue_time));
        // With expressInterval 15 the slots are 11:30, 11:45 and 12:00; position 2 is 12:00, which
        // arrives at 12:30.
        assertTrue(screenText(popup(R.id.rv_list_sub).getRootView()).contains("请选择送达时间\n今天(周二)\n11:30\n11:45\n12:00"));
        click(item(popup(R.id.rv_list_sub), R.id.rv_list_sub, 2));
        assertTrue(screenText(order).contains("09-10 12:00\n12:30"));
        // tableware
        click(order.findViewById(R.id.ll_tableware));
        // Wheel value 1 shows as 2份 and is sent as tableware 2.
        wheel(order.findViewById(android.R.id.content)).setValue(1);
        click(order.findViewById(R.id.tv_finish));
        assertTrue(screenText(order).contains("2份"));
        // note: empty is refused, a phrase is added to the words
        click(order.findViewById(R.id.ll_note));
        Intent noteAsked = next();
        Activity note = start(OrderNoteActivity.class, noteAsked);
        // Saving an empty note is refused.
        click(((TitleBar) note.findViewById(R.id.title_bar)).getRightView());
        assertEquals("备注信息不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) note.findViewById(R.id.et_des)).setText("放门口,");
        // Phrase row 0 is appended to the typed words: 4 + 3 = 7 of 50 characters.
        click(item(note.getWindow().getDecorView(), R.id.rv, 0));
        assertTrue(screenText(note).contains("7/50个字"));
        click(((TitleBar) note.findViewById(R.id.title_bar)).getRightView());
        // The note page's result intent is handed to the order page as its returned result.
        shadowOf(order).receiveResult(noteAsked, Activity.RESULT_OK, shadowOf(note).getResultIntent());
        idle();
        assertTrue(screenText(order).contains("放门口,不要辣"));
        // coupon: the 5 yuan one
        click(order.findViewById(R.id.ll_coupons));
        Intent couponAsked = next();
        Activity coupons = start(SelectCouponsActivity.class, couponAsked);
        // Row 1 is cp-3, worth 5.00, so 51 − 5 = 46.00.
        click(item(coupons.getWindow().getDecorView(), R.id.rv, 1));
        assertTrue(screenText(coupons).contains("已选1张") && screenText(coupons).contains("5.00"));
        click(coupons.findViewById(R.id.tv_sure));
        shadowOf(order).receiveResult(couponAsked, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        idle();
        assertTrue(screenText(order).contains("已优惠-¥5.00") && screenText(order).contains("确认下单\n46.00"));

        // The refused submit still shows what was sent.
        backend.setError("common/order/submit", 500, "商家已打烊", "");
        click(order.findViewById(R.id.tv_commit));
        assertEquals("商家已打烊", ShadowToast.getTextOfLatestToast());
        JsonObject sent = submitted();
        for (String field : new String[]{"shopId=shop-1", "couponId=cp-3", "couponPrice=5.0", "expressFee=2.0", "riderSubsidy=1.0", "transferFee=0.5", "receAddrId=ad-2",
                "tableware=2", "remarks=放门口,不要辣", "eduAgencyId=edu-1"}) {
            // Each check builds "name=value" from the sent field, so a failure prints the field
            // name next to both values.
            assertEquals(field, field.substring(0, field.indexOf('=') + 1) + sent.get(field.substring(0, field.indexOf('='))).getAsString());
        }
        // Only the end of deliveryTime is compared, leaving out its year.
        assertTrue(sent.get("deliveryTime").getAsString().endsWith("-09-10 12:00:00"));
        assertEquals(3, sent.getAsJsonArray("itemList").size());
        assertFalse(sent.has("selfTakeInfo"));
        // A successful submit sets RESULT_OK and opens the pay sheet for the returned 46.00.
        backend.setData("common/order/submit", "{'idList':['o-1'],'payment':'46.00'}");
        click(order.findViewById(R.id.tv_commit));
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertTrue(screenText(popup(R.id.tv_pay).getRootView()).contains("¥46.00"));
    }

    @Test
    public void pickupNeedsTimeNameAndPhoneAndEachDeliveryModeShows() throws Exception {
        Activity order = checkout();
        // Pickup drops the 2.0 delivery fee: 51 − 2 = 49.00.
        click(order.findViewById(R.id.rb_zt));
        assertTrue(screenText(order).contains("确认下单\n49.00"));
        // The checks run in order: pickup time first, then name, then phone.
        click(order.findViewById(R.id.tv_commit));
        assertEquals("请选择自提时间", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.ll_select_time));
        assertTrue(screenText(popup(R.id.rv_list_sub).getRootView()).contains("请选择自提时间"));
        // Position 1 is 11:45, sent as takeTime.
        click(item(popup(R.id.rv_list_sub), R.id.rv_list_sub, 1));
        click(order.findViewById(R.id.tv_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) order.findViewById(R.id.et_name)).setText("王同学");
        click(order.findViewById(R.id.tv_commit));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) order.findViewById(R.id.et_phone)).setText("13900000002");
        ((TextView) order.findViewById(R.id.et_table_num)).setText("8");
        click(order.findViewById(R.id.tv_commit));
        JsonObject pickup = submitted().getAsJsonObject("selfTakeInfo");
        // For pickup the location is the shop's name.
        assertEquals("一号食堂小炒 王同学 13900000002 8", pickup.get("location").getAsString() + " " + pickup.get("personName").getAsString() + " "
                + pickup.get("phone").getAsString() + " " + pickup.get("tableNum").getAsString());
        assertTrue(pickup.get("takeTime").getAsString().endsWith("-09-10 11:45:00"));
        assertFalse(submitted().has("receAddrId"));

        // another address: the preview is asked again for its building, and the shop now delivers itself
        backend.setData("common/order/pre", PREVIEW.replace("'all'", "'shopGive'"));
        click(order.findViewById(R.id.ll_select_address));
        Intent addresses = next();
        assertEquals(AddressListActivity.class.getName(), addresses.getComponent().getClassName());
        // ad-1, taken from ADDRESSES, comes back as the picked address; it has no floorName, so
        // the preview is asked again without one. shopGive shows 商家配送 and hides the mode choice.
        AddressEntity library = new Gson().fromJson(ADDRESSES, AddressEntity[].class)[0];
        shadowOf(order).receiveResult(addresses, Activity.RESULT_OK, new Intent().putExtra("addressEntity", library));
        idle();
        assertFalse(backend.lastRequest("common/order/pre").bodyJson().has("floorName"));
        assertTrue(screenText(order).contains("李同学  13900000001\n图书馆门口"));
        assertTrue(screenText(order).contains("商家配送"));
        assertEquals(View.GONE, order.findViewById(R.id.radiogroup).getVisibility());

        // no address yet: delivery asks for one; a preview refused closes the page
        backend.setData("common/pc/receAddr/getSelfList", "[]");
        // With no addresses and platform delivery, committing asks for an address.
        backend.setData("common/order/pre", PREVIEW.replace("'all'", "'xfxDelivery'"));
        Activity noAddress = start(OrderCommitActivity.class, order.getIntent());
        assertTrue(screenText(noAddress).contains("校蜂侠专送"));
        click(noAddress.findViewById(R.id.tv_commit));
        assertEquals("请添加收获地址", ShadowToast.getTextOfLatestToast());
        // When the preview is refused, the page shows the message and finishes as it starts.
        backend.setError("common/order/pre", 500, "商品已下架", "");
        Activity refused = start(OrderCommitActivity.class, order.getIntent());
        assertTrue(refused.isFinishing());
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
    }

    /** Submits the order on a new order page and returns it, with the payment sheet open. */
    Activity toPay(Intent orderPage) {
        // Each call starts a fresh order page and submits it, so the payment sheet opens.
        Activity order = start(OrderCommitActivity.class, orderPage);
        click(order.findViewById(R.id.tv_commit));
        return order;
    }

    @Test
    public void payByWechatAlipayOrBalance() throws Exception {
        Intent orderPage = checkout().getIntent();
        // The magOrder answers are keyed by payType: WeChat pay parameters for wx, an order string
        // for ali, and a refusal for coin.
        backend.setData("common/order/submit", "{'idList':['o-1','o-2'],'payment':'46.00'}");
        backend.setData("common/order/magOrder?payType=wx", "{'appid':'wx-app','partnerid':'p1','prepayid':'pp-1','package':'Sign=WXPay','noncestr':'n1','timestamp':'1725940800','sign':'s1'}");
        backend.setData("common/order/magOrder?payType=ali", "\"alipay-order-o1\"");
        backend.setError("common/order/magOrder?payType=coin", 500, "余额不足", "");
        // WeChat in the app: the server's pay order goes to WeChat, which is not installed here
        Activity order = toPay(orderPage);
        // txMag is sent with an empty body.
        assertEquals("{}", backend.lastRequest("xfx/compatible/txMag").bodyText());
        click(popup(R.id.ll_wechat));
        click(popup(R.id.tv_pay));
        assertEquals("{\"orderStatus\":\"paid\",\"idList\":[\"o-1\",\"o-2\"],\"payType\":\"wx\"}", backend.lastRequest("common/order/magOrder").bodyText());
        // WeChat is not installed yet, so the SDK fails with -5 and the page closes.
        assertEquals("支付失败:-5未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        // Alipay answers unpaid unless told otherwise
        order = toPay(orderPage);
        // With no choice made, Alipay's PayTask receives the order.
        click(popup(R.id.tv_pay));
        idle();
        assertEquals("alipay-order-o1", PayTask.getOrders().get(PayTask.getOrders().size() - 1));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        PayTask.setNextResult("9000", "ok", "");
        order = toPay(orderPage);
        click(popup(R.id.tv_pay));
        idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertTrue(order.isFinishing());
        // balance: the server refuses; the page closes 3 s after the tap
        order = toPay(orderPage);
        click(popup(R.id.ll_balance));
        click(popup(R.id.tv_pay));
        assertEquals("coin", backend.lastRequest("common/order/magOrder").bodyJson().get("payType").getAsString());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        wait(3000);
        assertTrue(order.isFinishing());
        // balance accepted (no data back): paid, and the page ends with RESULT_OK; from the Orders tab the list reloads
        backend.clearData("common/order/magOrder?payType=coin");
        order = toPay(orderPage);
        click(popup(R.id.ll_balance));
        click(popup(R.id.tv_pay));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertTrue(order.isFinishing());
        // The Orders tab is reached as openOrders does; paying o-1 by balance from its row sends
        // only that id and reloads the list.
        backend.clearData("xfx/selfLoginInfo");
        backend.clearData("common/pc/sysMessage/selfUnreadCount");
        backend.setData("common/order/pageList", "{'data':[" + OrderJobsTest.order("o-1", "init", "xfxDelivery", "") + "]}");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_order));
        int lists = backend.getRequests("/common/order/pageList").size();
        click(OrderJobsTest.row(OrderJobsTest.tab(main, 0).getView(), 0).findViewById(R.id.tv_2));
        click(popup(R.id.ll_balance));
        click(popup(R.id.tv_pay));
        assertEquals("[\"o-1\"]", backend.lastRequest("common/order/magOrder").bodyJson().get("idList").toString());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.getRequests("/common/order/pageList").size() > lists);
        // closing the sheet cancels
        order = toPay(orderPage);
        // Closing the sheet counts as a cancel and ends the page.
        click(popup(R.id.img_close));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        // WeChat installed: the pay request goes to it, and its answer comes back through WXPayEntryActivity
        installWechat();
        // WXPayEntryActivity must be exported so that WeChat can start it.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class), 0).exported);
        for (String answer : new String[]{"paid", "cancelled"}) {
            order = toPay(orderPage);
            click(popup(R.id.ll_wechat));
            click(popup(R.id.tv_pay));
            // The PayReq is rebuilt from the extras sent to WeChat, and its prepayId comes from
            // the wx answer.
            PayReq req = new PayReq();
            req.fromBundle(toWechat().getExtras());
            assertEquals("pp-1", req.prepayId);
            assertFalse(order.isFinishing());
            PayResp resp = new PayResp();
            resp.errCode = answer.equals("paid") ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            // wechatAnswer builds the intent carrying resp. The entry activity finishes at once,
            // and the order page finishes on either answer.
            Activity entry = start(WXPayEntryActivity.class, wechatAnswer(WXPayEntryActivity.class, resp));
            assertTrue(entry.isFinishing());
            assertEquals(answer.equals("paid") ? "支付成功" : "支付取消", ShadowToast.getTextOfLatestToast());
            assertTrue(order.isFinishing());
        }
    }

    @Test
    public void payThroughTheMiniProgramOrAnAlipayPage() throws Exception {
        Intent orderPage = checkout().getIntent();
        backend.setData("common/order/submit", "{'idList':['o-1'],'payment':'46.00'}");
        // With txMag answering "1" and the ali answer being a web address, Alipay opens that
        // address with ACTION_VIEW instead of PayTask.
        backend.setData("xfx/compatible/txMag", "\"1\"");
        backend.setData("common/order/magOrder?payType=ali", "\"https://pay.example/alipay?o=o-1\"");
        toPay(orderPage);
        click(popup(R.id.tv_pay));
        Intent page = next();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://pay.example/alipay?o=o-1", page.getDataString());
        toPay(orderPage);
        int asked = backend.getRequests("common/order/magOrder").size();
        // Clearing the log makes the last SDK entry the one from this tap; WeChat sends no
        // magOrder, and the SDK refuses the request on its signature check.
        ShadowLog.clear();
        click(popup(R.id.ll_wechat));
        click(popup(R.id.tv_pay));
        assertEquals(asked, backend.getRequests("common/order/magOrder").size());
        // the mini-program request reaches WeChat's SDK, which turns it down: WeChat is not installed here
        List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
        assertEquals("sendReq failed for wechat app signature check failed", sdk.get(sdk.size() - 1).msg);
    }

    @Test
    public void aGuestIsSentToLoginAndAShopErrorIsShown() throws Exception {
        loadStartData();
        // The shop detail is refused while the menu is still served.
        backend.setError("common/shop/compatible/getShopDetail?id=shop-1", 500, "店铺已关闭", "");
        backend.setData("common/shop/goods/compatible/classifyByType2?shopId=shop-1", MENU);
        // The specId extra is sent as visitId with the menu request.
        Intent fromAd = new Intent(RuntimeEnvironment.getApplication(), MerchantActivity.class).putExtra("id", "shop-1").putExtra("specId", "sp-s");
        MerchantActivity shop = start(MerchantActivity.class, fromAd);
        assertEquals("店铺已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("{\"shopId\":\"shop-1\",\"visitId\":\"sp-s\"}", backend.lastRequest("common/shop/goods/compatible/classifyByType2").bodyText());
        // A guest's add and spec taps both go to LoginActivity, and no cart edit is sent.
        assertNull("a guest's cart is not asked for", backend.lastRequest("common/pc/shoppingCart/getSelfList"));
        View root = shop.getWindow().getDecorView();
        click(item(root, R.id.rv_goods, 0).findViewById(R.id.view_join_goods));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(item(root, R.id.rv_goods, 1).findViewById(R.id.tv_spec));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(backend.lastRequest("common/pc/shoppingCart/editById"));
    }
}
