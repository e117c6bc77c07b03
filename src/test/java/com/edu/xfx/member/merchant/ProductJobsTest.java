/*
 * Drives the shop's product screens end to end under Robolectric. Each test opens the shop with
 * openShop, taps 商品管理 to reach the product list, and walks into the add/edit, spec, tag,
 * attribute, category and image-library screens with startNext, handing results back with back.
 * The backend serves GOODS as the category and product tree and records every request, so
 * assertions read request bodies and count list loads to prove a reload. An error set on a path is
 * cleared or replaced before the retry, and toasts and screen text confirm what the user sees.
 */
package com.edu.xfx.member.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.manager.merchant.MerchantDetailActivity;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

/** A shop's products and product categories, from MerchantDetailActivity > 商品管理. */
public class ProductJobsTest extends MerchantTest {

    /**
     * Two categories: ty1 holds g1 (on sale, 12.0, tag 招牌) and g2 (off sale, 15.0 with discount
     * 8.0); ty2 holds g3 with an empty img object.
     */
    static final String GOODS = "[{\"id\":\"ty1\",\"name\":\"盖饭\",\"goodsList\":["
            + "{\"id\":\"g1\",\"name\":\"红烧肉盖饭\",\"typeId\":\"ty1\",\"typeName\":\"盖饭\",\"monthSale\":\"5\",\"totalSale\":\"50\",\"isSale\":true,"
            + "\"img\":{\"fileUrl\":\"http://127.0.0.1/g1.jpg\"},\"defaultSpec\":{\"goodsPrice\":12.0,\"boxPrice\":1.0},\"tag\":{\"color\":\"#FF0000\",\"content\":\"招牌\"}},"
            + "{\"id\":\"g2\",\"name\":\"宫保鸡丁饭\",\"typeId\":\"ty1\",\"typeName\":\"盖饭\",\"isSale\":false,\"discount\":8.0,"
            + "\"img\":{\"fileUrl\":\"http://127.0.0.1/g2.jpg\"},\"defaultSpec\":{\"goodsPrice\":15.0,\"boxPrice\":1.0}}]},"
            + "{\"id\":\"ty2\",\"name\":\"饮料\",\"goodsList\":[{\"id\":\"g3\",\"name\":\"可乐\",\"isSale\":true,\"img\":{},\"defaultSpec\":{\"goodsPrice\":3.0}}]}]";

    Activity openProducts() throws Exception {
        // GOODS must be registered before the shop opens, because tapping ll_goods loads it at
        // once.
        backend.setData("common/shop/goods/compatible/classifyByType", GOODS);
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_goods));
        return startNext(shop);
    }

    /**
     * Fires the draggable module's start, move and end callbacks as a real drag would, moving the
     * item at from onto to; the list is laid out first so both holders exist, and the idle lets
     * the resulting sort request run.
     */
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
        // The product list is asked for shop s1 with isMag 1.
        JsonObject asked = backend.lastRequest("common/shop/goods/compatible/classifyByType").bodyJson();
        assertEquals("s1", asked.get("shopId").getAsString());
        assertEquals(1, asked.get("isMag").getAsInt());
        assertTrue(screenText(laidOut(products.findViewById(R.id.rv_product_type))).contains("饮料"));
        String text = screenText(laidOut(products.findViewById(R.id.rv_product_manager)));
        // 月销/总销 come from monthSale 5 and totalSale 50, and ¥12.0 is g1's goodsPrice.
        assertTrue(text, text.contains("红烧肉盖饭") && text.contains("招牌") && text.contains("月销: 5 总销:50") && text.contains("¥12.0") && text.contains("已上架"));
        // g2 shows the discounted price with two decimals beside the original: 15.0 at discount
        // 8.0 gives 15.0 × 8 / 10 = ¥12.00.
        assertTrue(text, text.contains("宫保鸡丁饭") && text.contains("¥12.00") && text.contains("¥15.0") && text.contains("已下架"));
        // Tapping the second category swaps the product list to ty2's goods only.
        click(item(products, R.id.rv_product_type, 1));
        text = screenText(laidOut(products.findViewById(R.id.rv_product_manager)));
        assertTrue(text, text.contains("可乐") && !text.contains("红烧肉盖饭"));
        // Returning to ty1 makes positions 0 and 1 refer to g1 and g2 again for the steps below.
        click(item(products, R.id.rv_product_type, 0));

        // shelf: putting on is sent at once, taking off after a confirmation
        click(item(products, R.id.rv_product_manager, 1).findViewById(R.id.tv_center));
        JsonObject change = backend.lastRequest("common/shop/goods/changeById").bodyJson();
        assertEquals("g2", change.get("id").getAsString());
        assertTrue(change.get("isSale").getAsBoolean());
        assertEquals("已上架", ((TextView) item(products, R.id.rv_product_manager, 1).findViewById(R.id.tv_center)).getText().toString());
        // g1 is on sale, so taking it off opens a confirmation whose tv_yes sends isSale false.
        click(item(products, R.id.rv_product_manager, 0).findViewById(R.id.tv_center));
        click(popup(R.id.tv_yes));
        assertFalse(backend.lastRequest("common/shop/goods/changeById").bodyJson().get("isSale").getAsBoolean());

        // reorder a product (1-based place) and a category (the list is loaded again)
        drag(products.findViewById(R.id.rv_product_manager), 0, 1);
        JsonObject sort = backend.lastRequest("common/shop/goods/changeSort").bodyJson();
        assertEquals("g1", sort.get("id").getAsString());
        assertEquals(2, sort.get("sortNum").getAsInt());
        // Loads are counted before the category drag so the extra reload it causes can be seen.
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
        // With the error cleared, the same delete of g1 succeeds and the list drops to one
        // product.
        backend.clearData("common/shop/goods/delById");
        click(item(products, R.id.rv_product_manager, 0).findViewById(R.id.tv_right));
        click(popup(R.id.tv_yes));
        assertEquals("g1", backend.lastRequest("common/shop/goods/delById").bodyJson().get("id").getAsString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, laidOut(products.findViewById(R.id.rv_product_manager)).getAdapter().getItemCount());
    }

    @Test
    public void addsAProductWithGalleryPhotoSpecsDiscountTagAndAttributes() throws Exception {
        Activity products = openProducts();
        clickRight(products);
        Activity add = startNext(products);
        // A new product starts in the category currently selected in the list, here ty1 盖饭.
        assertEquals("盖饭", ((TextView) add.findViewById(R.id.tv_sort)).getText().toString());
        // Submitting checks the picture before the name, so the picture toast comes first.
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.img_add));
        pickPicture(popup(R.id.tv_my_img), "dish.jpg");
        String stored = backend.getObjectPaths().get(0);
        // The upload is stored under the xfx-merchant/goods/ prefix; the submitted img path is
        // this key with oss/ in front.
        assertTrue(stored, stored.startsWith("xfx-merchant/goods/"));
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_product_name, "番茄炒蛋");
        type(add, R.id.et_price, "10");
        type(add, R.id.et_package_price, "1");

        // specs: the first is seeded from the price; every spec needs a name
        click(add.findViewById(R.id.tv_add_spec));
        Activity specs = startNext(add);
        // One tap on ll_add_spec leaves two spec rows, the first seeded from et_price 10;
        // submitting with no names stops at spec 1.
        click(specs.findViewById(R.id.ll_add_spec));
        clickRight(specs);
        assertEquals("请输入第1项规格名", ShadowToast.getTextOfLatestToast());
        type(item(specs, R.id.rv, 0).findViewById(R.id.et_spec_name), "小份");
        type(item(specs, R.id.rv, 1).findViewById(R.id.et_spec_name), "大份");
        type(item(specs, R.id.rv, 1).findViewById(R.id.et_spec_price), "14");
        clickRight(specs);
        back(add, specs);
        // Two specs come back, so the add form lists them in rv_spec.
        assertEquals(2, laidOut(add.findViewById(R.id.rv_spec)).getAdapter().getItemCount());

        // Turning the discount on and pressing tv_sub once gives the discount sent as 9.0 below.
        click(add.findViewById(R.id.switch_view_discount));
        click(add.findViewById(R.id.tv_discount).findViewById(R.id.tv_sub));
        // The tag list is registered before the tag screen opens, since that screen asks for it
        // when it starts.
        backend.setData("common/shop/getTagList", "[{\"color\":\"#FF8800\",\"content\":\"新品\"},{\"color\":\"#0088FF\",\"content\":\"热卖\"}]");
        click(add.findViewById(R.id.ll_tag));
        Activity tags = startNext(add);
        // Tapping the first tag returns 新品 to the form.
        click(item(tags, R.id.rv, 0));
        back(add, tags);
        assertEquals("新品", ((TextView) add.findViewById(R.id.tv_tag)).getText().toString());

        // attributes: a name and at least one option each
        click(add.findViewById(R.id.tv_add_attribute));
        Activity attrs = startNext(add);
        // The new attribute row is checked first for a name, then for at least one option.
        click(attrs.findViewById(R.id.ll_add_attribute));
        clickRight(attrs);
        assertEquals("请输入第1项属性名", ShadowToast.getTextOfLatestToast());
        type(item(attrs, R.id.rv, 0).findViewById(R.id.et_attribute_name), "辣度");
        clickRight(attrs);
        assertEquals("请添加第1项属性选项", ShadowToast.getTextOfLatestToast());
        click(item(attrs, R.id.rv, 0).findViewById(R.id.tv_add));
        // The option popup refuses an empty text with a hint, then accepts 微辣.
        click(popup(R.id.tv_sure));
        assertEquals("请输入属性选项(比如:微辣)", ShadowToast.getTextOfLatestToast());
        type(popup(R.id.et_des), "微辣");
        click(popup(R.id.tv_sure));
        clickRight(attrs);
        back(add, attrs);
        assertTrue(screenText(laidOut(add.findViewById(R.id.rv_attribute))).contains("辣度"));

        // A 500 on save keeps the user on the form with the server's message as a toast.
        backend.setError("common/shop/goods/editById", 500, "商品名称重复", "");
        click(add.findViewById(R.id.tv_commit));
        assertEquals("商品名称重复", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/goods/editById");
        click(add.findViewById(R.id.tv_commit));
        JsonObject sent = backend.lastRequest("common/shop/goods/editById").bodyJson();
        // No id in the body marks a new product rather than an edit.
        assertFalse(sent.has("id"));
        assertEquals("oss/" + stored, sent.getAsJsonObject("img").get("filePath").getAsString());
        assertEquals("番茄炒蛋", sent.get("name").getAsString());
        assertEquals("ty1", sent.get("typeId").getAsString());
        assertEquals("新品", sent.get("tagInfo").getAsString());
        assertEquals("9.0", sent.get("discount").getAsString());
        assertEquals("s1", sent.get("shopId").getAsString());
        // The first spec carries the price typed in et_price (10), the second the name 大份 typed on
        // the spec screen.
        assertEquals(10.0, sent.getAsJsonArray("specList").get(0).getAsJsonObject().get("goodsPrice").getAsDouble(), 0);
        assertEquals("大份", sent.getAsJsonArray("specList").get(1).getAsJsonObject().get("name").getAsString());
        JsonObject attr = sent.getAsJsonArray("attrList").get(0).getAsJsonObject();
        assertEquals("辣度", attr.get("name").getAsString());
        assertEquals("微辣", attr.getAsJsonArray("attrItemList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("商品添加成功", ShadowToast.getTextOfLatestToast());
        int loads = backend.getRequests("common/shop/goods/compatible/classifyByType").size();
        // Finishing the add screen hands its result back and makes the product list load again.
        back(products, add);
        assertEquals(loads + 1, backend.getRequests("common/shop/goods/compatible/classifyByType").size());
    }

    @Test
    public void editsAProductWithALibraryPictureAndCopiesAnother() throws Exception {
        // Attributes for g2 are registered before opening, because the edit screen asks for them
        // by goodsId when it opens.
        backend.setData("common/shop/goodsAttr/getListByGoodsId", "[{\"id\":\"at1\",\"name\":\"辣度\",\"attrItemList\":[{\"id\":\"ai1\",\"name\":\"微辣\"},{\"id\":\"ai2\",\"name\":\"特辣\"}]}]");
        Activity products = openProducts();
        click(item(products, R.id.rv_product_manager, 1).findViewById(R.id.tv_left));
        Activity edit = startNext(products);
        assertEquals("编辑商品", ((TitleBar) edit.findViewById(R.id.title_bar)).getTitle());
        assertEquals("g2", backend.lastRequest("common/shop/goodsAttr/getListByGoodsId").bodyJson().get("goodsId").getAsString());
        String text = screenText(edit);
        // The edit form shows g2's name, price 15.0, discount as 8.0折 and the loaded attribute 辣度.
        assertTrue(text, text.contains("宫保鸡丁饭") && text.contains("15.0") && text.contains("8.0折") && text.contains("辣度"));

        // a picture from the image library: found by the product's name, fetched and uploaded again
        // all-files access (asked for first) is given on a storage volume; here it needs one
        ShadowEnvironment.addExternalDir("sd");
        // Stores a small PNG on the backend with a PUT so the library's thumbnail URL can be
        // downloaded; the 200 confirms it was stored.
        String picture = backend.getBaseUrl() + "/library/dish.png";
        HttpURLConnection put = (HttpURLConnection) new URL(picture).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        assertEquals(200, put.getResponseCode());
        // Three search results: one with an empty thumbURL and two that point at the stored
        // picture, of which the library lists two items.
        backend.setData("search/acjson", "[{\"thumbURL\":\"\"},{\"thumbURL\":\"" + picture + "\"},{\"thumbURL\":\"" + picture + "?2\"}]");
        click(edit.findViewById(R.id.img_add));
        click(popup(R.id.tv_recommend_img));
        Activity library = startNext(edit);
        // The search request's word parameter carries the product's name taken from the form.
        assertTrue(backend.lastRequest("search/acjson").query.contains("word=%E5%AE%AB%E4%BF%9D%E9%B8%A1%E4%B8%81%E9%A5%AD"));
        assertEquals(2, laidOut(library.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(item(library, R.id.rv, 0));
        // Counted before the result is handed back, because the chosen picture is fetched and
        // uploaded again once the edit screen receives it.
        int stored = backend.getObjectPaths().size();
        back(edit, library);
        waitForUpload(stored);

        // drop one option of the product's attribute
        click(edit.findViewById(R.id.ll_manager_attribute));
        Activity attrs = startNext(edit);
        // Tapping the second option (ai2) of the first attribute removes it, which the save
        // reports in delAttrItemIdList.
        click(laidOut(item(attrs, R.id.rv, 0).findViewById(R.id.rv_sub)).findViewHolderForAdapterPosition(1).itemView);
        clickRight(attrs);
        back(edit, attrs);

        click(edit.findViewById(R.id.tv_commit));
        JsonObject sent = backend.lastRequest("common/shop/goods/editById").bodyJson();
        assertEquals("g2", sent.get("id").getAsString());
        // The picture path is the new upload's key, not g2's old URL.
        assertTrue(sent.toString(), sent.getAsJsonObject("img").get("filePath").getAsString().startsWith("oss/xfx-merchant/goods/"));
        assertEquals("ai2", sent.getAsJsonArray("delAttrItemIdList").get(0).getAsString());
        assertEquals(1, sent.getAsJsonArray("attrList").get(0).getAsJsonObject().getAsJsonArray("attrItemList").size());
        assertEquals("8.0", sent.get("discount").getAsString());
        // Fields left untouched go back as loaded: discount 8.0 and the default spec price 15.0.
        assertEquals("15.0", sent.getAsJsonObject("defaultSpec").get("goodsPrice").getAsString());
        assertEquals("商品编辑成功", ShadowToast.getTextOfLatestToast());
        back(products, edit);

        // a copy is sent as a new product, its attributes without ids
        click(item(products, R.id.rv_product_manager, 0).findViewById(R.id.tv_copy));
        Activity copy = startNext(products);
        assertEquals("添加商品", ((TitleBar) copy.findViewById(R.id.title_bar)).getTitle());
        click(copy.findViewById(R.id.tv_commit));
        JsonObject copied = backend.lastRequest("common/shop/goods/editById").bodyJson();
        assertFalse(copied.has("id"));
        assertEquals("红烧肉盖饭", copied.get("name").getAsString());
        // The copied attribute is sent with an empty id, so it is created anew rather than tied to
        // the original product's attribute.
        assertEquals("", copied.getAsJsonArray("attrList").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void managesProductCategoriesAndPicksOne() throws Exception {
        // The category list for the picker screen is registered before any screen asks for it.
        backend.setData("common/shop/goodsType/getSelfList", "[{\"id\":\"ty1\",\"name\":\"盖饭\",\"remarks\":\"米饭类\",\"sortNum\":\"1\"},{\"id\":\"ty2\",\"name\":\"饮料\",\"sortNum\":\"2\"}]");
        Activity products = openProducts();
        clickRight(products);
        Activity add = startNext(products);
        click(add.findViewById(R.id.ll_sort));
        Activity types = startNext(add);
        assertEquals("s1", backend.lastRequest("common/shop/goodsType/getSelfList").bodyJson().get("shopId").getAsString());
        String text = screenText(laidOut(types.findViewById(R.id.rv)));
        assertTrue(text, text.contains("盖饭") && text.contains("饮料"));

        clickRight(types);
        Activity form = startNext(types);
        // Saving with no name stops with a toast before any request.
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_sort_name, "小吃");
        backend.setError("common/shop/goodsType/editById", 500, "分类已存在", "");
        click(form.findViewById(R.id.tv_save));
        assertEquals("分类已存在", ShadowToast.getTextOfLatestToast());
        // Registering an answer on the path replaces the error, so the same save then succeeds.
        backend.setData("common/shop/goodsType/editById", "{}");
        click(form.findViewById(R.id.tv_save));
        JsonObject added = backend.lastRequest("common/shop/goodsType/editById").bodyJson();
        assertEquals("小吃", added.get("name").getAsString());
        // A new category sends neither id nor remarks, since no description was typed.
        assertFalse(added.has("id") || added.has("remarks"));
        assertEquals("添加分类成功", ShadowToast.getTextOfLatestToast());
        int loads = backend.getRequests("common/shop/goodsType/getSelfList").size();
        // Closing the form makes the category list load again.
        back(types, form);
        assertEquals(loads + 1, backend.getRequests("common/shop/goodsType/getSelfList").size());

        // The edit form for ty1 is filled with its remarks 米饭类, and saving sends ty1's id.
        click(item(types, R.id.rv, 0).findViewById(R.id.img_edit));
        Activity edit = startNext(types);
        assertEquals("米饭类", ((TextView) edit.findViewById(R.id.et_sort_des)).getText().toString());
        type(edit, R.id.et_sort_name, "盖浇饭");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("ty1", backend.lastRequest("common/shop/goodsType/editById").bodyJson().get("id").getAsString());
        assertEquals("编辑分类成功", ShadowToast.getTextOfLatestToast());
        back(types, edit);

        // As with products, dragging the first category onto the second sends sortNum 2.
        drag(types.findViewById(R.id.rv), 0, 1);
        JsonObject sort = backend.lastRequest("common/shop/goodsType/changeSort").bodyJson();
        assertEquals("ty1", sort.get("id").getAsString());
        assertEquals(2, sort.get("sortNum").getAsInt());

        // Deleting ty2 after confirmation leaves one category in the list.
        click(item(types, R.id.rv, 1).findViewById(R.id.img_delete));
        click(popup(R.id.tv_yes));
        assertEquals("ty2", backend.lastRequest("common/shop/goodsType/delById").bodyJson().get("id").getAsString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, laidOut(types.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Tapping a row picks that category and returns it to the add form.
        click(item(types, R.id.rv, 0));
        back(add, types);
        assertEquals("盖饭", ((TextView) add.findViewById(R.id.tv_sort)).getText().toString());
    }

    @Test
    public void emptyCategorySpecLimitAndEmptyLibrarySearch() throws Exception {
        // Appends a third, empty category ty3 小吃; the pattern matches only the end of GOODS.
        backend.setData("common/shop/goods/compatible/classifyByType", GOODS.replace("]}]", "]},{\"id\":\"ty3\",\"name\":\"小吃\",\"goodsList\":[]}]"));
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_goods));
        Activity products = startNext(shop);
        click(item(products, R.id.rv_product_type, 2));
        // An empty category shows ll_no_data, and tapping it opens the add screen with that
        // category chosen.
        assertEquals(View.VISIBLE, products.findViewById(R.id.ll_no_data).getVisibility());
        click(products.findViewById(R.id.ll_no_data));
        Activity add = startNext(products);
        assertEquals("小吃", ((TextView) add.findViewById(R.id.tv_sort)).getText().toString());

        // at most five specs; removing them all brings back the single price
        click(add.findViewById(R.id.tv_add_spec));
        Activity specs = startNext(add);
        // After five taps the list holds five specs and the limit toast has been shown.
        for (int i = 0; i < 5; i++) {
            click(specs.findViewById(R.id.ll_add_spec));
        }
        assertEquals("最多只能添加五种规格", ShadowToast.getTextOfLatestToast());
        assertEquals(5, laidOut(specs.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Specs are removed from the last to the first so each position still exists when tapped.
        for (int i = 4; i >= 0; i--) {
            click(item(specs, R.id.rv, i).findViewById(R.id.tv_del));
        }
        clickRight(specs);
        back(add, specs);
        // With no specs left, the form shows the single price row again and hides the spec list.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_spec).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.rv_spec).getVisibility());

        // the image library without a name asks for one and searches nothing
        ShadowEnvironment.addExternalDir("sd");
        click(add.findViewById(R.id.img_add));
        click(popup(R.id.tv_recommend_img));
        Activity library = startNext(add);
        // Searching with an empty box toasts a prompt and sends no search request.
        click(library.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.getRequests("search/acjson").size());
    }
}
