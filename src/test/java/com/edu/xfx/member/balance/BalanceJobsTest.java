/*
 * Drives the balance, bill detail, withdrawal, bank card binding and settlement account screens
 * against the fake backend, checking both what they display and the request bodies they send. Each
 * test starts screens, taps views, then checks toasts, started intents and backend.lastRequest
 * bodies. Request data is set with backend paths that have no leading slash, while lastRequest and
 * getRequests use a leading slash. Paths given to setError answer with a failure until clearData
 * removes it, so each error case is followed by a retry that succeeds.
 */
package com.edu.xfx.member.balance;

import com.edu.xfx.member.AppTest;
import static com.edu.xfx.member.balance.CouponJobsTest.rv;
import static com.edu.xfx.member.order.OrderJobsTest.list;
import static com.edu.xfx.member.order.OrderJobsTest.popup;
import static com.edu.xfx.member.order.OrderJobsTest.pull;
import static com.edu.xfx.member.order.OrderJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.alipay.AlipayPaidInfoActivity;
import com.edu.xfx.member.ui.manager.ManagerActivity;
import com.edu.xfx.member.ui.rider.RiderActivity;
import com.edu.xfx.member.ui.rider.food.TaskFoodDetailActivity;
import com.edu.xfx.member.ui.withdrawal.BalanceActivity;
import com.edu.xfx.member.ui.withdrawal.CoinDetailActivity;
import com.edu.xfx.member.ui.withdrawal.MallBookBackBindActivity;
import com.edu.xfx.member.ui.withdrawal.WithdrawalActivity;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Balance, bill details, withdrawal, the settlement card and the settlement account. */
public class BalanceJobsTest extends AppTest {

    /**
     * The first record is income (isOut false) tied to order o1. The second is an outgoing
     * withdrawal with orderId "0" plus a status and remarks. Screens show the first as +8.00 and
     * the second as -5.00 with a "status:remarks" line, and only the first opens an order.
     */
    static final String RECORDS = "{\"data\":[{\"orderId\":\"o1\",\"amount\":\"8.00\",\"createDate\":\"2024-05-01 12:00\",\"tradeTypeDesc\":\"配送收入\",\"isOut\":false},"
            + "{\"orderId\":\"0\",\"amount\":\"5.00\",\"createDate\":\"2024-05-01 13:00\",\"tradeTypeDesc\":\"提现\",\"tradeStatusDesc\":\"审核中\",\"remarks\":\"支付宝\",\"isOut\":true}]}";
    /**
     * The device's local date, in the same yyyy-MM-dd form the screens put into day bounds such as
     * TODAY + " 00:00:00".
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    JsonObject sent(String path) {
        // The whole JSON body of the last request to path; throws if there was none.
        return backend.lastRequest(path).bodyJson();
    }

    void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void seeMyBalanceAndTodaysIncomeAndCashRecords() throws Exception {
        // The balance endpoint answers the JSON string "0", so the withdraw tap below has nothing
        // to withdraw.
        loadStartData();
        login("tok-1");
        backend.clearData("xfx/selfLoginInfo");
        backend.clearData("common/pc/sysMessage/selfUnreadCount");
        backend.setData("common/pc/coinInfo/getSelfPageList", RECORDS);
        backend.setData("common/pc/coinInfo/selfCoin", "\"0\"");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        // Row 0 of the mine tab's common-functions grid is the entry that opens the balance
        // screen.
        click(row(main.findViewById(R.id.rv_changyong), 0));
        Activity balance = startNext(main);
        assertTrue(balance instanceof BalanceActivity);
        // The balance screen asks for today's income and cash records, bounded by the start and
        // end of the day, plus the income coin total.
        assertEquals("[\"income\",\"cash\"]", sent("/common/pc/coinInfo/getSelfPageList").get("tradeTypeList").toString());
        assertEquals(TODAY + " 00:00:00", sent("/common/pc/coinInfo/getSelfPageList").get("startDate").getAsString());
        assertEquals(TODAY + " 23:59:59", sent("/common/pc/coinInfo/getSelfPageList").get("endDate").getAsString());
        assertEquals("income", sent("/common/pc/coinInfo/selfCoin").get("coinType").getAsString());
        // screenText ends each shown text with a newline, so the expected string is the row's
        // texts in order.
        assertEquals("配送收入\n2024-05-01 12:00\n+8.00\n", screenText(row(rv(balance), 0)));
        assertEquals("提现\n2024-05-01 13:00\n-5.00\n审核中:支付宝\n", screenText(row(rv(balance), 1)));

        click(balance.findViewById(R.id.tv_tixian));
        assertEquals("您的可提现金额为0，不能提现", ShadowToast.getTextOfLatestToast());
        // A zero balance only shows a toast and starts no screen.
        assertNull(shadowOf(balance).getNextStartedActivity());
        click(row(rv(balance), 1));
        // The withdrawal row carries orderId "0", and tapping it opens nothing.
        assertNull(shadowOf(balance).getNextStartedActivity());
        click(row(rv(balance), 0));
        Intent order = shadowOf(balance).getNextStartedActivity();
        assertEquals(TaskFoodDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o1", order.getStringExtra("orderId"));

        backend.setData("common/pc/coinInfo/selfCoin", "\"12.5\"");
        // A pull to refresh reads the balance again, now "12.5", so the next tap on withdraw opens
        // the withdrawal screen for a result.
        pull(balance.findViewById(R.id.smart_refresh), false);
        idle();
        assertEquals("12.5", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
        click(balance.findViewById(R.id.tv_tixian));
        Intent withdrawal = shadowOf(balance).getNextStartedActivityForResult().intent;
        assertEquals(WithdrawalActivity.class.getName(), withdrawal.getComponent().getClassName());
        // Counting reads before the RESULT_OK reply shows that a successful withdrawal causes
        // exactly one more balance read.
        int reads = backend.getRequests("/common/pc/coinInfo/selfCoin").size();
        shadowOf(balance).receiveResult(withdrawal, Activity.RESULT_OK, null);
        idle();
        assertEquals(reads + 1, backend.getRequests("/common/pc/coinInfo/selfCoin").size());
    }

    @Test
    public void browseBillDetailsByDayWithTheTotalIncome() throws Exception {
        backend.setData("common/pc/coinInfo/getSelfPageList", RECORDS);
        backend.setData("common/pc/coinInfo/selfIncome", "\"100.5\"");
        // With the type extra set to "1", the title bar's right action opens the bill details
        // screen.
        Activity balance = start(BalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("type", "1"));
        click(((TitleBar) balance.findViewById(R.id.title_bar)).getRightView());
        Activity bill = startNext(balance);
        assertTrue(bill instanceof CoinDetailActivity);
        assertEquals("[\"income\",\"cash\"]", sent("/common/pc/coinInfo/getSelfPageList").get("tradeTypeList").toString());
        // Without a chosen day, the list request carries no date bounds.
        assertFalse(sent("/common/pc/coinInfo/getSelfPageList").has("startDate"));
        assertTrue(screenText(bill).contains("账单明细") && screenText(bill).contains("总收入:¥100.5"));
        assertEquals(2, list(rv(bill)).getAdapter().getItemCount());

        click(bill.findViewById(R.id.tv_sx));
        assertTrue(screenText(bill).contains("选择筛选日期"));
        // Confirming the date popup without changing it selects today; the list and the income
        // total are then both asked with today's bounds, and the filter label shows the date.
        click(bill.findViewById(R.id.tv_finish));
        assertEquals(TODAY + " 00:00:00", sent("/common/pc/coinInfo/getSelfPageList").get("startDate").getAsString());
        assertEquals(TODAY + " 23:59:59", sent("/common/pc/coinInfo/selfIncome").get("endDate").getAsString());
        assertEquals(TODAY, ((TextView) bill.findViewById(R.id.tv_sx)).getText().toString());

        // the withdrawal records: cash only, without the day bar or the total
        backend.clearRequests();
        Activity withdrawal = start(WithdrawalActivity.class);
        click(((TitleBar) withdrawal.findViewById(R.id.title_bar)).getRightView());
        Activity cash = startNext(withdrawal);
        assertEquals("[\"cash\"]", sent("/common/pc/coinInfo/getSelfPageList").get("tradeTypeList").toString());
        assertEquals(View.GONE, cash.findViewById(R.id.rel_top).getVisibility());
        assertNull(backend.lastRequest("/common/pc/coinInfo/selfIncome"));
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        backend.setData("common/pc/coinInfo/selfCoin", "\"12.5\"");
        backend.setData("xfx/income_order", "{\"subsidy\":0}");
        // With a zero subsidy the debt block is hidden, and because the cash endpoint errors, the
        // first complete submit shows the server's message as a toast.
        backend.setError("common/pc/coinInfo/cash", 500, "今日提现次数已用完", "");
        Activity withdrawal = start(WithdrawalActivity.class);
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.ll_alipay).getVisibility());
        assertEquals(View.GONE, withdrawal.findViewById(R.id.ll_subsidy).getVisibility());
        assertEquals("12.5", ((TextView) withdrawal.findViewById(R.id.tv_account_balance)).getText().toString());
        click(withdrawal.findViewById(R.id.tv_sure));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.et_alipay_name, "王同学");
        type(withdrawal, R.id.et_alipay_account, "wang@example.com");
        click(withdrawal.findViewById(R.id.tv_sure));
        assertEquals("今日提现次数已用完", ShadowToast.getTextOfLatestToast());

        backend.clearData("common/pc/coinInfo/cash");
        click(withdrawal.findViewById(R.id.tv_sure));
        // The amount is the shown balance as a JSON number, sent with bindType ali and the typed
        // name and account, in this field order.
        assertEquals("{\"amount\":12.5,\"bindType\":\"ali\",\"bindName\":\"王同学\",\"bindNo\":\"wang@example.com\"}", backend.lastRequest("/common/pc/coinInfo/cash").bodyText());
        assertTrue(screenText(popup()).contains("提现成功"));
        // Confirming the success popup sets RESULT_OK and finishes the screen, which is what
        // triggers the balance screen's re-read.
        click(popup().findViewById(R.id.tv_yes));
        assertEquals(Activity.RESULT_OK, shadowOf(withdrawal).getResultCode());
        assertTrue(withdrawal.isFinishing());
        // the account is kept for the next withdrawal
        Activity next = start(WithdrawalActivity.class);
        assertEquals("wang@example.com", ((EditText) next.findViewById(R.id.et_alipay_account)).getText().toString());
    }

    @Test
    public void aSubsidyDebtIsSettledBeforeWithdrawing() throws Exception {
        backend.setData("common/pc/coinInfo/selfCoin", "\"12.5\"");
        // A negative subsidy is a debt: it is shown as is, it blocks submitting, and the cash
        // endpoint is never called.
        backend.setData("xfx/income_order", "{\"subsidy\":-3.5}");
        backend.setData("common/pc/coinTrade/subsidyMb", "\"https://pay.example/subsidy\"");
        Activity withdrawal = start(WithdrawalActivity.class);
        assertEquals("-3.5", ((TextView) withdrawal.findViewById(R.id.tv_subsidy_money)).getText().toString());
        click(withdrawal.findViewById(R.id.tv_sure));
        assertEquals("请先充值您的负债金额，才可以提现", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("/common/pc/coinInfo/cash"));
        click(withdrawal.findViewById(R.id.tv_chongzhi));
        // The recharge button asks for a payment link with payType ali and opens the returned URL
        // as the data of the started intent.
        assertEquals("ali", sent("/common/pc/coinTrade/subsidyMb").get("payType").getAsString());
        assertEquals("https://pay.example/subsidy", shadowOf(withdrawal).getNextStartedActivity().getDataString());

        // the test's own call: the H5 payment returns paid, and the debt and the balance are read again
        backend.setData("xfx/income_order", "{\"subsidy\":0}");
        start(AlipayPaidInfoActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xfxmember://alipay?status=succeeded")));
        assertEquals(View.GONE, withdrawal.findViewById(R.id.ll_subsidy).getVisibility());
    }

    @Test
    public void withdrawToTheBankCardAfterBindingOne() throws Exception {
        backend.setData("common/pc/coinInfo/selfCoin", "\"20\"");
        backend.setData("xfx/income_order", "{\"subsidy\":0}");
        // With txMag answering "1", the screen offers a bank card instead of the other account;
        // selfInfo has no card number, so the bind link shows and submitting is refused.
        backend.setData("xfx/compatible/txMag", "\"1\"");
        backend.setData("common/pc/bankInfo/selfInfo", "{\"ownerName\":\"王同学\",\"phone\":\"13600000000\",\"certId\":\"110101200001010011\"}");
        Activity withdrawal = start(WithdrawalActivity.class);
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.ll_bank).getVisibility());
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.tv_bind_bank).getVisibility());
        click(withdrawal.findViewById(R.id.tv_sure));
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());

        click(withdrawal.findViewById(R.id.tv_bind_bank));
        Activity bind = startNext(withdrawal);
        assertTrue(bind instanceof MallBookBackBindActivity);
        // The bind screen fills in the owner's name, phone and ID from selfInfo.
        assertTrue(screenText(bind).contains("王同学\n13600000000\n110101200001010011"));
        click(bind.findViewById(R.id.tv_commit));
        assertEquals("请输入收款人银行卡号", ShadowToast.getTextOfLatestToast());
        backend.setError("common/pc/bankInfo/bind", 500, "银行卡号有误", "");
        type(bind, R.id.et_bank_number, "6222000011112222");
        click(bind.findViewById(R.id.tv_commit));
        assertEquals("银行卡号有误", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/pc/bankInfo/bind");
        click(bind.findViewById(R.id.tv_commit));
        // The bind body is the registration fields plus the typed card number.
        assertEquals("{\"ownerName\":\"王同学\",\"phone\":\"13600000000\",\"certId\":\"110101200001010011\",\"number\":\"6222000011112222\"}", backend.lastRequest("/common/pc/bankInfo/bind").bodyText());
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // selfInfo is given the card number before the result is delivered, so the re-read on
        // RESULT_OK hides the bind link.
        backend.setData("common/pc/bankInfo/selfInfo", "{\"ownerName\":\"王同学\",\"phone\":\"13600000000\",\"certId\":\"110101200001010011\",\"number\":\"6222000011112222\"}");
        shadowOf(withdrawal).receiveResult(shadowOf(withdrawal).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(View.GONE, withdrawal.findViewById(R.id.tv_bind_bank).getVisibility());
        click(withdrawal.findViewById(R.id.tv_sure));
        // The balance "20" goes out as the number 20.0, with bindType offline and the card number
        // as bindNo.
        assertEquals("{\"amount\":20.0,\"bindType\":\"offline\",\"bindName\":\"王同学\",\"bindNo\":\"6222000011112222\"}", backend.lastRequest("/common/pc/coinInfo/cash").bodyText());
        // a bound card is offered for change
        Activity change = start(MallBookBackBindActivity.class);
        // Once a card is bound, the commit button offers rebinding and the number is filled in.
        assertEquals("重新绑定", ((TextView) change.findViewById(R.id.tv_commit)).getText().toString());
        assertEquals("6222000011112222", ((EditText) change.findViewById(R.id.et_bank_number)).getText().toString());
    }

    @Test
    public void registerTheSettlementAccountOnEnteringRiderMode() throws Exception {
        login("tok-1");
        // An empty selfInfo has no certId, so entering rider mode shows the real-name dialog.
        backend.setData("common/pc/bankInfo/selfInfo", "{}");
        backend.setError("common/pc/bankInfo/register", 500, "身份证号与姓名不符", "");
        start(RiderActivity.class);
        View dialog = popup();
        assertTrue(screenText(dialog).contains("实名认证"));
        click(dialog.findViewById(R.id.tv_yes));
        assertEquals("请输入绑定银行卡的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("王同学");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13600000000");
        ((EditText) dialog.findViewById(R.id.et_card_number)).setText("110101200001010011");
        click(dialog.findViewById(R.id.tv_yes));
        assertEquals("身份证号与姓名不符", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/pc/bankInfo/register");
        click(dialog.findViewById(R.id.tv_yes));
        // The registration body holds only name, phone and ID number, without a card number.
        assertEquals("{\"ownerName\":\"王同学\",\"phone\":\"13600000000\",\"certId\":\"110101200001010011\"}", backend.lastRequest("/common/pc/bankInfo/register").bodyText());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A successful registration closes the dialog.
        assertFalse(shown.isShowing());

        // once registered, entering asks nothing
        backend.setData("common/pc/bankInfo/selfInfo", "{\"certId\":\"110101200001010011\"}");
        start(RiderActivity.class);
        // The latest popup is still the old one, so no new dialog was shown for an account that
        // has a certId.
        assertSame(shown, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // manager mode asks the same of an account not yet registered
        backend.setData("common/pc/bankInfo/selfInfo", "{}");
        start(ManagerActivity.class);
        PopupWindow manager = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Manager mode shows its own new dialog with the same real-name prompt when selfInfo is
        // empty again.
        assertTrue(manager != shown && manager.isShowing() && screenText(manager.getContentView()).contains("实名认证"));
    }
}
