package com.edu.xfx.member.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.manager.merchant.MerchantDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Area S jobs 4-11: one shop's settings, from MerchantDetailActivity. */
public class ShopSettingsJobsTest extends MerchantTest {

    private JsonObject e(String path) {
        return backend.lastRequest(path).bodyJson().getAsJsonObject("e");
    }

    @Test
    public void configuresPackingBoxExpressDeliveryModeAndAutoAccept() throws Exception {
        backend.setData("common/shop/shopRel/getPageByV", "{\"data\":[{\"id\":\"r1\",\"typeCode\":\"expressFee\"},"
                + "{\"id\":\"r2\",\"typeCode\":\"packFee\",\"packInfo\":{\"isPack\":true,\"packFee\":\"1.5\"}},{\"id\":\"r3\",\"typeCode\":\"boxFee\",\"isBox\":true}]}");
        MerchantDetailActivity shop = openShop();
        String text = screenText(shop);
        assertTrue(text, text.contains("校蜂侠专送") && text.contains("4.50元(包含平台补贴1.5元)") && text.contains("1.5元") && text.contains("去查看"));
        assertEquals("一号小炒", ((com.hjq.bar.TitleBar) shop.findViewById(R.id.title_bar)).getTitle());
        assertEquals(2, laidOut(shop.findViewById(R.id.rv_school)).getAdapter().getItemCount());
        assertTrue(((RadioButton) shop.findViewById(R.id.rb_packFee_open)).isChecked());
        assertTrue(((RadioButton) shop.findViewById(R.id.rb_box_open)).isChecked());
        assertTrue(((RadioButton) shop.findViewById(R.id.rb_fastRun_close)).isChecked());

        // packing fee: an empty amount is refused, an error is shown, then a change is saved on the packFee record
        click(shop.findViewById(R.id.ll_pack_free));
        click(popup(R.id.tv_sure));
        assertEquals("请输入打包费", ShadowToast.getTextOfLatestToast());
        type(popup(R.id.et_des), "2");
        backend.setError("common/shop/shopRel/updateByV", 500, "打包费保存失败", "");
        click(popup(R.id.tv_sure));
        assertEquals("打包费保存失败", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/shopRel/updateByV");
        click(shop.findViewById(R.id.rb_packFee_close));
        JsonObject sent = backend.lastRequest("common/shop/shopRel/updateByV").bodyJson();
        assertEquals("r2", sent.getAsJsonObject("v").get("id").getAsString());
        assertEquals(0, sent.getAsJsonObject("e").getAsJsonObject("packInfo").get("isPack").getAsInt());
        assertEquals("2", sent.getAsJsonObject("e").getAsJsonObject("packInfo").get("packFee").getAsString());
        assertFalse("an update is not a delete", sent.getAsJsonObject("e").has("recordStatus"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        click(shop.findViewById(R.id.rb_box_close));
        assertEquals(0, e("common/shop/shopRel/updateByV").get("isBox").getAsInt());
        click(shop.findViewById(R.id.rb_fastRun_open));
        JsonObject express = backend.lastRequest("common/shop/shopRel/add").bodyJson();
        assertEquals("thirdPlatform", express.get("typeCode").getAsString());
        assertEquals("fastRun", express.get("remarks").getAsString());

        // shop fields: delivery mode (picker), auto-accept, goods box fee
        click(shop.findViewById(R.id.ll_peisong_type));
        pick(shop, 2);
        assertEquals("selfTake", e("common/shop/updateByV").get("deliveryMode").getAsString());
        click(shop.findViewById(R.id.switch_auto_order));
        assertFalse(e("common/shop/updateByV").get("autoRece").getAsBoolean());
        click(shop.findViewById(R.id.rb_goods_box_close));
        assertEquals(0, e("common/shop/updateByV").get("enableBox").getAsInt());
        assertEquals("s1", backend.lastRequest("common/shop/updateByV").bodyJson().getAsJsonObject("v").get("id").getAsString());
    }
}
