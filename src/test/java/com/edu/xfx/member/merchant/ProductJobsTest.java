package com.edu.xfx.member.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.manager.merchant.MerchantDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Area S jobs 12-14: a shop's products and product categories, from MerchantDetailActivity > 商品管理. */
public class ProductJobsTest extends MerchantTest {

    static final String GOODS = "[{\"id\":\"ty1\",\"name\":\"盖饭\",\"goodsList\":["
            + "{\"id\":\"g1\",\"name\":\"红烧肉盖饭\",\"typeId\":\"ty1\",\"typeName\":\"盖饭\",\"monthSale\":\"5\",\"totalSale\":\"50\",\"isSale\":true,"
            + "\"img\":{\"fileUrl\":\"http://127.0.0.1/g1.jpg\"},\"defaultSpec\":{\"goodsPrice\":12.0,\"boxPrice\":1.0},\"tag\":{\"color\":\"#FF0000\",\"content\":\"招牌\"}},"
            + "{\"id\":\"g2\",\"name\":\"宫保鸡丁饭\",\"typeId\":\"ty1\",\"typeName\":\"盖饭\",\"isSale\":false,\"discount\":8.0,"
            + "\"img\":{\"fileUrl\":\"http://127.0.0.1/g2.jpg\"},\"defaultSpec\":{\"goodsPrice\":15.0,\"boxPrice\":1.0}}]},"
            + "{\"id\":\"ty2\",\"name\":\"饮料\",\"goodsList\":[{\"id\":\"g3\",\"name\":\"可乐\",\"isSale\":true,\"img\":{},\"defaultSpec\":{\"goodsPrice\":3.0}}]}]";

    Activity openProducts() throws Exception {
        backend.setData("common/shop/goods/compatible/classifyByType", GOODS);
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_goods));
        return startNext(shop);
    }

    private void drag(RecyclerView rv, int from, int to) {
        BaseDraggableModule module = ((BaseQuickAdapter<?, ?>) laidOut(rv).getAdapter()).getDraggableModule();
        RecyclerView.ViewHolder held = rv.findViewHolderForAdapterPosition(from);
        module.onItemDragStart(held);
        module.onItemDragMoving(held, rv.findViewHolderForAdapterPosition(to));
        module.onItemDragEnd(held);
        idle();
    }

    @Test
    public void listsProductsByCategoryReordersShelvesAndDeletes() throws Exception {
        Activity products = openProducts();
        JsonObject asked = backend.lastRequest("common/shop/goods/compatible/classifyByType").bodyJson();
        assertEquals("s1", asked.get("shopId").getAsString());
        assertEquals(1, asked.get("isMag").getAsInt());
        assertTrue(screenText(laidOut(products.findViewById(R.id.rv_product_type))).contains("饮料"));
        String text = screenText(laidOut(products.findViewById(R.id.rv_product_manager)));
        assertTrue(text, text.contains("红烧肉盖饭") && text.contains("招牌") && text.contains("月销: 5 总销:50") && text.contains("¥12.0") && text.contains("已上架"));
        assertTrue(text, text.contains("宫保鸡丁饭") && text.contains("¥12.00") && text.contains("¥15.0") && text.contains("已下架"));
        click(item(products, R.id.rv_product_type, 1));
        text = screenText(laidOut(products.findViewById(R.id.rv_product_manager)));
        assertTrue(text, text.contains("可乐") && !text.contains("红烧肉盖饭"));
        click(item(products, R.id.rv_product_type, 0));

        // shelf: putting on is sent at once, taking off after a confirmation
        click(item(products, R.id.rv_product_manager, 1).findViewById(R.id.tv_center));
        JsonObject change = backend.lastRequest("common/shop/goods/changeById").bodyJson();
        assertEquals("g2", change.get("id").getAsString());
        assertTrue(change.get("isSale").getAsBoolean());
        assertEquals("已上架", ((TextView) item(products, R.id.rv_product_manager, 1).findViewById(R.id.tv_center)).getText().toString());
        click(item(products, R.id.rv_product_manager, 0).findViewById(R.id.tv_center));
        click(popup(R.id.tv_yes));
        assertFalse(backend.lastRequest("common/shop/goods/changeById").bodyJson().get("isSale").getAsBoolean());

        // reorder a product (1-based place) and a category (the list is loaded again)
        drag(products.findViewById(R.id.rv_product_manager), 0, 1);
        JsonObject sort = backend.lastRequest("common/shop/goods/changeSort").bodyJson();
        assertEquals("g1", sort.get("id").getAsString());
        assertEquals(2, sort.get("sortNum").getAsInt());
        int loads = backend.getRequests("common/shop/goods/compatible/classifyByType").size();
        drag(products.findViewById(R.id.rv_product_type), 0, 1);
        assertEquals("ty1", backend.lastRequest("common/shop/goodsType/changeSort").bodyJson().get("id").getAsString());
        assertEquals(loads + 1, backend.getRequests("common/shop/goods/compatible/classifyByType").size());

        // delete: an error keeps the product, a success removes it
        backend.setError("common/shop/goods/delById", 500, "商品有未完成订单", "");
        click(item(products, R.id.rv_product_manager, 0).findViewById(R.id.tv_right));
        click(popup(R.id.tv_yes));
        assertEquals("商品有未完成订单", ShadowToast.getTextOfLatestToast());
        assertEquals(2, laidOut(products.findViewById(R.id.rv_product_manager)).getAdapter().getItemCount());
        backend.clearData("common/shop/goods/delById");
        click(item(products, R.id.rv_product_manager, 0).findViewById(R.id.tv_right));
        click(popup(R.id.tv_yes));
        assertEquals("g1", backend.lastRequest("common/shop/goods/delById").bodyJson().get("id").getAsString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, laidOut(products.findViewById(R.id.rv_product_manager)).getAdapter().getItemCount());
    }
}
