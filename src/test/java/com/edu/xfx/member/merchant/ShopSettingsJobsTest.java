/*
 * Drives MerchantDetailActivity and the screens it opens under Robolectric, against the fake
 * backend inherited from MerchantTest, and checks each shop setting's request body and toasts.
 * Backend responses are seeded with setData before the step that loads them. Most edits follow one
 * pattern: a local validation toast, a server error set with setError whose message must appear as
 * a toast, clearData so the retry succeeds, then assertions on the last request sent. Shop-level
 * updates carry the shop id under "v" and record updates carry the record id there; deletes are
 * the same updateByV call with recordStatus 0 under "e".
 */
package com.edu.xfx.member.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.manager.merchant.MerchantDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One shop's settings, from MerchantDetailActivity. */
public class ShopSettingsJobsTest extends MerchantTest {

    /**
     * Returns the "e" object (the fields being written) of the last body sent to path. If no
     * request was sent, the chained call fails with a NullPointerException rather than a clean
     * assertion failure.
     */
    private JsonObject e(String path) {
        return backend.lastRequest(path).bodyJson().getAsJsonObject("e");
    }

    @Test
    public void configuresPackingBoxExpressDeliveryModeAndAutoAccept() throws Exception {
        backend.setData("common/shop/shopRel/getPageByV", "{\"data\":[{\"id\":\"r1\",\"typeCode\":\"expressFee\"},"
                + "{\"id\":\"r2\",\"typeCode\":\"packFee\",\"packInfo\":{\"isPack\":true,\"packFee\":\"1.5\"}},{\"id\":\"r3\",\"typeCode\":\"boxFee\",\"isBox\":true}]}");
        // The shop name, the id s1 and the two bound schools asserted below come from the
        // inherited shop fixture, not from the records seeded above.
        MerchantDetailActivity shop = openShop();
        String text = screenText(shop);
        // The whole screen text is passed as the assertion message, so a failure shows what was
        // actually rendered.
        assertTrue(text, text.contains("校蜂侠专送") && text.contains("4.50元(包含平台补贴1.5元)") && text.contains("1.5元") && text.contains("去查看"));
        assertEquals("一号小炒", ((com.hjq.bar.TitleBar) shop.findViewById(R.id.title_bar)).getTitle());
        assertEquals(2, laidOut(shop.findViewById(R.id.rv_school)).getAdapter().getItemCount());
        assertTrue(((RadioButton) shop.findViewById(R.id.rb_packFee_open)).isChecked());
        assertTrue(((RadioButton) shop.findViewById(R.id.rb_box_open)).isChecked());
        assertTrue(((RadioButton) shop.findViewById(R.id.rb_fastRun_close)).isChecked());

        // packing fee: an empty amount is refused, an error is shown, then a change is saved on the packFee record
        click(shop.findViewById(R.id.ll_pack_free));
        // Confirming with the amount still empty must give a toast and must not save.
        click(popup(R.id.tv_sure));
        assertEquals("请输入打包费", ShadowToast.getTextOfLatestToast());
        type(popup(R.id.et_des), "2");
        // The failed save must surface the server's own message as the toast.
        backend.setError("common/shop/shopRel/updateByV", 500, "打包费保存失败", "");
        click(popup(R.id.tv_sure));
        assertEquals("打包费保存失败", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/shopRel/updateByV");
        // Turning packing off triggers the save. It also carries the amount "2" typed before the
        // failed attempt, which shows that the popup's value was kept.
        click(shop.findViewById(R.id.rb_packFee_close));
        JsonObject sent = backend.lastRequest("common/shop/shopRel/updateByV").bodyJson();
        // r2 is the packFee record from the seeded list, so the update is aimed at that record and
        // not at the shop.
        assertEquals("r2", sent.getAsJsonObject("v").get("id").getAsString());
        assertEquals(0, sent.getAsJsonObject("e").getAsJsonObject("packInfo").get("isPack").getAsInt());
        assertEquals("2", sent.getAsJsonObject("e").getAsJsonObject("packInfo").get("packFee").getAsString());
        // Deletes in these tests use this same endpoint with recordStatus 0, so the key must be
        // absent for an ordinary change.
        assertFalse("an update is not a delete", sent.getAsJsonObject("e").has("recordStatus"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Only the isBox value is checked here; the record id sent for the box fee is not
        // asserted.
        click(shop.findViewById(R.id.rb_box_close));
        assertEquals(0, e("common/shop/shopRel/updateByV").get("isBox").getAsInt());
        click(shop.findViewById(R.id.rb_fastRun_open));
        // Express delivery is switched on through shopRel/add, not updateByV. The new record is
        // marked by typeCode thirdPlatform and remarks fastRun.
        JsonObject express = backend.lastRequest("common/shop/shopRel/add").bodyJson();
        assertEquals("thirdPlatform", express.get("typeCode").getAsString());
        assertEquals("fastRun", express.get("remarks").getAsString());

        // shop fields: delivery mode (picker), auto-accept, goods box fee
        click(shop.findViewById(R.id.ll_peisong_type));
        // Index 2 of the picker is the entry that must be sent as deliveryMode selfTake.
        pick(shop, 2);
        assertEquals("selfTake", e("common/shop/updateByV").get("deliveryMode").getAsString());
        click(shop.findViewById(R.id.switch_auto_order));
        // One click on the switch must send autoRece false.
        assertFalse(e("common/shop/updateByV").get("autoRece").getAsBoolean());
        click(shop.findViewById(R.id.rb_goods_box_close));
        assertEquals(0, e("common/shop/updateByV").get("enableBox").getAsInt());
        // Shop-level updates address the shop itself by its id s1, unlike the record updates
        // above, which use the record's id.
        assertEquals("s1", backend.lastRequest("common/shop/updateByV").bodyJson().getAsJsonObject("v").get("id").getAsString());
    }

    @Test
    public void editsBasicInfoCategoryHeadTagAndDescriptions() throws Exception {
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_info));
        Activity info = startNext(shop);
        String text = screenText(info);
        assertTrue(text, text.contains("一食堂") && text.contains("美食") && text.contains("新店") && text.contains("好吃,量大") && text.contains("30分钟") && text.contains("4.5"));

        backend.setData("common/shop/unverify/categoryList", "[{\"name\":\"food\",\"desc\":\"美食\"},{\"name\":\"drink\",\"desc\":\"饮品\"}]");
        click(info.findViewById(R.id.ll_shop_type));
        pick(info, 1);
        assertEquals("饮品", ((TextView) info.findViewById(R.id.tv_shop_type)).getText().toString());

        backend.setData("common/shop/getTagList", "[{\"color\":\"#00AA00\",\"content\":\"招牌\"},{\"color\":\"#0000AA\",\"content\":\"推荐\"}]");
        click(info.findViewById(R.id.ll_shop_tag));
        Activity tags = startNext(info);
        assertTrue(screenText(laidOut(tags.findViewById(R.id.rv))).contains("招牌"));
        // The tag list is requested with type "shop".
        assertEquals("shop", backend.lastRequest("common/shop/getTagList").bodyJson().get("type").getAsString());
        click(item(tags, R.id.rv, 1));
        // The head tag is saved with magHeadTag as soon as the tag screen returns, before and
        // separately from the info form's own save.
        back(info, tags);
        JsonObject tag = backend.lastRequest("common/shop/shopRel/magHeadTag").bodyJson();
        assertEquals("s1", tag.get("shopId").getAsString());
        assertEquals("推荐", tag.getAsJsonObject("tag").get("content").getAsString());
        assertEquals("推荐", ((TextView) info.findViewById(R.id.tv_shop_tag)).getText().toString());

        click(info.findViewById(R.id.ll_shop_des));
        Activity des = startNext(info);
        // The stored description "好吃,量大" is split on the comma, and its second part fills et2.
        assertEquals("量大", ((TextView) des.findViewById(R.id.et2)).getText().toString());
        click(des.findViewById(R.id.restart2));
        type(des, R.id.et3, "实惠");
        click(des.findViewById(R.id.tv_save));
        back(info, des);
        // After clicking restart2 and typing 实惠 into et3, two tags are sent. They are joined back
        // as "好吃,实惠" for the info row.
        JsonArray sentTags = backend.lastRequest("common/shop/shopRel/magDescTag").bodyJson().getAsJsonArray("tags");
        assertEquals(2, sentTags.size());
        assertEquals("实惠", sentTags.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals("好吃,实惠", ((TextView) info.findViewById(R.id.tv_shop_des)).getText().toString());
        // opened again, the screen shows the descriptions just saved
        click(info.findViewById(R.id.ll_shop_des));
        Activity again = startNext(info);
        // Reopening must show the saved 实惠 in the second field, not the fixture's older 量大.
        assertEquals("实惠", ((TextView) again.findViewById(R.id.et2)).getText().toString());

        // save: an empty name is refused, an error keeps the screen, then the form is sent
        type(info, R.id.et_shop_name, "");
        // The save action is the title bar's right view, and an empty name is refused before any
        // request is made.
        clickRight(info);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_shop_name, "一号小炒旗舰店");
        backend.setError("common/shop/updateByV", 500, "名称重复", "");
        clickRight(info);
        // idle() lets the failed response be handled before the toast and the finishing state are
        // read.
        idle();
        assertEquals("名称重复", ShadowToast.getTextOfLatestToast());
        // A failed save must leave the screen open so the user can correct the form.
        assertFalse(info.isFinishing());
        backend.clearData("common/shop/updateByV");
        int loads = backend.getRequests("common/shop/compatible/getShopDetail").size();
        clickRight(info);
        idle();
        JsonObject saved = e("common/shop/updateByV");
        assertEquals("一号小炒旗舰店", saved.get("name").getAsString());
        assertEquals("drink", saved.get("category").getAsString());
        assertEquals(30, saved.get("arrivedTime").getAsInt());
        // The score shown as 4.5 on the screen must be sent as 45, and the arrival time shown as
        // "30分钟" is sent as 30.
        assertEquals(45, saved.get("totalStar").getAsInt());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        back(shop, info);
        assertEquals(loads + 1, backend.getRequests("common/shop/compatible/getShopDetail").size());
    }

    @Test
    public void editsNoticeAndOpeningTimeSlots() throws Exception {
        backend.setData("common/shop/shopTime/getListByV", "[{\"id\":\"t1\",\"start\":\"08:00\",\"end\":\"11:00\"},{\"id\":\"t2\",\"start\":\"17:00\",\"end\":\"21:00\"}]");
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_time));
        Activity business = startNext(shop);
        assertEquals("08:00-11:00,17:00-21:00", ((TextView) business.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("欢迎光临", ((TextView) business.findViewById(R.id.et_shop_notice)).getText().toString());

        click(business.findViewById(R.id.ll_time));
        Activity times = startNext(business);
        assertTrue(screenText(laidOut(times.findViewById(R.id.rv))).contains("17:00-21:00"));
        // a slot ending before it starts is refused, then 07:30-10:00 is added
        clickRight(times);
        pick(times, 40, 30);
        assertEquals("结束营业时间要大于开始营业时间", ShadowToast.getTextOfLatestToast());
        pick(times, 30, 40);
        JsonObject added = backend.lastRequest("common/shop/shopTime/add").bodyJson();
        assertEquals("07:30", added.get("start").getAsString());
        assertEquals("10:00", added.get("end").getAsString());
        assertEquals("s1", added.get("shopId").getAsString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // deleting a slot: an error keeps it, a success removes it
        backend.setError("common/shop/shopTime/updateByV", 500, "删除失败", "");
        // Deleting is a tap on the row's delete icon followed by confirming in a popup. With the
        // server error set, the slot must stay.
        click(item(times, R.id.rv, 0).findViewById(R.id.img_delete));
        click(popup(R.id.tv_yes));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/shopTime/updateByV");
        click(item(times, R.id.rv, 0).findViewById(R.id.img_delete));
        click(popup(R.id.tv_yes));
        JsonObject deleted = backend.lastRequest("common/shop/shopTime/updateByV").bodyJson();
        assertEquals("t1", deleted.getAsJsonObject("v").get("id").getAsString());
        // A slot is deleted by writing recordStatus 0 to record t1, not through a separate delete
        // endpoint.
        assertEquals(0, deleted.getAsJsonObject("e").get("recordStatus").getAsInt());
        // One of the two listed rows remains after the delete.
        assertEquals(1, laidOut(times.findViewById(R.id.rv)).getAdapter().getItemCount());
        int lists = backend.getRequests("common/shop/shopTime/getListByV").size();
        times.onBackPressed();
        back(business, times);
        // Leaving the slot list makes the business screen fetch the slots once more, so its
        // summary reflects the edits.
        assertEquals(lists + 1, backend.getRequests("common/shop/shopTime/getListByV").size());

        // the notice and remarks are saved on the shop
        type(business, R.id.et_shop_notice, "今日八折");
        backend.setError("common/shop/updateByV", 500, "公告含敏感词", "");
        click(business.findViewById(R.id.tv_save));
        assertEquals("公告含敏感词", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/updateByV");
        click(business.findViewById(R.id.tv_save));
        assertEquals("今日八折", e("common/shop/updateByV").get("notice").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(business.isFinishing());
    }

    @Test
    public void replacesQualificationPhotosThroughOss() throws Exception {
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_auth));
        Activity auth = startNext(shop);
        click(auth.findViewById(R.id.ll_sure));
        // Confirming with no new picture is refused with a toast.
        assertEquals("请上传你要更新的证件", ShadowToast.getTextOfLatestToast());
        pickPicture(auth.findViewById(R.id.img_yyzz), "licence.jpg");
        pickPicture(auth.findViewById(R.id.img_id_card_fm), "id-back.jpg");
        // Each pick uploads its picture to object storage right away, so two picks give two stored
        // objects before anything is confirmed.
        assertEquals(2, backend.getObjectPaths().size());
        String stored = backend.getObjectPaths().get(0);
        assertTrue(stored, stored.startsWith("xfx-merchant/merchant/") && stored.endsWith(".jpg"));
        // The stored bytes are the fake picture's content, which proves that the picked file
        // itself was uploaded.
        assertEquals("picture licence.jpg", new String(backend.getObject(stored), "UTF-8"));

        backend.setError("common/shop/updateByV", 500, "证件审核中", "");
        click(auth.findViewById(R.id.ll_sure));
        assertEquals("证件审核中", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/updateByV");
        click(auth.findViewById(R.id.ll_sure));
        JsonArray files = e("common/shop/updateByV").getAsJsonArray("fileList");
        // The saved file path is the stored object path with the "oss/" prefix. The subtype tells
        // the licence (business) from the back of the ID card (IDBack), in the order the pictures
        // were picked.
        assertEquals("oss/" + stored, files.get(0).getAsJsonObject().get("filePath").getAsString());
        assertEquals("business", files.get(0).getAsJsonObject().get("recordSubtype").getAsString());
        assertEquals("IDBack", files.get(1).getAsJsonObject().get("recordSubtype").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void managesPerCampusDeliveryFees() throws Exception {
        // The fee amount for each campus is carried in remarks: d1 is "1" and d2 is "2". The
        // response is keyed by the relType query.
        backend.setData("common/pc/eduAgencyRel/getPageByV?relType=shopExpress", "{\"data\":[{\"id\":\"d1\",\"eduAgencyId\":\"edu-1\",\"eduAgencyName\":\"示范学院\",\"remarks\":\"1\"},"
                + "{\"id\":\"d2\",\"eduAgencyId\":\"edu-2\",\"eduAgencyName\":\"二号学院\",\"remarks\":\"2\"}]}");
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.tv_add_delivery));
        Activity fees = startNext(shop);
        String text = screenText(laidOut(fees.findViewById(R.id.rv)));
        assertTrue(text, text.contains("示范学院") && text.contains("二号学院"));
        // The fee list is fetched with the shop id s1 as relId.
        assertEquals("s1", backend.lastRequest("common/pc/eduAgencyRel/getPageByV").bodyJson().get("relId").getAsString());

        // add: a campus and an amount are required; an error keeps the form
        clickRight(fees);
        Activity add = startNext(fees);
        click(add.findViewById(R.id.tv_sure));
        // The campus is checked before the amount, so the first refusal names the campus.
        assertEquals("请选择校区", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_select_school));
        pick(add, 1);
        click(add.findViewById(R.id.tv_sure));
        assertEquals("请输入商家要出的配送费", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_money, "1.5");
        backend.setError("common/pc/eduAgencyRel/add", 500, "该校区已设置", "");
        click(add.findViewById(R.id.tv_sure));
        assertEquals("该校区已设置", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/pc/eduAgencyRel/add");
        click(add.findViewById(R.id.tv_sure));
        JsonObject added = backend.lastRequest("common/pc/eduAgencyRel/add").bodyJson();
        assertEquals("edu-2", added.get("eduAgencyId").getAsString());
        // The amount typed as 1.5 travels in remarks, under relType shopExpress.
        assertEquals("1.5", added.get("remarks").getAsString());
        assertEquals("shopExpress", added.get("relType").getAsString());
        int loads = backend.getRequests("common/pc/eduAgencyRel/getPageByV").size();
        back(fees, add);
        // Returning from the add screen makes the fee list fetch once more.
        assertEquals(loads + 1, backend.getRequests("common/pc/eduAgencyRel/getPageByV").size());

        // edit the first fee, delete the second
        click(item(fees, R.id.rv, 0));
        Activity edit = startNext(fees);
        // The edit form is filled from the row's remarks, here "1" for d1.
        assertEquals("1", ((TextView) edit.findViewById(R.id.et_money)).getText().toString());
        type(edit, R.id.et_money, "2");
        click(edit.findViewById(R.id.tv_sure));
        JsonObject edited = backend.lastRequest("common/pc/eduAgencyRel/updateByV").bodyJson();
        assertEquals("d1", edited.getAsJsonObject("v").get("id").getAsString());
        assertEquals("2", edited.getAsJsonObject("e").get("remarks").getAsString());
        // Edit and delete share updateByV, so only the presence of recordStatus tells them apart.
        assertFalse("an edit is not a delete", edited.getAsJsonObject("e").has("recordStatus"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Deleting is a long press on the row, followed by confirming in a popup.
        item(fees, R.id.rv, 1).performLongClick();
        click(popup(R.id.tv_yes));
        JsonObject deleted = backend.lastRequest("common/pc/eduAgencyRel/updateByV").bodyJson();
        assertEquals("d2", deleted.getAsJsonObject("v").get("id").getAsString());
        assertEquals(0, deleted.getAsJsonObject("e").get("recordStatus").getAsInt());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, laidOut(fees.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void managesDeliveryFeeTiersWithRiderSubsidy() throws Exception {
        backend.setData("common/shop/shopRel/getPageByV", "{\"data\":[{\"id\":\"e1\",\"typeCode\":\"expressFee\",\"min\":\"0\",\"max\":\"20\",\"expressFee\":\"3\",\"riderSubsidy\":\"1\",\"transferFee\":\"0\"},"
                + "{\"id\":\"e2\",\"typeCode\":\"expressFee\",\"min\":\"20\",\"max\":\"50\",\"expressFee\":\"5\",\"riderSubsidy\":\"2\",\"transferFee\":\"3\"},{\"id\":\"p1\",\"typeCode\":\"packFee\"}]}");
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_peisong_money));
        Activity tiers = startNext(shop);
        assertEquals(2, laidOut(tiers.findViewById(R.id.rv)).getAdapter().getItemCount());
        String text = screenText(tiers.findViewById(R.id.rv));
        // For tier e2 (fee 5, rider subsidy 2, transfer fee 3), the list shows a dorm delivery fee
        // of 4.0.
        assertTrue(text, text.contains("菜价范围: 20-50元") && text.contains("骑手补贴: 2元") && text.contains("送到宿舍配送费:4.0元"));

        clickRight(tiers);
        Activity add = startNext(tiers);
        click(add.findViewById(R.id.tv_save));
        // The minimum price is the first field checked, so saving an empty form names it.
        assertEquals("请输入最小价格", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_min, "50");
        type(add, R.id.et_max, "100");
        type(add, R.id.et_delivery, "6");
        type(add, R.id.et_delivery_sub, "2");
        click(add.findViewById(R.id.switch_zhongzhuan));
        click(add.findViewById(R.id.tv_save));
        // Once the transfer switch is on, its fee becomes required.
        assertEquals("请输入中转配送费", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_zhongzhuan, "3");
        assertEquals("5.00", ((TextView) add.findViewById(R.id.tv_sushe)).getText().toString());
        backend.setError("common/shop/shopRel/add", 500, "区间重叠", "");
        click(add.findViewById(R.id.tv_save));
        assertEquals("区间重叠", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/shopRel/add");
        click(add.findViewById(R.id.tv_save));
        JsonObject added = backend.lastRequest("common/shop/shopRel/add").bodyJson();
        assertEquals("expressFee", added.get("typeCode").getAsString());
        assertEquals("3", added.get("transferFee").getAsString());
        assertEquals("2", added.get("riderSubsidy").getAsString());
        assertEquals("s1", added.get("shopId").getAsString());
        int loads = backend.getRequests("common/shop/shopRel/getPageByV").size();
        back(tiers, add);
        // Returning from the add screen makes the tier list fetch once more.
        assertEquals(loads + 1, backend.getRequests("common/shop/shopRel/getPageByV").size());

        // edit the second tier without its transfer fee, then delete the first
        click(item(tiers, R.id.rv, 1).findViewById(R.id.tv_item_edit));
        Activity edit = startNext(tiers);
        assertEquals("4.00", ((TextView) edit.findViewById(R.id.tv_sushe)).getText().toString());
        // Switching the transfer off on e2 must send its transfer fee as "0" instead of keeping
        // the stored 3.
        click(edit.findViewById(R.id.switch_zhongzhuan));
        click(edit.findViewById(R.id.tv_save));
        JsonObject edited = backend.lastRequest("common/shop/shopRel/updateByV").bodyJson();
        assertEquals("e2", edited.getAsJsonObject("v").get("id").getAsString());
        assertEquals("0", edited.getAsJsonObject("e").get("transferFee").getAsString());
        assertFalse(edited.getAsJsonObject("e").has("recordStatus"));
        // The first tier is deleted with the row's delete button and a confirm popup, again as
        // recordStatus 0.
        click(item(tiers, R.id.rv, 0).findViewById(R.id.tv_item_delete));
        click(popup(R.id.tv_yes));
        JsonObject deleted = backend.lastRequest("common/shop/shopRel/updateByV").bodyJson();
        assertEquals("e1", deleted.getAsJsonObject("v").get("id").getAsString());
        assertEquals(0, deleted.getAsJsonObject("e").get("recordStatus").getAsInt());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsCommissionRatiosWithASpecialRider() throws Exception {
        Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "13800000000");
        backend.setData("common/shop/shopRel/getPageByV", "{\"data\":[{\"id\":\"q1\",\"typeCode\":\"ratio\",\"ratio\":{\"incomeRatio\":\"5\",\"cityRatio\":\"3\","
                + "\"canteenId\":\"c1\",\"canteenName\":\"食堂甲\",\"canteenRatio\":\"1\"}}]}");
        backend.setData("common/pc/applyInfo/getListByV", "[{\"accountId\":\"a1\",\"name\":\"骑手甲\"},{\"accountId\":\"a2\",\"name\":\"骑手乙\"}]");
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_fenzhang_money));
        Activity ratio = startNext(shop);
        String text = screenText(ratio);
        assertTrue(text, text.contains("食堂甲") && text.contains("5") && text.contains("3"));
        assertFalse("only one account may change the canteen share", ratio.findViewById(R.id.et_canteenRatio).isEnabled());

        click(ratio.findViewById(R.id.ll_specRider));
        Activity riders = startNext(ratio);
        assertEquals("specRider", backend.lastRequest("common/pc/applyInfo/getListByV").bodyJson().get("applyType").getAsString());
        assertTrue(screenText(laidOut(riders.findViewById(R.id.rv))).contains("骑手甲"));
        click(item(riders, R.id.rv, 1));
        // A rider is chosen by tapping a row and then the title bar's right action. The name is
        // shown on return, and its accountId a2 is sent as specRiderId.
        clickRight(riders);
        back(ratio, riders);
        assertEquals("骑手乙", ((TextView) ratio.findViewById(R.id.tv_specRider_people)).getText().toString());

        type(ratio, R.id.et_specRiderRatio, "0.5");
        // Clearing the city agent share must block the save with a toast.
        type(ratio, R.id.et_city_agent_money, "");
        click(ratio.findViewById(R.id.tv_save));
        assertEquals("请输入城市代理抽点", ShadowToast.getTextOfLatestToast());
        type(ratio, R.id.et_city_agent_money, "4");
        backend.setError("common/shop/shopRel/updateByV", 500, "比例超出", "");
        click(ratio.findViewById(R.id.tv_save));
        assertEquals("比例超出", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/shopRel/updateByV");
        click(ratio.findViewById(R.id.tv_save));
        JsonObject sent = backend.lastRequest("common/shop/shopRel/updateByV").bodyJson();
        assertEquals("q1", sent.getAsJsonObject("v").get("id").getAsString());
        JsonObject shares = sent.getAsJsonObject("e").getAsJsonObject("ratio");
        assertEquals("4", shares.get("cityRatio").getAsString());
        // Shares not edited here (income ratio, canteen id) are sent back unchanged from the
        // loaded record.
        assertEquals("5", shares.get("incomeRatio").getAsString());
        assertEquals("c1", shares.get("canteenId").getAsString());
        assertEquals("a2", shares.get("specRiderId").getAsString());
        assertEquals("0.5", shares.get("specRiderRatio").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        int loads = backend.getRequests("common/shop/shopRel/getPageByV").size();
        back(shop, ratio);
        // Returning to the shop reloads its shopRel records once.
        assertEquals(loads + 1, backend.getRequests("common/shop/shopRel/getPageByV").size());
    }

    @Test
    public void bindsAWifiPrinterByScanningItsSerial() throws Exception {
        backend.setData("common/pc/shopPrinter/getListByV", "[{\"name\":\"1号打印机\",\"type\":\"feiE\",\"sn\":\"SN001\",\"identityCode\":\"K1\"},{\"name\":\"2号打印机\",\"type\":\"jb\",\"sn\":\"SN002\"}]");
        backend.setData("common/pc/shopPrinter/typeList", "[{\"name\":\"jb\",\"desc\":\"佳博\"},{\"name\":\"feiE\",\"desc\":\"飞蛾\"}]");
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_printer));
        Activity printer = startNext(shop);
        assertEquals("s1", backend.lastRequest("common/pc/shopPrinter/getListByV").bodyJson().get("shopId").getAsString());
        String text = screenText(printer);
        assertTrue(text, text.contains("1号打印机") && text.contains("飞蛾") && text.contains("SN001") && text.contains("K1"));
        click(printer.findViewById(R.id.tv_bind));
        // A brand must be chosen before binding.
        assertEquals("请选择打印机品牌", ShadowToast.getTextOfLatestToast());
        click(printer.findViewById(R.id.ll_printer_type));
        pick(printer, 0);
        assertEquals("佳博", ((TextView) printer.findViewById(R.id.tv_printer_type)).getText().toString());

        // The camera permission is granted first so that the scan button opens the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(printer.findViewById(R.id.img_scan));
        Activity scan = startNext(printer);
        ((QRCodeView) scan.findViewById(R.id.zbar_view)).handleResult("SN-NEW");
        back(printer, scan);
        assertEquals("SN-NEW", ((TextView) printer.findViewById(R.id.et_number)).getText().toString());

        backend.setError("common/pc/shopPrinter/add", 500, "打印机已被绑定", "");
        click(printer.findViewById(R.id.tv_bind));
        assertEquals("打印机已被绑定", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/pc/shopPrinter/add");
        // The typed serial replaces the scanned one, and the typed value is what must be sent.
        type(printer, R.id.et_number, "SN-TYPED");
        click(printer.findViewById(R.id.tv_bind));
        JsonObject sent = backend.lastRequest("common/pc/shopPrinter/add").bodyJson();
        assertEquals("jb", sent.get("type").getAsString());
        assertEquals("SN-TYPED", sent.get("sn").getAsString());
        // identityCode K1 is not typed on this screen; it is expected from the first listed
        // printer.
        assertEquals("K1", sent.get("identityCode").getAsString());
        assertEquals("s1", sent.get("shopId").getAsString());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind closes the printer screen.
        assertTrue(printer.isFinishing());
    }

    @Test
    public void unbindingASchoolKeepsAtLeastOne() throws Exception {
        MerchantDetailActivity shop = openShop();
        // Tapping a bound school asks for confirmation before unbinding.
        click(item(shop, R.id.rv_school, 0));
        // The shop detail is reseeded without edu-1 before confirming, so the reload after the
        // update shows one school.
        backend.setData("common/shop/compatible/getShopDetail", SHOP.replace("{\"id\":\"edu-1\",\"name\":\"示范学院\"},", ""));
        click(popup(R.id.tv_yes));
        // The update sends the full list of ids that remain, here only edu-2, not the id being
        // removed.
        JsonArray left = e("common/shop/updateByV").getAsJsonArray("eduAgencyIdList");
        assertEquals(1, left.size());
        assertEquals("edu-2", left.get(0).getAsString());
        assertEquals(1, laidOut(shop.findViewById(R.id.rv_school)).getAdapter().getItemCount());
        int updates = backend.getRequests("common/shop/updateByV").size();
        click(item(shop, R.id.rv_school, 0));
        assertEquals("最少绑定一个学校", ShadowToast.getTextOfLatestToast());
        // With one school left, the tap is refused with a toast and no update is sent.
        assertEquals(updates, backend.getRequests("common/shop/updateByV").size());
    }

    @Test
    public void theCanteenAccountSendsAFixedIncomeShareOnANewRatioRecord() throws Exception {
        Hawk.put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "13900000000");
        backend.setData("common/pc/applyInfo/getListByV", "[{\"accountId\":\"c7\",\"name\":\"食堂乙\"}]");
        MerchantDetailActivity shop = openShop();
        click(shop.findViewById(R.id.ll_fenzhang_money));
        Activity ratio = startNext(shop);
        assertTrue(ratio.findViewById(R.id.et_canteenRatio).isEnabled());
        // With no ratio record seeded, the city agent share field still starts at "3".
        assertEquals("3", ((TextView) ratio.findViewById(R.id.et_city_agent_money)).getText().toString());
        click(ratio.findViewById(R.id.ll_canteen));
        Activity canteens = startNext(ratio);
        assertEquals("选择学校负责人抽点", ((com.hjq.bar.TitleBar) canteens.findViewById(R.id.title_bar)).getTitle());
        assertEquals("canteen", backend.lastRequest("common/pc/applyInfo/getListByV").bodyJson().get("applyType").getAsString());
        click(item(canteens, R.id.rv, 0));
        clickRight(canteens);
        back(ratio, canteens);
        type(ratio, R.id.et_canteenRatio, "1");
        click(ratio.findViewById(R.id.tv_save));
        // With no existing ratio record, the save uses shopRel/add with typeCode ratio, not
        // updateByV.
        JsonObject added = backend.lastRequest("common/shop/shopRel/add").bodyJson();
        assertEquals("ratio", added.get("typeCode").getAsString());
        assertEquals("s1", added.get("shopId").getAsString());
        JsonObject shares = added.getAsJsonObject("ratio");
        // The income share is sent as "2" even though no income value is typed in this test.
        assertEquals("2", shares.get("incomeRatio").getAsString());
        assertEquals("c7", shares.get("canteenId").getAsString());
        assertEquals("1", shares.get("canteenRatio").getAsString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }
}
