/*
 * Exercises the city partner's admin screens against the local backend. Each test seeds list
 * answers keyed by path and query, drives the screen with clicks, then checks the toast, the
 * request body the backend recorded, and which rows or activities remain. A failure is armed with
 * setError before a click and removed with clearData before the retry. That order first shows that
 * a server error leaves the screen and its rows unchanged, then that the retried request carries
 * the expected fields. Lists are scoped to the current school edu-1, and removal actions post
 * either recordStatus 0 or a status change and then drop the row from the list.
 */
package com.edu.xfx.member.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.manager.ManagerActivity;
import com.edu.xfx.member.ui.manager.mine.merchantreview.MerchantReviewActivity;
import com.edu.xfx.member.ui.manager.mine.riderreview.EduMagReviewActivity;
import com.edu.xfx.member.ui.manager.mine.riderreview.RiderReviewActivity;
import com.edu.xfx.member.ui.manager.mine.schoolmanager.SchoolManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Areas T and U: the city partner's schools, reviews, buildings, tags, finance and coupon screens,
 * opened as ManagerMineFragment and CouponsManagerActivity open them.
 */
public class AdminJobsTest extends ManagerTest {

    @Test
    public void mineGridOpensEachAdminScreenAndTheSecondGridOnlyForTheOneAccount() throws Exception {
        backend.setData("common/pc/eduAgency/getListByV", "[{id:'edu-1',name:'示范学院'},{id:'edu-2',name:'第二学院'}]");
        backend.setData("common/pc/bankInfo/selfInfo", "{certId:'c1'}");
        // The saved member phone decides whether the second grid, card_super, is shown: this phone
        // shows it and the phone set further down hides it.
        put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "13000000000");
        ManagerActivity manager = start(ManagerActivity.class);
        click(manager.findViewById(R.id.tv_mine));
        // After the mine tab is clicked, fragment index 2 is the mine page whose two grids are
        // searched.
        View mine = manager.getSupportFragmentManager().getFragments().get(2).getView();
        // Entries follow the grid's cell order and are relative to the mine package. The null at
        // index 8 marks a cell the loop skips, so nothing is clicked or checked there.
        String[] screens = {"schoolmanager.SchoolManagerActivity", "merchantreview.MerchantReviewActivity",
                "riderreview.RiderReviewActivity", "riderreview.EduMagReviewActivity", "sendcoupons.CouponsManagerActivity",
                "userbalance.UserBalanceActivity", "building.BuildingActivity", "buildingorder.BuildingOrderActivity", null,
                "market.MarketManagerActivity"};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                click(item(mine.findViewById(R.id.rv), i));
                // getNextStartedActivity removes the intent it returns, so each check sees only
                // the activity its own click started.
                assertEquals("com.edu.xfx.member.ui.manager.mine." + screens[i],
                        shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
            }
        }
        assertTrue(mine.findViewById(R.id.card_super).isShown());
        // The first cell of the second grid opens withdrawal audit, which sits outside the mine
        // package.
        click(item(mine.findViewById(R.id.rv2), 0));
        assertEquals("com.edu.xfx.member.ui.manager.withdrawable.WithdrawalAuditActivity",
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        put("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "13800000000");
        ManagerActivity other = start(ManagerActivity.class);
        click(other.findViewById(R.id.tv_mine));
        // A new ManagerActivity started after the phone change must hide card_super.
        assertFalse(other.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.card_super).isShown());
    }

    @Test
    public void schoolDetailSavesFeePhoneSlotsThenTheTransferFee() throws Exception {
        // edu-1 has a fee of 3, a subsidy of 1.5 and two delivery slots; edu-2 has a fee of 2, no
        // subsidy and no slots.
        backend.setData("common/pc/eduAgency/getListByV", "[{id:'edu-1',name:'示范学院',kfPhone:'0571-1',expressFee:3,riderSubsidy:1.5,"
                + "shopTimeOpen:true,shopTimes:'07:00,09:00;11:00,13:00'},{id:'edu-2',name:'第二学院',expressFee:2,riderSubsidy:0}]");
        // The existing transfer record t-1, whose remarks hold the fee 1, makes the detail screen
        // update that record instead of adding one.
        backend.setData("common/pc/eduAgencyRel/getListByV?relType=transfer", "[{id:'t-1',isEnable:true,remarks:'1'}]");
        Activity list = start(SchoolManagerActivity.class);
        String text = screenText(list);
        // The fee shown is expressFee plus riderSubsidy, so 3 + 1.5 appears as 4.50 with the
        // subsidy named. With a subsidy of 0 the row shows the bare 2.0, and a school without
        // shopTimes shows as not set.
        assertTrue(text, text.contains("配送费:4.50(包含平台补贴1.5元)") && text.contains("配送时间:07:00,09:00;11:00,13:00"));
        assertTrue(text.contains("第二学院") && text.contains("配送费:2.0元") && text.contains("配送时间:未设置"));
        click(item(list.findViewById(R.id.rv), 0));
        Activity detail = startNext(list);
        text = screenText(detail);
        assertTrue(text, text.contains("示范学院") && text.contains("11:00") && text.contains("13:00") && text.contains("3.50"));

        EditText fee = detail.findViewById(R.id.et_delivery);
        // An empty fee stops at the toast, and no update request is sent at all.
        fee.setText("");
        click(detail.findViewById(R.id.tv_save));
        assertEquals("请输入配送费", toast());
        assertNull(backend.lastRequest("common/pc/eduAgency/updateByV"));

        fee.setText("4");
        // A failing school update keeps the detail open and the transfer update is never sent. The
        // two saves run in order, and the second waits on the first succeeding.
        backend.setError("common/pc/eduAgency/updateByV", 500, "学校已停用", "");
        click(detail.findViewById(R.id.tv_save));
        assertEquals("学校已停用", toast());
        assertFalse(detail.isFinishing());
        assertNull(backend.lastRequest("common/pc/eduAgencyRel/updateByV"));

        backend.clearData("common/pc/eduAgency/updateByV");
        // restart2 clears the second slot, so only the first slot, 07:00,09:00, is saved.
        click(detail.findViewById(R.id.restart2));
        click(detail.findViewById(R.id.tv_save));
        JsonObject e = e("common/pc/eduAgency/updateByV");
        // The fee is the typed 4, while the subsidy 1.5 and the service phone pass through
        // unchanged; shopTimeOpen true is sent as 1.
        assertEquals("4", e.get("expressFee").getAsString());
        assertEquals("1.5", e.get("riderSubsidy").getAsString());
        assertEquals("07:00,09:00", e.get("shopTimes").getAsString());
        assertEquals("0571-1", e.get("kfPhone").getAsString());
        assertEquals(1, e.get("shopTimeOpen").getAsInt());
        assertEquals("edu-1", v("common/pc/eduAgency/updateByV"));
        e = e("common/pc/eduAgencyRel/updateByV");
        assertEquals("transfer", e.get("relType").getAsString());
        // On the update path the transfer fee comes back as 1.0, unlike the add path in the next
        // test, which keeps the typed string "1".
        assertEquals("1.0", e.get("transferFee").getAsString());
        assertEquals("t-1", v("common/pc/eduAgencyRel/updateByV"));
        assertTrue(detail.isFinishing());
        // The detail returns RESULT_OK, and back on the list that result triggers a reload, so the
        // school list is requested twice in all.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        back(list, detail);
        assertEquals(2, backend.getRequests("common/pc/eduAgency/getListByV").size());
    }

    @Test
    public void schoolSaveNeedsASlotAndATransferFeeWhenOnAndAddsTheFirstTransfer() throws Exception {
        // Here edu-1 has a single slot and no transfer record is seeded, so saving with the
        // transfer switch on takes the add path.
        backend.setData("common/pc/eduAgency/getListByV", "[{id:'edu-1',name:'示范学院',kfPhone:'0571-1',expressFee:3,shopTimes:'07:00,09:00'},{id:'edu-2',name:'第二学院'}]");
        Activity list = start(SchoolManagerActivity.class);
        click(item(list.findViewById(R.id.rv), 0));
        Activity detail = startNext(list);
        // restart1 clears the only slot, and saving with no slot left is refused.
        click(detail.findViewById(R.id.restart1));
        click(detail.findViewById(R.id.tv_save));
        assertEquals("请至少选择一个营业时间", toast());
        click(detail.findViewById(R.id.tv_afternoon_end));
        android.widget.NumberPicker start = wheel(detail.findViewById(android.R.id.content));
        click(detail.findViewById(R.id.tv_finish));
        // Finishing the time dialog with its initial values is refused, because the end is not
        // after the start.
        assertEquals("结束配送时间要大于开始配送时间", toast());
        ((android.widget.NumberPicker) ((android.view.ViewGroup) start.getParent()).getChildAt(1)).setValue(36);
        // After the second wheel is set to 36, finish is accepted, and the slot later saved is the
        // 08:30,09:00 asserted below.
        click(detail.findViewById(R.id.tv_finish));
        click(detail.findViewById(R.id.switch_zhongzhuan));
        click(detail.findViewById(R.id.tv_save));
        // With the transfer switch on, an empty transfer fee blocks the save.
        assertEquals("请输入中转配送费", toast());
        ((EditText) detail.findViewById(R.id.et_zhongzhuan)).setText("1");
        // Typing the transfer fee updates the displayed total to 2.00 at once, before any save.
        assertTrue(screenText(detail).contains("2.00"));
        // rb_qiyong makes the add body carry isEnable 1.
        click(detail.findViewById(R.id.rb_qiyong));
        click(detail.findViewById(R.id.tv_save));
        JsonObject e = e("common/pc/eduAgency/updateByV");
        assertEquals("08:30,09:00", e.get("shopTimes").getAsString());
        assertEquals(1, e.get("shopTimeOpen").getAsInt());
        JsonObject body = backend.lastRequest("common/pc/eduAgencyRel/add").bodyJson();
        // The whole add body is compared as one string, so both its field order and the string
        // type of transferFee are fixed.
        assertEquals("{\"eduAgencyId\":\"edu-1\",\"relType\":\"transfer\",\"isEnable\":1,\"transferFee\":\"1\"}", body.toString());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void merchantReviewPassesRejectsAndHidesByTab() throws Exception {
        // The checking tab is seeded under businessStatus=checking; the second tab reads passed
        // shops with isHidden=false.
        backend.setData("common/shop/mag/list?businessStatus=checking", "{data:[{id:'s1',name:'一号小炒',contractor:'王',phone:'131'},"
                + "{id:'s2',name:'二号面馆',contractor:'李',phone:'132'}]}");
        backend.setData("common/shop/mag/list?businessStatus=passed&isHidden=false", "{data:[{id:'s3',name:'三号奶茶'},{id:'s4',name:'四号水果'}]}");
        Activity review = start(MerchantReviewActivity.class);
        RecyclerView checking = page(review, 0);
        String text = screenText(checking);
        assertTrue(text, text.contains("店铺名称:一号小炒") && text.contains("店铺名称:二号面馆") && text.contains("手机号码: 131"));
        // The list is limited to the current school through eduAgencyIdSet.
        assertEquals("[\"edu-1\"]", backend.lastRequest("common/shop/mag/list").bodyJson().get("eduAgencyIdSet").toString());

        backend.setError("common/shop/updateByV", 500, "店铺不存在", "");
        // In the checking tab tv2 passes and tv1 rejects. A failed pass shows the server message
        // and keeps both rows.
        click(item(checking, 1).findViewById(R.id.tv2));
        assertEquals("店铺不存在", toast());
        assertEquals(2, rows(checking));

        backend.clearData("common/shop/updateByV");
        click(item(checking, 1).findViewById(R.id.tv2));
        assertEquals("审核通过成功", toast());
        assertEquals("passed", e("common/shop/updateByV").get("businessStatus").getAsString());
        assertEquals("s2", v("common/shop/updateByV"));
        // A successful pass sends passed for s2 and removes that row, so the reject below acts on
        // the row left at index 0.
        assertEquals(1, rows(checking));
        click(item(checking, 0).findViewById(R.id.tv1));
        assertEquals("审核驳回成功", toast());
        assertEquals("rejected", e("common/shop/updateByV").get("businessStatus").getAsString());
        assertEquals(0, rows(checking));

        ((androidx.viewpager.widget.ViewPager) review.findViewById(R.id.view_page)).setCurrentItem(1);
        idle();
        RecyclerView shown = page(review, 1);
        assertTrue(screenText(shown).contains("三号奶茶"));
        // In the passed tab, tv1 hides the shop: the body carries isHidden true and no
        // businessStatus, so hiding leaves the review state untouched.
        click(item(shown, 0).findViewById(R.id.tv1));
        assertEquals("隐藏成功", toast());
        assertTrue(e("common/shop/updateByV").get("isHidden").getAsBoolean());
        assertFalse(e("common/shop/updateByV").has("businessStatus"));
    }

    @Test
    public void hiddenShopsAreShownAgainAndRejectedOnesPassed() throws Exception {
        backend.setData("common/shop/mag/list?businessStatus=passed&isHidden=true", "{data:[{id:'s5',name:'五号烧烤'},{id:'s6',name:'六号粥铺'}]}");
        backend.setData("common/shop/mag/list?businessStatus=rejected", "{data:[{id:'s7',name:'七号炸鸡'},{id:'s8',name:'八号米线'}]}");
        Activity review = start(MerchantReviewActivity.class);
        androidx.viewpager.widget.ViewPager pager = review.findViewById(R.id.view_page);
        // Tab 2 lists hidden shops, where tv2 shows them again with isHidden false; tab 3 lists
        // rejected shops.
        pager.setCurrentItem(2);
        idle();
        click(item(page(review, 2), 0).findViewById(R.id.tv2));
        assertEquals("显示成功", toast());
        assertFalse(e("common/shop/updateByV").get("isHidden").getAsBoolean());
        pager.setCurrentItem(3);
        idle();
        View row = item(page(review, 3), 1);
        // Rejected rows hide tv1 and keep only the pass action, and passing row 1 sends s8.
        assertFalse(row.findViewById(R.id.tv1).isShown());
        click(row.findViewById(R.id.tv2));
        assertEquals("审核通过成功", toast());
        assertEquals("s8", v("common/shop/updateByV"));
    }

    @Test
    public void riderReviewRejectsWithAReasonAndPasses() throws Exception {
        // Each application has its own id and the applicant's accountId. Sex '1' and '2' are shown
        // as male and female.
        backend.setData("common/pc/applyInfo/getPageByV?applyStatus=checking", "{data:[{id:'a1',accountId:'u7',name:'张三',sex:'1',phone:'135'},"
                + "{id:'a2',accountId:'u8',name:'李四',sex:'2',phone:'136'}]}");
        Activity review = start(RiderReviewActivity.class);
        RecyclerView rv = page(review, 0);
        String text = screenText(review);
        assertTrue(text, text.contains("骑手审核") && text.contains("张三 ， 性        别:男") && text.contains("李四 ， 性        别:女"));
        // The rider screen lists applications with applyType rider.
        assertEquals("rider", backend.lastRequest("common/pc/applyInfo/getPageByV").bodyJson().get("applyType").getAsString());

        click(item(rv, 0).findViewById(R.id.tv1));
        // Reject opens a reason popup, and an empty reason is refused there.
        click(popup(R.id.tv_yes));
        assertEquals("请输入拒绝原因", toast());
        ((EditText) popup(R.id.et_message)).setText("证件不清");
        click(popup(R.id.tv_yes));
        assertEquals("审核拒绝成功", toast());
        JsonObject e = e("common/pc/applyInfo/updateByV");
        assertEquals("rejected", e.get("applyStatus").getAsString());
        assertEquals("证件不清", e.get("remarks").getAsString());
        // The reject body carries the applicant's accountId next to the reason, while the
        // application id goes separately as a1.
        assertEquals("u7", e.get("accountId").getAsString());
        assertEquals("a1", v("common/pc/applyInfo/updateByV"));
        assertEquals(1, rows(rv));

        backend.setError("common/pc/applyInfo/updateByV", 500, "申请已处理", "");
        click(item(rv, 0).findViewById(R.id.tv2));
        assertEquals("申请已处理", toast());
        // A failed pass leaves the single remaining row in place.
        assertEquals(1, rows(rv));
        backend.clearData("common/pc/applyInfo/updateByV");
        click(item(rv, 0).findViewById(R.id.tv2));
        assertEquals("审核通过成功", toast());
        assertEquals("passed", e("common/pc/applyInfo/updateByV").get("applyStatus").getAsString());
        assertEquals("a2", v("common/pc/applyInfo/updateByV"));

        // Only the rider pass carries a roleId; the supervisor pass in the next test has none.
        assertEquals("5", e("common/pc/applyInfo/updateByV").get("roleId").getAsString());
    }

    @Test
    public void supervisorReviewFromTheMineGridListsAndPassesSupervisorApplications() throws Exception {
        backend.setData("common/pc/applyInfo/getPageByV?applyStatus=checking", "{data:[{id:'m1',accountId:'u5',name:'王五',sex:'1',phone:'137'}]}");
        backend.setData("common/pc/eduAgency/getListByV", "[{id:'edu-1',name:'示范学院'}]");
        ManagerActivity manager = start(ManagerActivity.class);
        click(manager.findViewById(R.id.tv_mine));
        // Cell 3 of the mine grid opens the supervisor review.
        click(item(manager.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv), 3));
        Activity eduMag = startNext(manager);
        assertTrue(eduMag instanceof EduMagReviewActivity);
        String text = screenText(eduMag);
        assertTrue(text, text.contains("校主管审核") && text.contains("审核驳回") && text.contains("王五"));
        JsonObject list = backend.lastRequest("common/pc/applyInfo/getPageByV").bodyJson();
        // The supervisor review uses the same endpoint as the rider review and is told apart by
        // applyType eduMag.
        assertEquals("eduMag", list.get("applyType").getAsString());
        assertEquals("checking", list.get("applyStatus").getAsString());

        click(item(page(eduMag, 0), 0).findViewById(R.id.tv2));
        assertEquals("审核通过成功", toast());
        JsonObject e = e("common/pc/applyInfo/updateByV");
        assertEquals("passed", e.get("applyStatus").getAsString());
        assertEquals("u5", e.get("accountId").getAsString());
        assertFalse(e.has("roleId"));
        assertEquals("m1", v("common/pc/applyInfo/updateByV"));
        assertEquals(0, rows(page(eduMag, 0)));
    }

    @Test
    public void buildingsListFloorsAndAreEditedAddedAndDeleted() throws Exception {
        // Each building's remarks field is a JSON string that holds its name, its floor list, and
        // per-floor express and riderSubsidy maps; b2 has floors only.
        backend.setData("common/pc/eduAgencyRel/getPageByV?relType=floor", "{data:[{id:'b1',remarks:'{\"name\":\"1号楼\",\"layer\":[\"1层\",\"2层\"],"
                + "\"express\":{\"1层\":\"1\",\"2层\":\"1.5\"},\"riderSubsidy\":{\"1层\":\"0.5\"}}'},{id:'b2',remarks:'{\"name\":\"2号楼\",\"layer\":[\"1层\"]}'}]}");
        Activity list = start(com.edu.xfx.member.ui.manager.mine.building.BuildingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(screenText(list).contains("#1号楼") && screenText(list).contains("#2号楼"));
        // Clicking a row expands it to show its floors and their fees.
        click(item(rv, 0));
        String floors = screenText(item(rv, 0));
        assertTrue(floors, floors.contains("2层") && floors.contains("1.5"));

        click(item(rv, 0).findViewById(R.id.tv_edit));
        Activity edit = startNext(list);
        assertTrue(screenText(edit).contains("编辑楼栋") && screenText(edit).contains("2层"));
        click(edit.findViewById(R.id.ll_add));
        click(popup(R.id.tv_sure));
        // Confirming the floor popup with no floor is refused.
        assertEquals("请输入楼层", toast());
        ((EditText) popup(R.id.et_des)).setText("3");
        ((EditText) popup(R.id.et_delivery)).setText("2");
        // The typed floor 3 is saved with the floor suffix and appended after the existing floors,
        // with an express fee of 2.
        click(popup(R.id.tv_sure));
        backend.setError("common/pc/eduAgencyRel/updateByV", 500, "楼栋已删除", "");
        right(edit);
        assertEquals("楼栋已删除", toast());
        // The failed save keeps the editor open, so the retry runs on the same screen.
        assertFalse(edit.isFinishing());
        backend.clearData("common/pc/eduAgencyRel/updateByV");
        right(edit);
        JsonObject e = e("common/pc/eduAgencyRel/updateByV");
        JsonObject remarks = com.google.gson.JsonParser.parseString(e.get("remarks").getAsString()).getAsJsonObject();
        // The updated remarks keep the existing entries, such as riderSubsidy 0.5 for the first
        // floor, and add the new floor and its fee.
        assertEquals("[\"1层\",\"2层\",\"3层\"]", remarks.get("layer").toString());
        assertEquals("2", remarks.getAsJsonObject("express").get("3层").getAsString());
        assertEquals("0.5", remarks.getAsJsonObject("riderSubsidy").get("1层").getAsString());
        assertEquals("b1", v("common/pc/eduAgencyRel/updateByV"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        right(list);
        Activity add = startNext(list);
        ((EditText) add.findViewById(R.id.et_building)).setText("3号楼");
        right(add);
        // A new building with no floors is refused.
        assertEquals("请添加楼层", toast());
        click(add.findViewById(R.id.ll_add));
        ((EditText) popup(R.id.et_des)).setText("1");
        click(popup(R.id.tv_sure));
        right(add);
        JsonObject body = backend.lastRequest("common/pc/eduAgencyRel/add").bodyJson();
        assertEquals("floor", body.get("relType").getAsString());
        assertEquals("edu-1", body.get("eduAgencyId").getAsString());
        // Only the start of the new building's remarks is fixed: its name and its one floor.
        assertTrue(body.get("remarks").getAsString().startsWith("{\"name\":\"3号楼\",\"layer\":[\"1层\"]"));
        assertTrue(add.isFinishing());

        click(item(rv, 1).findViewById(R.id.tv_del));
        click(popup(R.id.tv_yes));
        assertEquals("删除楼栋成功", toast());
        // Deleting a building is a soft delete: b2 is sent recordStatus 0 and its row leaves the
        // list.
        assertEquals(0, e("common/pc/eduAgencyRel/updateByV").get("recordStatus").getAsInt());
        assertEquals("b2", v("common/pc/eduAgencyRel/updateByV"));
        assertEquals(1, rows(rv));
    }

    @Test
    public void buildingOrderCountsForAPickedDateRange() throws Exception {
        // Counts arrive as strings and are shown with the order suffix.
        backend.setData("common/order/countByfloor", "[{floorName:'1号楼',num:'12'},{floorName:'2号楼',num:'3'}]");
        Activity counts = start(com.edu.xfx.member.ui.manager.mine.buildingorder.BuildingOrderActivity.class);
        assertTrue(screenText(counts).contains("1号楼") && screenText(counts).contains("12单") && screenText(counts).contains("3单"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JsonObject body = backend.lastRequest("common/order/countByfloor").bodyJson();
        // The default range is today, and only orders in arrived or reviewed status are counted.
        assertEquals(today + " 00:00:00", body.get("startDate").getAsString());
        assertEquals("[\"arrived\",\"reviewed\"]", body.get("orderStatusList").toString());

        click(counts.findViewById(R.id.tv_select_start_time));
        android.widget.NumberPicker year = wheel(counts.findViewById(android.R.id.content));
        // Only the year wheel changes, so the start date keeps today's month and day (substring(4)
        // keeps the "-MM-dd" part), while the end stays today at 23:59:59.
        year.setValue(2024);
        click(counts.findViewById(R.id.tv_finish));
        backend.setError("common/order/countByfloor", 500, "统计失败", "");
        // The failing search still records its body, which is checked after the error toast.
        click(counts.findViewById(R.id.tv_search));
        assertEquals("统计失败", toast());
        body = backend.lastRequest("common/order/countByfloor").bodyJson();
        assertEquals("2024" + today.substring(4) + " 00:00:00", body.get("startDate").getAsString());
        assertEquals(today + " 23:59:59", body.get("endDate").getAsString());
    }

    @Test
    public void shopAndRiderBalancesAndAUsersWithdrawals() throws Exception {
        // account.name is shown as the phone line; u2 has no account object.
        backend.setData("common/pc/coinInfo/getPageByV?appMagType=shop", "{data:[{accountId:'u1',amount:'120.5',relName:'一号小炒',account:{name:'131'}},"
                + "{accountId:'u2',amount:'80',relName:'二号面馆'}]}");
        backend.setData("common/pc/coinInfo/getPageByV?appMagType=rider", "{data:[{accountId:'u3',amount:'15',relName:'张三'},{accountId:'u4',amount:'9',relName:'李四'}]}");
        backend.setData("common/pc/coinTrade/getPageByV", "{data:[{tradeTypeDesc:'余额提现',amount:'50',tradeStatusDesc:'已到账'},{tradeTypeDesc:'余额提现',amount:'20',tradeStatusDesc:'审核中'}]}");
        Activity balance = start(com.edu.xfx.member.ui.manager.mine.userbalance.UserBalanceActivity.class);
        String text = screenText(page(balance, 0));
        assertTrue(text, text.contains("名        称: 一号小炒") && text.contains("手  机  号: 131") && text.contains("¥120.5") && text.contains("二号面馆"));
        ((androidx.viewpager.widget.ViewPager) balance.findViewById(R.id.view_page)).setCurrentItem(1);
        // Tab 1 is the rider list, read with appMagType=rider.
        idle();
        assertTrue(screenText(page(balance, 1)).contains("张三") && screenText(page(balance, 1)).contains("¥9"));

        click(item(page(balance, 0), 0).findViewById(R.id.tv_tixian_record));
        Activity records = startNext(balance);
        text = screenText(records);
        assertTrue(text, text.contains("提现记录") && text.contains("-50") && text.contains("已到账") && text.contains("-20"));
        JsonObject body = backend.lastRequest("common/pc/coinTrade/getPageByV").bodyJson();
        // The records screen is opened for the row's accountId, filtered to trade type cash, and
        // amounts are shown as negatives.
        assertEquals("u1", body.get("accountId").getAsString());
        assertEquals("[\"cash\"]", body.get("tradeTypeList").toString());

        backend.setError("common/pc/coinTrade/getPageByV", 500, "账户不存在", "");
        // Starting the records screen directly with a failing answer shows the server message.
        start(com.edu.xfx.member.ui.manager.mine.userbalance.UserTiXianRecordActivity.class);
        assertEquals("账户不存在", toast());
    }

    @Test
    public void withdrawalAuditPassesRejectsWithAReasonAndGrantsASubsidy() throws Exception {
        // bindType ali and offline are shown as Alipay and bank card. The related object comes
        // from shop or rider and is prefixed with its kind, and subsidy 2 is shown as 2.0.
        backend.setData("common/pc/coinTrade/getPageByV", "{data:[{id:'t1',accountId:'u1',amount:'50',bindName:'王五',bindNo:'a@x',bindType:'ali',shop:{name:'一号小炒'}},"
                + "{id:'t2',accountId:'u2',amount:'30',bindType:'offline',rider:{name:'张三'},subsidy:2}]}");
        backend.setData("common/pc/coinTrade/subsidyMb", "'https://pay.example/subsidy?id=u2'");
        Activity audit = start(com.edu.xfx.member.ui.manager.withdrawable.WithdrawalAuditActivity.class);
        RecyclerView rv = page(audit, 0);
        String text = screenText(rv);
        assertTrue(text, text.contains("关联对象: (商家)一号小炒") && text.contains("提现类型: 支付宝") && text.contains("关联对象: (骑手)张三")
                && text.contains("提现类型: 银行卡") && text.contains("2.0元"));

        click(item(rv, 1).findViewById(R.id.tv_subsidy_action));
        // The subsidy action posts the row's accountId and opens the returned address as the data
        // of the next intent.
        JsonObject body = backend.lastRequest("common/pc/coinTrade/subsidyMb").bodyJson();
        assertEquals("u2", body.get("accountId").getAsString());
        assertEquals("https://pay.example/subsidy?id=u2", shadowOf(audit).getNextStartedActivity().getData().toString());

        backend.setError("common/pc/coinTrade/updateByV", 500, "余额不足", "");
        click(item(rv, 0).findViewById(R.id.tv_pass));
        assertEquals("余额不足", toast());
        // A failed pass keeps both rows.
        assertEquals(2, rows(rv));
        backend.clearData("common/pc/coinTrade/updateByV");
        click(item(rv, 0).findViewById(R.id.tv_pass));
        assertEquals("操作成功", toast());
        JsonObject e = e("common/pc/coinTrade/updateByV");
        assertEquals("passed", e.get("tradeStatus").getAsString());
        // The pass body echoes the row's bindType beside the new status.
        assertEquals("ali", e.get("bindType").getAsString());
        assertEquals("t1", v("common/pc/coinTrade/updateByV"));
        assertEquals(1, rows(rv));

        click(item(rv, 0).findViewById(R.id.tv_refuse));
        click(popup(R.id.tv_sure));
        // Refusing needs a reason, and an empty reason is blocked in the popup.
        assertEquals("请输入驳回原因", toast());
        ((EditText) popup(R.id.et_des)).setText("账号有误");
        click(popup(R.id.tv_sure));
        e = e("common/pc/coinTrade/updateByV");
        assertEquals("rejected", e.get("tradeStatus").getAsString());
        assertEquals("账号有误", e.get("remarks").getAsString());
        assertEquals("t2", v("common/pc/coinTrade/updateByV"));
        assertEquals(0, rows(rv));
    }

    @Test
    public void shopAndProductTagLibrariesAddAndDelete() throws Exception {
        backend.setData("common/shop/getTagList?type=shop", "[{color:'#f05b72',content:'新店'},{color:'#fdb933',content:'满减'}]");
        Activity tags = start(com.edu.xfx.member.ui.manager.mine.tag.ShopTagListActivity.class);
        assertTrue(screenText(tags).contains("新店") && screenText(tags).contains("满减"));
        click(item(tags.findViewById(R.id.rv), 0));
        // Deleting a tag posts the whole remaining library under the key shop, not the removed
        // tag. The list is then reloaded, so it is requested twice in all.
        click(popup(R.id.tv_yes));
        assertEquals("{\"shop\":[{\"color\":\"#fdb933\",\"content\":\"满减\"}]}", backend.lastRequest("common/shop/magTag").bodyText());
        assertEquals(2, backend.getRequests("common/shop/getTagList").size());

        right(tags);
        Activity add = startNext(tags);
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入标签名字", toast());
        ((EditText) add.findViewById(R.id.et_tag)).setText("爆款");
        // Colour cell 1 gives the new tag #fdb933.
        click(item(add.findViewById(R.id.rv_color), 1));
        backend.setError("common/shop/magTag", 500, "标签过多", "");
        click(add.findViewById(R.id.tv_save));
        assertEquals("标签过多", toast());
        assertFalse(add.isFinishing());
        JsonObject body = backend.lastRequest("common/shop/magTag").bodyJson();
        // The save body is the two existing tags plus the new one at index 2, so even a failed
        // save sends the complete library that would replace the stored one.
        assertEquals(3, body.getAsJsonArray("shop").size());
        assertEquals("{\"color\":\"#fdb933\",\"content\":\"爆款\"}", body.getAsJsonArray("shop").get(2).toString());

        backend.setData("common/shop/getTagList?type=goods", "[{color:'#ea66a6',content:'招牌'},{color:'#dea32c',content:'辣'}]");
        Activity goods = start(com.edu.xfx.member.ui.manager.mine.tag.ProductTagListActivity.class);
        assertTrue(screenText(goods).contains("招牌") && screenText(goods).contains("辣"));
        right(goods);
        Activity addGoods = startNext(goods);
        ((EditText) addGoods.findViewById(R.id.et_tag)).setText("新品");
        backend.clearData("common/shop/magTag");
        click(addGoods.findViewById(R.id.tv_save));
        // Product tags use the key goods, with the new tag third.
        assertEquals("新品", backend.lastRequest("common/shop/magTag").bodyJson().getAsJsonArray("goods").get(2).getAsJsonObject().get("content").getAsString());
        assertTrue(addGoods.isFinishing());
    }

    /**
     * Opens the coupon manager, clicks the given row and returns the activity that click starts.
     * The rows used are the group coupon, paid voucher and single-user entries.
     */
    Activity fromCoupons(int row) throws Exception {
        Activity coupons = start(com.edu.xfx.member.ui.manager.mine.sendcoupons.CouponsManagerActivity.class);
        click(coupons.findViewById(row));
        return startNext(coupons);
    }

    @Test
    public void createCouponWithValidityValueLimitsThresholdAndShop() throws Exception {
        shopsAndGoods();
        Activity list = fromCoupons(R.id.ll_group_coupons);
        right(list);
        Activity add = startNext(list);
        // The form shows the current school.
        assertTrue(screenText(add).contains("示范学院"));
        click(add.findViewById(R.id.tv_release));
        assertEquals("请输入优惠券标题(如满20减1)", toast());
        ((EditText) add.findViewById(R.id.et_coupons_title)).setText("满20减3");
        click(add.findViewById(R.id.ll_select_end_time));
        // An end time cannot be picked before a start time.
        assertEquals("请先选择开始时间", toast());
        click(add.findViewById(R.id.ll_select_start_time));
        // Finishing each picker with its initial values sets both times.
        click(add.findViewById(R.id.tv_finish));
        click(add.findViewById(R.id.ll_select_end_time));
        click(add.findViewById(R.id.tv_finish));
        ((EditText) add.findViewById(R.id.et_face_value)).setText("3");
        ((EditText) add.findViewById(R.id.et_total_num)).setText("100");
        ((EditText) add.findViewById(R.id.et_limit_num)).setText("2");
        // Choosing the threshold option makes the minimum amount required.
        click(add.findViewById(R.id.rb_need_money));
        click(add.findViewById(R.id.tv_release));
        assertEquals("请输入最小使用金额", toast());
        ((EditText) add.findViewById(R.id.et_min_face_value)).setText("20");

        click(add.findViewById(R.id.ll_select_shop));
        Activity shops = startNext(add);
        right(shops);
        // Confirming with no shop selected is refused.
        assertEquals("请选择商家", toast());
        click(item(shops.findViewById(R.id.rv), 1));
        right(shops);
        back(add, shops);
        // After returning, the form shows the shop picked at row 1, whose id s2 goes into the
        // body.
        assertTrue(screenText(add).contains("二号面馆"));

        backend.setError("common/pc/coupon/add", 500, "面值超出", "");
        click(add.findViewById(R.id.tv_release));
        assertEquals("面值超出", toast());
        backend.clearData("common/pc/coupon/add");
        click(add.findViewById(R.id.tv_release));
        JsonObject body = backend.lastRequest("common/pc/coupon/add").bodyJson();
        assertEquals("满20减3", body.get("name").getAsString());
        // Numbers are sent as strings, type is platform and eduAgencyId is the current school.
        assertEquals("20", body.get("minCost").getAsString());
        assertEquals("s2", body.get("shopId").getAsString());
        assertEquals("edu-1", body.get("eduAgencyId").getAsString());
        assertEquals("platform", body.get("type").getAsString());
        assertEquals("2", body.get("limitCount").getAsString());
        assertEquals("3", body.get("faceValue").getAsString());
        assertEquals("100", body.get("total").getAsString());
        // startTime must equal the text the form shows.
        assertEquals(((android.widget.TextView) add.findViewById(R.id.tv_select_start_time)).getText().toString(), body.get("startTime").getAsString());
        assertEquals("发布成功", toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void couponsListedDeletedAndShared() throws Exception {
        // usedCount over total is shown as used/total. minCost 20 is shown with the face value,
        // and minCost 0 is shown as having no threshold.
        backend.setData("common/pc/coupon/self", "[{id:'c1',name:'满20减3',faceValue:3,minCost:20,startTime:'2026-12-01',endTime:'2026-12-31',total:'100',usedCount:'7'},"
                + "{id:'c2',name:'新人券',faceValue:2,minCost:0,startTime:'2026-12-01',endTime:'2027-01-31',total:'50',usedCount:'0'}]");
        Activity list = fromCoupons(R.id.ll_group_coupons);
        String text = screenText(list);
        assertTrue(text, text.contains("有效期:2026-12-01至2026-12-31") && text.contains("已使用:7/100") && text.contains("满20.0减3.0") && text.contains("无门槛"));
        RecyclerView rv = list.findViewById(R.id.rv);
        backend.setError("common/pc/coupon/updateByV", 500, "优惠券已被领取", "");
        click(item(rv, 1).findViewById(R.id.tv_del));
        click(popup(R.id.tv_yes));
        // A failed delete shows the server message.
        assertEquals("优惠券已被领取", toast());
        backend.clearData("common/pc/coupon/updateByV");
        click(item(rv, 1).findViewById(R.id.tv_del));
        click(popup(R.id.tv_yes));
        assertEquals("删除成功", toast());
        assertEquals(0, e("common/pc/coupon/updateByV").get("recordStatus").getAsInt());
        assertEquals("c2", v("common/pc/coupon/updateByV"));
        // The delete is soft, with recordStatus 0 for c2, and is followed by a reload, so the list
        // is requested twice.
        assertEquals(2, backend.getRequests("common/pc/coupon/self").size());

        // sharing loads the card's thumbnail (from the stand-in) and hands the card to the WeChat SDK
        com.edu.xfx.member.circle.CircleTest.putImage(backend.getBaseUrl(), "coupons_thumbnail.png");
        click(item(rv, 0).findViewById(R.id.tv_send));
        // The image loads asynchronously, so the loop idles up to 50 times until the last request
        // for the thumbnail is no longer the PUT, meaning the screen's GET has arrived.
        for (int i = 0; i < 50 && backend.lastRequest("coupons_thumbnail.png").method.equals("PUT"); i++) {
            idle();
        }
        assertEquals("GET", backend.lastRequest("coupons_thumbnail.png").method);
        // The share must not end in the save-failure toast.
        assertTrue(!"保存失败".equals(toast()));
    }

    @Test
    public void vouchersPublishedDeletedAndTheirPurchaseRecords() throws Exception {
        // Worked example for v1: faceValue 5 times limitCount 4 is shown as a 20.00 total,
        // discount 8 sells it for 16.00, and validityHours 168 is 7 days.
        backend.setData("common/pc/coupon/selfSellList", "[{id:'v1',name:'外卖通用',faceValue:5,limitCount:4,minCost:0,discount:8,validityHours:168},"
                + "{id:'v2',name:'外卖通用',faceValue:3,limitCount:2,minCost:15,discount:9,validityHours:360}]");
        backend.setData("common/pc/coinTrade/couponPage", "{data:[{remarks:'13100000001',createDate:'2026-12-01',orderPay:'16.00'},{remarks:'13100000002',orderPay:'5.40'}]}");
        Activity list = fromCoupons(R.id.ll_buy_coupons);
        RecyclerView rv = list.findViewById(R.id.rv);
        String text = screenText(item(rv, 0).getRootView());
        // v2 shows its threshold of 15 with its face value of 3.
        assertTrue(text, text.contains("20.00元外卖通用") && text.contains("¥16.00") && text.contains("有效期7天") && text.contains("满15.0减3.0"));
        click(item(rv, 0).findViewById(R.id.tv_buy));
        Activity records = startNext(list);
        assertTrue(screenText(records).contains("手机号: 13100000001") && screenText(records).contains("¥: 5.40"));
        // Purchase records are fetched with orderId set to the voucher's id.
        assertEquals("v1", backend.lastRequest("common/pc/coinTrade/couponPage").bodyJson().get("orderId").getAsString());

        click(item(rv, 1).findViewById(R.id.tv_del));
        click(popup(R.id.tv_yes));
        assertEquals("删除成功", toast());
        // Deleting a voucher uses delSell with the id in the body, not recordStatus.
        assertEquals("v2", backend.lastRequest("common/pc/coupon/delSell").bodyJson().get("id").getAsString());

        right(list);
        Activity add = startNext(list);
        ((EditText) add.findViewById(R.id.et_face_value)).setText("5");
        ((EditText) add.findViewById(R.id.et_total_num)).setText("4");
        ((EditText) add.findViewById(R.id.et_day)).setText("30");
        click(add.findViewById(R.id.tv_release));
        // The validity must be 7 to 15 days, so 30 is refused.
        assertEquals("请输入优惠券有效期7-15天", toast());
        ((EditText) add.findViewById(R.id.et_day)).setText("10");
        backend.setError("common/pc/coupon/addSell", 500, "本校已有神券", "");
        click(add.findViewById(R.id.tv_release));
        assertEquals("本校已有神券", toast());
        backend.clearData("common/pc/coupon/addSell");
        click(add.findViewById(R.id.tv_release));
        JsonObject body = backend.lastRequest("common/pc/coupon/addSell").bodyJson();
        // Ten days becomes 240 hours, 10 × 24. The discount was not typed and is sent as 8.0, and
        // the total number field feeds limitCount.
        assertEquals("240", body.get("validityHours").getAsString());
        assertEquals("8.0", body.get("discount").getAsString());
        assertEquals("4", body.get("limitCount").getAsString());
        assertEquals("edu-1", body.get("eduAgencyId").getAsString());
        // With no threshold chosen, minCost is sent as 0.
        assertEquals(0, body.get("minCost").getAsInt());
        assertTrue(add.isFinishing());
    }

    @Test
    public void userFoundByPhoneShowsCouponsAndIsGivenAPlatformCoupon() throws Exception {
        // deviceType iOS is shown as Apple, and isUse true or false is shown as used or unused.
        backend.setData("common/pc/coupon/getDataByAccount", "{orderCount:'12',accountEO:{id:'u9',name:'13100000009',deviceType:'iOS',createDate:'2026-01-02'},"
                + "couponUseBOList:[{name:'新人券',faceValue:'2',isUse:true},{name:'满20减3',faceValue:'3',isUse:false}]}");
        backend.setData("common/pc/coupon/platform", "[{id:'p1',name:'平台2元券',faceValue:'2'},{id:'p2',name:'平台5元券',faceValue:'5'}]");
        Activity find = fromCoupons(R.id.ll_single_coupons);
        EditText phone = find.findViewById(R.id.et_phone);
        phone.setText("1310000");
        click(find.findViewById(R.id.tv_search));
        // A seven-digit number is refused; the eleven-digit one below is accepted.
        assertEquals("请输入正确的手机号码", toast());
        phone.setText("13100000009");
        click(find.findViewById(R.id.tv_search));
        String text = screenText(find);
        assertTrue(text, text.contains("手机号码: 13100000009") && text.contains("注册类型: 苹果") && text.contains("下单量: 12")
                && text.contains("新人券") && text.contains("已使用") && text.contains("未使用"));
        // The search posts the phone as name.
        assertEquals("13100000009", backend.lastRequest("common/pc/coupon/getDataByAccount").bodyJson().get("name").getAsString());

        right(find);
        Activity give = startNext(find);
        assertTrue(screenText(give).contains("13100000009"));
        click(give.findViewById(R.id.tv_send));
        // Sending without a chosen coupon is refused.
        assertEquals("请选择优惠券", toast());
        click(give.findViewById(R.id.tv_select_coupons));
        click(item(popup(R.id.rv_filter), 1));
        // Row 1 of the coupon popup is p2, the 5 yuan coupon, and it is named on the form.
        assertTrue(screenText(give).contains("5元优惠券"));
        ((EditText) give.findViewById(R.id.et_num)).setText("2");
        backend.setError("common/pc/coupon/give", 500, "库存不足", "");
        click(give.findViewById(R.id.tv_send));
        assertEquals("库存不足", toast());
        backend.clearData("common/pc/coupon/give");
        click(give.findViewById(R.id.tv_send));
        JsonObject body = backend.lastRequest("common/pc/coupon/give").bodyJson();
        assertEquals("u9", body.get("accountId").getAsString());
        assertEquals("p2", body.get("couponId").getAsString());
        // The typed count is sent as a string.
        assertEquals("2", body.get("count").getAsString());
        assertEquals("赠送成功", toast());
        // A successful gift returns RESULT_OK to the finder.
        assertEquals(Activity.RESULT_OK, shadowOf(give).getResultCode());

        backend.setError("common/pc/coupon/getDataByAccount", 500, "用户不存在", "");
        click(find.findViewById(R.id.tv_search));
        assertEquals("用户不存在", toast());
        // A failed search hides card_info.
        assertFalse(find.findViewById(R.id.card_info).isShown());
        backend.setData("common/pc/coupon/getDataByAccount", "{orderCount:'0'}");
        right(find);
        // An answer without accountEO leaves no user, so the give action asks for a registered
        // phone to be searched first.
        assertEquals("请先搜索已注册过示例平台的手机号再赠送", toast());
    }
}
