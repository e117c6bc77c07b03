/*
 * Drives the errand screens end to end: posting an errand from the home screen, then paying its
 * fee through the payment popup. Each test signs in through CircleTest, loads canned backend
 * replies and taps real views. It then checks toasts, the JSON bodies sent to the backend and the
 * activities started. errandData must run before a form opens, because the form loads the
 * addresses and extra-demand options when it starts. After a submit, payView and pay read the
 * payment popup that is currently showing.
 */
package com.edu.xfx.member.spellrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.circle.CircleTest;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.ui.login.WebViewActivity;
import com.edu.xfx.member.ui.mine.release.MyReleaseActivity;
import com.edu.xfx.member.ui.runbuy.ReleaseRunBuyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Errands: post one, pay its fee. */
public class RunBuyJobsTest extends CircleTest {

    /**
     * Registers the replies an errand form needs: two saved addresses, two extra-demand options
     * priced 3.00 and 5.00, and "task-1" as the id of a saved task. addr-2 is the only entry
     * marked isDefault, so the form preselects it.
     */
    void errandData() {
        backend.setData("common/pc/receAddr/getSelfList", "[{\"id\":\"addr-1\",\"location\":\"东门\",\"contractor\":\"小李\",\"phone\":\"13800000004\"},"
                + "{\"id\":\"addr-2\",\"isDefault\":true,\"floorName\":\"3号楼\",\"floorLayer\":\"2层\",\"location\":\"201\",\"contractor\":\"小王\",\"phone\":\"13800000003\"}]");
        backend.setData("common/rbac/sysDict/compatible/list?typeCode=subNeed", "[{\"id\":\"d1\",\"name\":\"加急\",\"value\":\"3.00\"},{\"id\":\"d2\",\"name\":\"大件\",\"value\":\"5.00\"}]");
        backend.setData("common/pc/agentTask/editById", "\"task-1\"");
    }

    /** Fills the form (purchase or delivery, demand, extra, agreement) as a person would. */
    void fill(Activity form, boolean buy) {
        ((EditText) form.findViewById(R.id.et_des)).setText("帮忙取快递");
        // A purchase needs an estimated price and leaves the pickup address unused. A delivery
        // needs the pickup address instead, which is why the two branches fill different fields.
        if (buy) {
            click(form.findViewById(R.id.rb_buy));
            ((EditText) form.findViewById(R.id.et_buy_price)).setText("10");
        } else {
            ((EditText) form.findViewById(R.id.et_get_address)).setText("菜鸟驿站");
        }
        // Row 0 of rv_list picks the first demand. Row 1 of rv_list2 picks the second extra
        // option, the 5.00 one, so every filled form carries a 5.00 extra.
        click(row(form.findViewById(R.id.rv_list), 0));
        click(row(form.findViewById(R.id.rv_list2), 1));
        // The agreement control is a toggle and starts unticked, so this single tap leaves it
        // ticked.
        click(form.findViewById(R.id.tv_agree_xy));
    }

    /**
     * Opens a fresh form, fills it and submits it. With errandData loaded the save succeeds and
     * the payment popup opens, so payView and pay can be used right after.
     */
    ReleaseRunBuyActivity submitted(boolean buy) {
        ReleaseRunBuyActivity form = start(ReleaseRunBuyActivity.class);
        fill(form, buy);
        click(form.findViewById(R.id.tv_sure));
        return form;
    }

    /**
     * Casts a view from the currently showing popup, such as the amount shown in the payment
     * sheet.
     */
    static TextView payView(int id) {
        return (TextView) popupView(id);
    }

    @Test
    public void postAnErrand() throws Exception {
        login("tok-1");
        errandData();
        // Gives the school picker two schools so that row 1 resolves to edu-2 later in the test.
        backend.setData("common/pc/eduAgency/unverify/getList", "[{\"name\":\"北京市\",\"eduAgencyAppEOList\":[{\"id\":\"edu-1\",\"name\":\"示范学院\"},{\"id\":\"edu-2\",\"name\":\"理工学院\"}]}]");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_release));
        click(popupView(R.id.tv_run_buy));
        Activity form = startNext(main);
        assertTrue(form instanceof ReleaseRunBuyActivity);
        String text = screenText(form);
        // The default address is shown as floor name, floor layer and location joined together, so
        // addr-2 reads as 3号楼2层201.
        assertTrue(text.contains("示范学院") && text.contains("3号楼2层201") && text.contains("送到宿舍") && text.contains("大件"));

        // The form is still empty, so validation stops at the first check (the details text)
        // before anything is sent.
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请输入详细信息", ShadowToast.getTextOfLatestToast());
        fill(form, false);
        // The extra amount shown is the value of the extra option picked in fill.
        assertEquals("5.00", ((TextView) form.findViewById(R.id.tv_other_amount)).getText().toString());
        click(form.findViewById(R.id.tv_agree_xy));                   // agreement taken back
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请阅读并同意跑腿代购协议", ShadowToast.getTextOfLatestToast());
        // No editById request means validation blocked the save before any network call.
        assertNull(backend.lastRequest("common/pc/agentTask/editById"));

        click(form.findViewById(R.id.tv_use_xy));
        Intent agreement = shadowOf(form).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agent.html", agreement.getStringExtra("url"));
        click(form.findViewById(R.id.tv_school));
        // The started intent is peeked and not consumed, so startNext can still launch the picker.
        // The same intent is kept to route the picker's result back to the form.
        Intent toSchool = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity school = startNext(form);
        assertTrue(school instanceof SelectSchoolActivity);
        click(row(school.findViewById(R.id.rv_school), 1));
        // Hands the picker's result code and intent back to the form as if the picker had
        // finished, so the form takes edu-2 as its school.
        shadowOf(form).receiveResult(toSchool, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());

        // A failing save must show the backend's message as a toast. Registering errandData again
        // afterwards makes the next submit succeed.
        backend.setError("common/pc/agentTask/editById", 500, "该校暂未开通跑腿", "");
        click(form.findViewById(R.id.tv_agree_xy));
        click(form.findViewById(R.id.tv_sure));
        assertEquals("该校暂未开通跑腿", ShadowToast.getTextOfLatestToast());
        errandData();
        click(form.findViewById(R.id.tv_sure));
        // The body of the last editById request holds every field the form collected, so each
        // assert below ties one UI choice to one JSON field.
        JsonObject task = backend.lastRequest("common/pc/agentTask/editById").bodyJson();
        assertEquals("runErrand", task.get("serviceType").getAsString());
        assertEquals("菜鸟驿站", task.get("takeAddr").getAsString());
        assertEquals("edu-2", task.get("eduAgencyId").getAsString());
        assertEquals("addr-2", task.get("receAddrId").getAsString());
        assertEquals("送到宿舍", task.get("demand").getAsString());
        assertEquals("大件", task.get("subDemand").getAsString());
        assertEquals("5.00", task.get("subPrice").getAsString());
        // A delivery has no goods price, so the fee shown is only the 5.00 extra.
        assertEquals("¥5.00", payView(R.id.tv_pay_money).getText().toString());
    }

    /**
     * Picks a payment method in the popup, then confirms. It idles up to 20 times and stops as
     * soon as any toast exists. Callers must reset the toasts first, or an older toast ends the
     * wait at once.
     */
    void pay(int method) {
        click(popupView(method));
        click(popupView(R.id.tv_pay));
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();                                                   // Alipay answers from its own thread
        }
    }

    /**
     * Returns the class name of the next activity the form started, or null when it started none.
     * The intent is consumed, so a second call returns whatever was started after it.
     */
    String landing(Activity form) {
        Intent next = shadowOf(form).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void payTheErrandFeeByWechatAlipayOrBalance() throws Exception {
        login("tok-1");
        errandData();
        backend.setData("common/pc/agentTask/magTask?payType=ali", "\"alipay-order-1\"");
        backend.setData("common/pc/agentTask/magTask?payType=wx", "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");

        ReleaseRunBuyActivity form = submitted(true);                 // purchase: 10 estimated + 5.00 extra
        // A purchase fee is the estimated price plus the extra: 10 + 5.00 = 15.00.
        assertEquals("¥15.00", payView(R.id.tv_pay_money).getText().toString());
        // Clears earlier toasts so that pay waits for the toast produced by this payment.
        ShadowToast.reset();
        pay(R.id.ll_alypay);                                          // the stand-in answers unpaid
        JsonObject sent = backend.lastRequest("common/pc/agentTask/magTask").bodyJson();
        // magTask is called with the id that editById returned (task-1), moving the task to paid
        // before the payment provider is asked.
        assertEquals("paid", sent.get("taskStatus").getAsString());
        assertEquals("task-1", sent.get("id").getAsString());
        assertEquals("alipay-order-1", PayTask.getOrders().get(PayTask.getOrders().size() - 1));
        // When the result is not a success the form shows a cancel toast and closes without
        // opening the release list.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertNull(landing(form));

        // Result code 9000 is treated as a success, so this payment opens MyReleaseActivity and
        // sets RESULT_OK.
        PayTask.setNextResult("9000", "", "");
        form = submitted(false);
        ShadowToast.reset();
        pay(R.id.ll_alypay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyReleaseActivity.class.getName(), landing(form));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        form = submitted(false);
        ShadowToast.reset();
        pay(R.id.ll_wechat);
        assertEquals("wx", backend.lastRequest("common/pc/agentTask/magTask").bodyJson().get("payType").getAsString());
        // WeChat reports error -5 in this environment, and the form shows it with the failure text
        // and then closes.
        assertEquals("支付失败:-5未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        form = submitted(false);
        ShadowToast.reset();
        pay(R.id.ll_balance);
        assertEquals("coin", backend.lastRequest("common/pc/agentTask/magTask").bodyJson().get("payType").getAsString());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyReleaseActivity.class.getName(), landing(form));

        // A failed balance payment shows the backend's message, and the form stays open so the
        // user can pick another method.
        backend.setError("common/pc/agentTask/magTask?payType=coin", 500, "余额不足", "");
        form = submitted(false);
        ShadowToast.reset();
        pay(R.id.ll_balance);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void errandFormChecksPriceDemandsAndAddressInOrder() throws Exception {
        login("tok-1");
        errandData();
        ReleaseRunBuyActivity form = start(ReleaseRunBuyActivity.class);
        ((EditText) form.findViewById(R.id.et_des)).setText("买两瓶水");
        click(form.findViewById(R.id.rb_buy));
        // Choosing purchase disables the pickup address field.
        assertFalse(form.findViewById(R.id.et_get_address).isEnabled());
        click(form.findViewById(R.id.tv_sure));
        // The form checks its fields in a fixed order: price, then demand, then extra, then
        // address. Each submit below fixes one field and exposes the next message.
        assertEquals("请输入预估价格", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_buy_price)).setText("6");
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请选择需求", ShadowToast.getTextOfLatestToast());
        RecyclerView demands = form.findViewById(R.id.rv_list);
        click(row(demands, 1));
        click(row(demands, 1));                                       // a second tap takes it back
        click(form.findViewById(R.id.tv_sure));
        // Tapping the same demand twice deselects it, so the demand check fails again.
        assertEquals("请选择需求", ShadowToast.getTextOfLatestToast());
        click(row(demands, 1));
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请选择附加需求", ShadowToast.getTextOfLatestToast());

        // With an empty address list nothing is preselected, so a fully filled form stops at the
        // address check.
        backend.setData("common/pc/receAddr/getSelfList", "[]");
        ReleaseRunBuyActivity noAddress = start(ReleaseRunBuyActivity.class);
        fill(noAddress, true);
        click(noAddress.findViewById(R.id.tv_sure));
        assertEquals("请选择送达地址", ShadowToast.getTextOfLatestToast());
        // Every failed check returned before the save, so editById was never called in this test.
        assertNull(backend.lastRequest("common/pc/agentTask/editById"));
    }
}
