/*
 * Drives the city partner's shop-management tab in ManagerActivity against a stubbed backend.
 * openShops logs in, stubs every endpoint the manager screen loads, starts the activity and clicks
 * into the tab. shopsTab and list then find the merchant fragment and its child list fragment,
 * whose "type" argument is 0 for open shops and 1 for closed ones. Each test acts on those views
 * and checks both the rendered text and the JSON bodies the backend recorded. Error stubs come
 * first to prove that a failed call leaves the list unchanged.
 */
package com.edu.xfx.member.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.R;
import com.edu.xfx.member.ui.manager.ManagerActivity;
import com.edu.xfx.member.ui.manager.ManagerMerchantFragment;
import com.edu.xfx.member.ui.manager.merchant.ManagerBaseMerchantFragment;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The city partner's shop list in ManagerActivity > 商户管理. */
public class ShopJobsTest extends AppTest {

    /**
     * Set by openShops; every helper below reads fragments from it, so openShops must run first in
     * each test.
     */
    private ManagerActivity manager;

    private void openShops() {
        login("tok-m");
        // Two schools are returned, and the requests asserted later carry edu-1, so the first
        // school in this list is the one the tab works on.
        backend.setData("common/pc/eduAgency/getListByV", "[{\"id\":\"edu-1\",\"name\":\"示范学院\"},{\"id\":\"edu-2\",\"name\":\"二号学院\"}]");
        backend.setData("common/pc/bankInfo/selfInfo", "{\"certId\":\"c-1\"}");
        backend.setData("common/order/magPage", "{\"data\":[]}");
        backend.setData("xfx/appMagSelf", "{}");
        // The list endpoint is stubbed twice, keyed by the isOpen query value, so the open and
        // closed tabs each get their own shops; only s2 has a shopTime, which the first test
        // expects to see rendered.
        backend.setData("common/shop/mag/list?isOpen=true", "{\"data\":[{\"id\":\"s1\",\"name\":\"一号小炒\",\"monthSale\":\"12\",\"startPrice\":\"15\"},"
                + "{\"id\":\"s2\",\"name\":\"二号面馆\",\"monthSale\":\"3\",\"startPrice\":\"10\",\"shopTime\":\"10:00-20:00\"}]}");
        backend.setData("common/shop/mag/list?isOpen=false", "{\"data\":[{\"id\":\"s3\",\"name\":\"三号烧烤\"},{\"id\":\"s4\",\"name\":\"四号奶茶\"}]}");
        manager = start(ManagerActivity.class);
        // The lookups below need a ManagerMerchantFragment among the activity's fragments, and
        // this click is what the tests rely on to attach it.
        click(manager.findViewById(R.id.tv_home));
    }

    /**
     * Fails the test with an assertion error instead of returning null, so a missing tab is
     * reported at the lookup itself.
     */
    private Fragment shopsTab() {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManagerMerchantFragment) {
                return f;
            }
        }
        throw new AssertionError("no shop tab");
    }

    private RecyclerView list(int type) {
        for (Fragment f : shopsTab().getChildFragmentManager().getFragments()) {
            // Both tabs' list fragments are children of the shop tab; the "type" argument tells
            // them apart.
            if (f instanceof ManagerBaseMerchantFragment && f.getArguments().getInt("type") == type) {
                RecyclerView rv = f.getView().findViewById(R.id.rv);
                // Measuring at 1080 wide and up to 5000 tall and then laying out makes the
                // RecyclerView bind its rows, so findViewHolderForAdapterPosition and screenText
                // see items.
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
                rv.layout(0, 0, 1080, 5000);
                return rv;
            }
        }
        throw new AssertionError("no list " + type);
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given string, or
     * null if none does; used to reach the closed tab's label by its text.
     */
    static View clickableText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = clickableText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsOpenAndClosedShopsSearchesAndClosesOne() throws Exception {
        openShops();
        RecyclerView open = list(0);
        String text = screenText(open);
        // "打烊" is expected in the open list as each row's close action, beside both shop names and
        // s2's opening hours.
        assertTrue(text, text.contains("一号小炒") && text.contains("二号面馆") && text.contains("营业时间:10:00-20:00") && text.contains("打烊"));
        JsonObject sent = backend.lastRequest("common/shop/mag/list").bodyJson();
        assertEquals("edu-1", sent.getAsJsonArray("eduAgencyIdSet").get(0).getAsString());
        // The list request is scoped to the first school and to shops whose businessStatus is
        // "passed".
        assertEquals("passed", sent.get("businessStatus").getAsString());

        click(clickableText(shopsTab().getView(), "打烊中"));
        String closed = screenText(list(1));
        assertTrue(closed, closed.contains("三号烧烤") && closed.contains("四号奶茶") && closed.contains("营业"));

        // search: an empty name is refused, a name is sent to both tabs
        int before = backend.getRequests("common/shop/mag/list").size();
        // The request count taken before the empty search proves the refusal happens before any
        // list call is made.
        click(shopsTab().getView().findViewById(R.id.tv_search));
        assertEquals("请输入店铺名字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.getRequests("common/shop/mag/list").size());
        ((EditText) shopsTab().getView().findViewById(R.id.et_content)).setText("一号");
        click(shopsTab().getView().findViewById(R.id.tv_search));
        assertEquals("一号", backend.lastRequest("common/shop/mag/list").bodyJson().get("name").getAsString());

        // close one shop from the open tab: an error keeps it, a success drops it
        backend.setError("common/shop/editOpen", 500, "店铺有未完成订单", "");
        // The list is fetched and laid out again so the row-0 view holder is current before its
        // tv1 close button is clicked.
        open = list(0);
        click(open.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv1));
        assertEquals("店铺有未完成订单", ShadowToast.getTextOfLatestToast());
        assertEquals(2, open.getAdapter().getItemCount());
        // clearData removes the error, so the same click succeeds: the body names shop s1 with
        // open 0, and the row is dropped locally, 2 becoming 1.
        backend.clearData("common/shop/editOpen");
        click(open.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv1));
        JsonObject closing = backend.lastRequest("common/shop/editOpen").bodyJson();
        assertEquals("s1", closing.get("shopId").getAsString());
        assertEquals(0, closing.get("open").getAsInt());
        assertEquals("打烊成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, open.getAdapter().getItemCount());
    }

    @Test
    public void opensOrClosesAllShopsOfTheSchool() throws Exception {
        openShops();
        // The close-all attempt fails with only a toast; the open-all call afterwards succeeds for
        // school edu-1 with open 1.
        backend.setError("common/shop/openCloseByEdu", 500, "无权限", "");
        click(shopsTab().getView().findViewById(R.id.tv_all_close));
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        backend.clearData("common/shop/openCloseByEdu");
        int lists = backend.getRequests("common/shop/mag/list").size();
        click(shopsTab().getView().findViewById(R.id.tv_all_open));
        JsonObject sent = backend.lastRequest("common/shop/openCloseByEdu").bodyJson();
        assertEquals("edu-1", sent.get("eduId").getAsString());
        assertEquals(1, sent.get("open").getAsInt());
        assertTrue(ShadowToast.showedToast("设置成功"));
        // After a success the shop list is fetched again, seen as more list requests than before
        // the click.
        assertTrue(backend.getRequests("common/shop/mag/list").size() > lists);
    }

    @Test
    public void draggingAShopSavesItsNewPlace() throws Exception {
        openShops();
        RecyclerView open = list(0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) open.getAdapter();
        RecyclerView.ViewHolder first = open.findViewHolderForAdapterPosition(0);
        // Calls the adapter's drag hooks directly: row 0 is started, moved onto row 1 and
        // released, as a finger drag would.
        adapter.getDraggableModule().onItemDragStart(first);
        adapter.getDraggableModule().onItemDragMoving(first, open.findViewHolderForAdapterPosition(1));
        adapter.getDraggableModule().onItemDragEnd(first);
        // After idle, one updateByV request must carry s1 under v and its new position 1 as
        // sortNum under e, and the drag must not fire the row's close action.
        idle();
        JsonObject sent = backend.lastRequest("common/shop/updateByV").bodyJson();
        assertEquals("s1", sent.getAsJsonObject("v").get("id").getAsString());
        assertEquals(1, sent.getAsJsonObject("e").get("sortNum").getAsInt());
        assertNull(backend.lastRequest("common/shop/editOpen"));
    }

    @Test
    public void shopListPagesByTenUntilAShortPage() throws Exception {
        // Builds a page of exactly ten shops, p0 to p9, which fills the page size the list asks
        // for.
        StringBuilder page = new StringBuilder("{\"data\":[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":\"p").append(i).append("\",\"name\":\"店").append(i).append("\"}");
        }
        // These pageIndex-specific stubs are set before openShops, and the test expects page 1 to
        // return them in place of the two-shop data stubbed for isOpen=true.
        backend.setData("common/shop/mag/list?isOpen=true&pageIndex=1", page.append("]}").toString());
        backend.setData("common/shop/mag/list?isOpen=true&pageIndex=2", "{\"data\":[{\"id\":\"p10\",\"name\":\"店10\"}]}");
        openShops();
        // A full first page of 10 keeps loading enabled, so the "No More Data" footer is not shown
        // yet.
        assertEquals(10, list(0).getAdapter().getItemCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(0).getParent();
        assertFalse(screenText(refresh).contains("No More Data"));
        // autoLoadMore followed by two seconds of main-looper time lets the delayed load-more run;
        // page 2 returns one shop, 10 + 1 = 11 rows, and because 1 is fewer than 10 the footer
        // switches to "No More Data".
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        assertEquals(2, backend.lastRequest("common/shop/mag/list").bodyJson().get("pageIndex").getAsInt());
        assertEquals(11, list(0).getAdapter().getItemCount());
        assertTrue(screenText(refresh).contains("No More Data"));
    }
}
