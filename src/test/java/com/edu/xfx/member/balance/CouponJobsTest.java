/*
 * Drives the coupon screens end to end against the canned backend: the user's own coupon list
 * reached from the mine tab, and the voucher packs on sale bought through a payment popup.
 * openMine is the shared entry step; each test primes or fails backend paths before the screen
 * that reads them is started, because the screens fetch as they open. Assertions read rendered row
 * text, the request bodies the backend recorded, and the intents each activity started.
 */
package com.edu.xfx.member.balance;

import com.edu.xfx.member.AppTest;
import static com.edu.xfx.member.order.OrderJobsTest.list;
import static com.edu.xfx.member.order.OrderJobsTest.popup;
import static com.edu.xfx.member.order.OrderJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.alipay.AlipayPaidInfoActivity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.ui.mine.CouponsActivity;
import com.edu.xfx.member.ui.mine.UserBuyCouponsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My coupons and the voucher packs on sale. */
public class CouponJobsTest extends AppTest {

    static final String COUPONS = "{\"data\":[{\"name\":\"满减券\",\"type\":\"shop\",\"faceValue\":\"5\",\"minCost\":20,\"startTime\":\"2024-05-01\",\"endTime\":\"2024-06-01\",\"publisherId\":\"shop-2\",\"shopId\":\"shop-1\",\"shopName\":\"二号面馆\"},"
            + "{\"name\":\"平台红包\",\"type\":\"platform\",\"faceValue\":\"3\",\"minCost\":0,\"startTime\":\"2024-05-01\",\"endTime\":\"2024-05-31\",\"shopId\":\"0\"}]}";

    /**
     * Both the coupon list and the pack list use a RecyclerView with this id, so one helper serves
     * every screen here.
     */
    static View rv(Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    /**
     * Logs in after the start data is loaded, drops any canned answers for the profile and
     * unread-count calls, starts the main activity and switches to the mine tab; the returned
     * activity is the one that starts the next screen.
     */
    MainActivity openMine() throws Exception {
        loadStartData();
        login("tok-1");
        backend.clearData("xfx/selfLoginInfo");
        backend.clearData("common/pc/sysMessage/selfUnreadCount");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_mine));
        return main;
    }

    @Test
    public void seeMyCouponsAndGoUseOne() throws Exception {
        // Must be set before openMine, since the coupon screen fetches its first page as soon as
        // it starts.
        backend.setData("common/pc/coupon/getSelfPageList", COUPONS);
        MainActivity main = openMine();
        click(row(main.findViewById(R.id.rv_changyong), 1));
        Activity coupons = startNext(main);
        assertTrue(coupons instanceof CouponsActivity);
        // The first fetch asks for page 1.
        assertEquals(1, backend.lastRequest("/common/pc/coupon/getSelfPageList").bodyJson().get("pageIndex").getAsInt());
        // The shop coupon row shows the shop name, the validity range, the face value and the
        // threshold; minCost 20 comes out as "20.0" while the string face value "5" is shown
        // unchanged.
        assertEquals("二号面馆\n有效期2024-05-01至2024-06-01\n5\n满20.0减5\n使用说明\n去使用\n", screenText(row(rv(coupons), 0)));
        // minCost 0 turns the threshold line into the no-threshold label.
        assertTrue(screenText(row(rv(coupons), 1)).contains("平台红包\n有效期2024-05-01至2024-05-31\n3\n无门槛"));
        // Tapping the tips area expands the usage notes inside the same row.
        click(row(rv(coupons), 0).findViewById(R.id.ll_tips));
        assertTrue(screenText(row(rv(coupons), 0)).contains("仅限于指定商家使用\n仅限当前账号使用"));

        click(row(rv(coupons), 0).findViewById(R.id.tv_user));
        Intent shop = shadowOf(coupons).getNextStartedActivity();
        assertEquals(MerchantActivity.class.getName(), shop.getComponent().getClassName());
        // The shop opened is publisherId "shop-2", not shopId "shop-1".
        assertEquals("shop-2", shop.getStringExtra("id"));
        // a platform coupon for any shop goes back to the home tab
        click(row(rv(coupons), 1).findViewById(R.id.tv_user));
        assertTrue(coupons.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
    }

    @Test
    public void couponListShowsTheServersErrorAndAnEmptyList() throws Exception {
        // With the list call failing, the server's own message is what the toast shows.
        backend.setError("common/pc/coupon/getSelfPageList", 500, "优惠券服务繁忙", "");
        login("tok-1");
        start(CouponsActivity.class);
        assertEquals("优惠券服务繁忙", ShadowToast.getTextOfLatestToast());
        backend.setData("common/pc/coupon/getSelfPageList", "{\"data\":[]}");
        Activity coupons = start(CouponsActivity.class);
        // An empty list still leaves one adapter row, a visible placeholder, and no row carries
        // the use button text.
        assertEquals(1, list(rv(coupons)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(rv(coupons), 0).getVisibility());
        assertFalse(screenText(coupons).contains("去使用"));
    }

    @Test
    public void buyAVoucherPackWithAlipayAndSeeItPaidOnlyWhenTheReturnSaysSo() throws Exception {
        // Two packs: c1 (face 10, limit 3, discount 8, no threshold) and c2 (face 20, limit 2,
        // discount 9, minCost 50).
        backend.setData("common/pc/coupon/sellList", "[{\"id\":\"c1\",\"name\":\"神券\",\"eduName\":\"示范学院\",\"validityHours\":48,\"faceValue\":10,\"limitCount\":3,\"minCost\":0,\"discount\":8},"
                + "{\"id\":\"c2\",\"name\":\"大额券\",\"validityHours\":72,\"faceValue\":20,\"limitCount\":2,\"minCost\":50,\"discount\":9}]");
        // The buy call answers with a bare JSON string, the payment page URL the app then opens.
        backend.setData("common/pc/coupon/buy", "\"https://pay.example/h5?id=c1\"");
        MainActivity main = openMine();
        click(main.findViewById(R.id.card_coupons));
        Activity buy = startNext(main);
        assertTrue(buy instanceof UserBuyCouponsActivity);
        // The sale list is requested for the school agency "edu-1".
        assertEquals("edu-1", backend.lastRequest("/common/pc/coupon/sellList").bodyJson().get("eduAgencyId").getAsString());
        String first = screenText(row(rv(buy), 0));
        // The shown figures agree with limit × face value for the original price (3 × 10 = 30) and
        // that times discount/10 for the price paid (30 × 0.8 = 24); 48 validity hours read as 2
        // days.
        assertTrue(first, first.contains("神券") && first.contains("无门槛") && first.contains("¥24.00") && first.contains("¥30.00") && first.contains("有效期2天"));
        assertTrue(screenText(row(rv(buy), 1)).contains("满50.0减20.0"));

        click(row(rv(buy), 0).findViewById(R.id.tv_buy));
        assertTrue(screenText(popup()).contains("¥24.00"));
        // Picking WeChat first, to show that path never reaches the server.
        click(popup().findViewById(R.id.ll_wechat));
        click(popup().findViewById(R.id.tv_pay));
        // the mini program is WeChat's: with no WeChat here nothing is paid and nothing is asked of the server
        assertNull(backend.lastRequest("/common/pc/coupon/buy"));

        click(row(rv(buy), 0).findViewById(R.id.tv_buy));
        click(popup().findViewById(R.id.ll_alypay));
        click(popup().findViewById(R.id.tv_pay));
        // The body holds only the pack id and "ali" as the pay type.
        assertEquals("{\"id\":\"c1\",\"payType\":\"ali\"}", backend.lastRequest("/common/pc/coupon/buy").bodyText());
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("https://pay.example/h5?id=c1", pay.getDataString());

        // The failed return opens the result screen but leaves the buy screen running.
        Activity failed = start(AlipayPaidInfoActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xfxmember://alipay?status=failed")));
        assertTrue(screenText(failed).contains("支付失败"));
        assertFalse(buy.isFinishing());
        // the test's own call: the H5 payment returns paid
        Activity paid = start(AlipayPaidInfoActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xfxmember://alipay?status=succeeded")));
        assertTrue(screenText(paid).contains("支付成功"));
        // Only a succeeded return closes the buy screen, which then opens the coupon list.
        assertTrue(buy.isFinishing());
        assertEquals(CouponsActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());

        // Fails the buy call for a fresh run of the pack screen.
        backend.setError("common/pc/coupon/buy", 500, "神券已售罄", "");
        Activity again = start(UserBuyCouponsActivity.class);
        click(row(rv(again), 1).findViewById(R.id.tv_buy));
        // The second pack totals 2 × 20 × 0.9 = 36.
        assertTrue(screenText(popup()).contains("¥36.00"));
        // No payment method is tapped this time, yet the request for c2 still goes out; on failure
        // nothing is started and only the toast appears.
        click(popup().findViewById(R.id.tv_pay));
        assertEquals("神券已售罄", ShadowToast.getTextOfLatestToast());
        assertEquals("c2", backend.lastRequest("/common/pc/coupon/buy").bodyJson().get("id").getAsString());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
