package com.edu.xfx.member.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.merchant.MerchantActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Area D: the shop page, its cart, coupons, reviews, info, report, search and share; the cart; checkout and payment. */
public class ShopJobsTest extends AppTest {

    /** Shop 1 as the page shows it: two coupons, both delivery modes, a notice, photos of each kind. */
    static final String SHOP = "{'id':'shop-1','name':'一号食堂小炒','avgTotalStar':'4.8','avgTasteStar':'4.7','avgPackStar':'4.9','monthSale':'180','totalSale':'2040',"
            + "'arrivedTime':'30','deliveryMode':'all','notice':'米饭免费加','remarks':'家常小炒','categoryDesc':'美食','location':'一食堂一楼','phone':'13800000001',"
            + "'couponList':[{'id':'cp-1','name':'店铺红包','faceValue':'3','minCost':'20','startTime':'2024-09-01','endTime':'2024-12-31','taken':false},"
            + "{'id':'cp-2','name':'无门槛券','faceValue':'1','minCost':'0','startTime':'2024-09-01','endTime':'2024-12-31','taken':true}],"
            + "'fileList':[{'fileUrl':'/oss/f.png','recordSubtype':'faceImg'},{'fileUrl':'/oss/e.png','recordSubtype':'envImg'},{'fileUrl':'/oss/b.png','recordSubtype':'business'},"
            + "{'fileUrl':'/oss/l.png','recordSubtype':'foodLicense'}],'shopTag':{'color':'#FF6600','content':'品牌'},'expressFee':2.0,'startPrice':10.0,'isOpen':true,'working':true,"
            + "'scoreCount':12,'timeList':[{'start':'07:00','end':'13:00'},{'start':'16:00','end':'21:00'}],'shopRelList':[{'min':20,'max':100,'expressFee':1.0}]}";

    static String goods(String id, String name, String type, double price, String specs, String attrs) {
        return "{'id':'" + id + "','name':'" + name + "','shopId':'shop-1','typeName':'" + type + "','monthSale':'5','totalSale':'50','discount':0,'img':{'fileUrl':'/oss/g.png'},"
                + "'defaultSpec':{'id':'spec-" + id + "','name':'标准','goodsPrice':" + price + ",'boxPrice':1.0},'specList':[" + specs + "],'attrList':[" + attrs + "]}";
    }

    /** Menu: 盖饭 (a plain dish, a dish with two sizes and a taste), 汤品 (a plain soup). */
    static final String MENU = "[{'id':'t-1','name':'盖饭','goodsList':[" + goods("g-1", "红烧肉盖饭", "盖饭", 15, "", "") + ","
            + goods("g-2", "宫保鸡丁", "盖饭", 12, "{'id':'sp-s','name':'小份','goodsPrice':12.0,'boxPrice':1.0},{'id':'sp-l','name':'大份','goodsPrice':16.0,'boxPrice':1.0}",
            "{'id':'at-1','name':'辣度','attrItemList':[{'id':'ai-1','name':'微辣'},{'id':'ai-2','name':'特辣'}]}") + "]},"
            + "{'id':'t-2','name':'汤品','goodsList':[" + goods("g-3", "紫菜蛋花汤", "汤品", 3, "", "") + "]}]";

    static String line(String id, String goodsId, String name, String specId, double price, int count, String attrIds, String attrNames) {
        return "{'id':'" + id + "','shopId':'shop-1','goodsSpecId':'" + specId + "','goodsAttrItemIds':'" + attrIds + "','goodsAttrItemNames':'" + attrNames + "','count':" + count
                + ",'canBuy':true,'goods':{'id':'" + goodsId + "','name':'" + name + "','shopId':'shop-1','img':{'fileUrl':'/oss/g.png'},'defaultSpec':{'id':'" + specId
                + "','name':'标准','goodsPrice':" + price + ",'boxPrice':1.0}}}";
    }

    /** Two red-braised rice bowls, one soup and a small mild 宫保鸡丁 of shop 1 in the cart. */
    static final String CART = "[{'expressFee':2,'canBuy':true,'shop':{'id':'shop-1','name':'一号食堂小炒','startPrice':10},'shoppingCartList':["
            + line("cl-1", "g-1", "红烧肉盖饭", "spec-g-1", 15, 2, "", "") + "," + line("cl-2", "g-3", "紫菜蛋花汤", "spec-g-3", 3, 1, "", "") + ","
            + line("cl-3", "g-2", "宫保鸡丁", "sp-s", 12, 1, "ai-1", "微辣") + "]}]";

    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    static View item(View root, int id, int position) {
        return list(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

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
        login("tok-1");
        MerchantActivity shop = openShop();
        String shown = screenText(shop);
        for (String text : new String[]{"品牌", "一号食堂小炒", "4.8分", "月销180", "总销2040", "30分钟", "平台专送", "用户自提", "公告: 米饭免费加", "2个优惠券", "店铺红包",
                "12条", "盖饭", "汤品", "红烧肉盖饭", "宫保鸡丁", "¥15.00", "¥45.00", "另需配送费1.0元", "去结算"}) {
            assertTrue(text, shown.contains(text));
        }
        assertEquals("{\"eduAgencyId\":\"edu-1\",\"id\":\"shop-1\"}", backend.lastRequest("common/shop/compatible/getShopDetail").bodyText());
        assertEquals("{\"shopId\":\"shop-1\"}", backend.lastRequest("common/shop/goods/compatible/classifyByType2").bodyText());
        assertEquals("{\"eduAgencyId\":\"edu-1\",\"shopId\":\"shop-1\"}", backend.lastRequest("common/pc/shoppingCart/getSelfList").bodyText());
        // the category list scrolls the menu to its dishes; each category's first dish carries its header
        click(item(shop.getWindow().getDecorView(), R.id.rv_goods_title, 1));
        RecyclerView menu = shop.findViewById(R.id.rv_goods);
        assertTrue(((LinearLayoutManager) menu.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        String[] headers = new String[3];
        for (int i = 0; i < 3; i++) {
            View header = item(shop.getWindow().getDecorView(), R.id.rv_goods, i).findViewById(R.id.fragment_stick_header);
            headers[i] = header.getVisibility() == View.VISIBLE ? ((TextView) header.findViewById(R.id.tv_header)).getText().toString() : "-";
        }
        assertEquals("[盖饭, -, 汤品]", java.util.Arrays.toString(headers));
    }

    @Test
    public void pickSpecAndTasteAddToCartChangeCountAndClear() throws Exception {
        login("tok-1");
        MerchantActivity shop = openShop();
        View root = shop.getWindow().getDecorView();
        click(item(root, R.id.rv_goods, 1).findViewById(R.id.tv_spec));
        View detail = shop.findViewById(R.id.ll_good_detail);
        assertTrue(screenText(detail).contains("已选: 小份,微辣") && screenText(detail).contains("¥12.00"));
        click(item(root, R.id.rv_good_spec, 2));
        click(item(root, R.id.rv_good_spec, 5));
        assertTrue(screenText(detail).contains("已选: 大份,特辣") && screenText(detail).contains("¥16.00"));
        click(detail.findViewById(R.id.view_join_goods));
        wait(500);
        assertEquals("[{\"shopId\":\"shop-1\",\"goodsSpecId\":\"sp-l\",\"goodsAttrItemIds\":\"ai-2\",\"count\":1,\"isGroup\":0}]", backend.lastRequest("common/pc/shoppingCart/editById").bodyText());
        assertEquals(2, backend.getRequests("common/pc/shoppingCart/getSelfList").size());

        // a plain dish: one more, then one less
        click(item(root, R.id.rv_goods, 0).findViewById(R.id.view_join_goods));
        wait(500);
        assertEquals("[{\"shopId\":\"shop-1\",\"goodsSpecId\":\"spec-g-1\",\"count\":3,\"isGroup\":0}]", backend.lastRequest("common/pc/shoppingCart/editById").bodyText());
        click(item(root, R.id.rv_goods, 0).findViewById(R.id.img_view_minus));
        assertEquals("[{\"id\":\"cl-1\",\"shopId\":\"shop-1\",\"goodsSpecId\":\"spec-g-1\",\"count\":1,\"isGroup\":0}]", backend.lastRequest("common/pc/shoppingCart/editById").bodyText());
        // a dish with sizes is taken off in the cart sheet
        click(item(root, R.id.rv_goods, 1).findViewById(R.id.img_view_minus));
        assertEquals("不同规格的商品需在购物车减购", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_shop_car).getVisibility());
        View mild = item(root, R.id.rv_shopping_cart, 2);
        assertTrue(screenText(mild).contains("宫保鸡丁(标准)") && screenText(mild).contains("微辣"));
        click(mild.findViewById(R.id.img_view_minus));
        assertEquals("[{\"id\":\"cl-3\",\"shopId\":\"shop-1\",\"goodsSpecId\":\"sp-s\",\"goodsAttrItemIds\":\"ai-1\",\"count\":0,\"isGroup\":0}]",
                backend.lastRequest("common/pc/shoppingCart/editById").bodyText());

        click(shop.findViewById(R.id.tv_clean_car));
        click(popup(R.id.tv_yes));
        assertEquals("{\"shopId\":\"shop-1\"}", backend.lastRequest("common/pc/shoppingCart/delSelf").bodyText());
        assertTrue(screenText(shop).contains("未选购商品"));
        assertEquals(0, list(root, R.id.rv_shopping_cart).getAdapter().getItemCount());
    }
}
