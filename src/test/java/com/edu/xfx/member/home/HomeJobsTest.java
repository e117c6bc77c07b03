/*
 * Checks the home tab and the screens it leads to under Robolectric, against the stub backend from
 * AppTest. Tests seed JSON written with single quotes (the stub reads them as double quotes),
 * using the ad, goods and shops builders. A test starts MainActivity, clicks banners, list rows,
 * popups and filters, and reads the activity each tap started through next(), which is compared to
 * an expected class and a sorted extras string. Request assertions read the query parameters or
 * the JSON body the app sent, often after clearRequests so that only the requests caused by the
 * step under test remain.
 */
package com.edu.xfx.member.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.MyWebViewActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.stub.backend.StubBackend;
import com.edu.xfx.member.ui.home.HomeCouponsMoreActivity;
import com.edu.xfx.member.ui.home.MarqueeActivity;
import com.edu.xfx.member.ui.home.MerchantCategoryActivity;
import com.edu.xfx.member.ui.home.ShoppingCarActivity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.login.ManualSelectionActivity;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.ui.mine.apply.RiderApplyActivity;
import com.edu.xfx.member.ui.search.SearchActivity;
import com.edu.xfx.member.ui.search.SearchResultActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.SearchEditText;
import com.hjq.bar.TitleBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Home feed, popup ad, school, shop list and filters, categories, notices, coupons, search, cart. */
public class HomeJobsTest extends AppTest {

    /**
     * Builds one ad entry. subType chooses what a tap does: shop opens relId as a shop; goods
     * opens shopId with relId as the spec; h5 opens remarks in the web view. The image URL is
     * built from the name.
     */
    static String ad(String name, String subType, String relId, String shopId, String remarks) {
        return ("{'name':'" + name + "','subType':'" + subType + "','relId':'" + relId + "','shopId':'" + shopId
                + "','remarks':'" + remarks + "','img':{'fileUrl':'/oss/ad/" + name + ".png'}}");
    }

    /**
     * Builds one goods entry whose default spec id is "spec-" plus the id. The home tests expect a
     * discount of 8 on a price of 20 to show as ¥16.00, that is price times discount over ten.
     */
    static String goods(String id, String name, String shopId, double price, double discount) {
        return ("{'id':'" + id + "','name':'" + name + "','shopId':'" + shopId + "','discount':" + discount
                + ",'img':{'fileUrl':'/oss/g/" + id + ".png'},'defaultSpec':{'id':'spec-" + id + "','goodsPrice':" + price + "}}");
    }

    /**
     * A RecyclerView in Robolectric has no view holders until it is measured and laid out. The
     * fixed 1080 by 4000 box gives it room for every row these tests reach.
     */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    void clickItem(View root, int id, int position) {
        // findViewHolderForAdapterPosition returns null for a row that did not fit the layout box.
        // A position out of range therefore fails here with a NullPointerException, not an
        // assertion.
        click(list(root, id).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps a page of a banner (the page as the banner's adapter makes it). */
    void clickPage(XBanner banner, int page) {
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // instantiateItem asks the banner's own adapter to build the page view, which carries the
        // banner's click handling, and the test clicks that view.
        click((View) pager.getAdapter().instantiateItem(pager, page));
    }

    static Intent next() {
        // Returns the next intent started anywhere in the app and removes it from the queue, or
        // null when nothing was started. assertNull(next()) therefore means a tap opened nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpens(Class<?> cls, String extras) {
        Intent intent = next();
        // Matches on the class name alone, so an intent without a component fails with a
        // NullPointerException.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(extras, extrasOf(intent));
    }

    static String extrasOf(Intent intent) {
        // Keys are sorted through a TreeSet and joined with single spaces. Extras id=shop-2 and
        // specId=spec-202 give "id=shop-2 specId=spec-202", and an intent with no extras gives "".
        StringBuilder sb = new StringBuilder();
        if (intent.getExtras() != null) {
            for (String key : new java.util.TreeSet<>(intent.getExtras().keySet())) {
                sb.append(sb.length() > 0 ? " " : "").append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return sb.toString();
    }

    static PopupWindow popup() {
        // The latest popup window shown in the app, whether or not it is still showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The colour a filter's arrow shows in its present state. */
    static int arrowColour(Activity activity, int id) {
        ImageView arrow = activity.findViewById(id);
        // Resolves the tint for the arrow's present drawable state, with 0 if the tint list has no
        // entry. Comparing these values before and after a tap shows whether the state changed.
        return arrow.getImageTintList().getColorForState(arrow.getDrawableState(), 0);
    }

    void wait(int ms) {
        // Moves the main looper's clock ahead by ms so delayed work such as refresh animations and
        // popup openings can run. idle() then drains whatever is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /** Home with three capsules, three banners, six discounts, two notices, four coupons, three group goods (the backend reads ' as "). */
    void richHome() throws Exception {
        // loadStartData seeds everything else home needs. The capsule list, home data, notices,
        // coupons and group goods set here replace those answers for this test.
        loadStartData();
        // Three capsules, one of each kind: shop, h5 and goods. They fill the three capsule rows
        // in that order.
        backend.setData("common/pc/banner/compatible/getPage?type=capsule", "{'data':[" + ad("c1", "shop", "shop-1", "", "") + "," + ad("c2", "h5", "", "", "https://h5.example/a") + ","
                + ad("c3", "goods", "spec-202", "shop-2", "") + "]}");
        // Banner 0 is an in-app link to the rider form that needs a login, banner 1 a web link,
        // and banner 2 an in-app shop. There are six discount goods; the feed test expects d6 not
        // to appear.
        backend.setData("xfx/compatible/memberHome", ("{'bannerList':[{'name':'骑手招募','imgUrl':'/oss/b1.png','type':'innerApp','subType':'ApplyInfoEO_rider'},{'name':'开学季','imgUrl':'/oss/b2.png','type':'link','remarks':'https://h5.example/b'},"
                + "{'name':'新店','imgUrl':'/oss/b3.png','type':'innerApp','subType':'Shop','relId':'shop-2'}],'dcGoods':["
                + goods("d1", "折扣一", "shop-1", 20, 8) + "," + goods("d2", "折扣二", "shop-1", 10, 0) + "," + goods("d3", "折扣三", "shop-2", 10, 5) + ","
                + goods("d4", "折扣四", "shop-2", 10, 0) + "," + goods("d5", "折扣五", "shop-2", 30, 9) + "," + goods("d6", "折扣六", "shop-1", 12, 0) + "]}"));
        // The first notice points at shop-2. The second has relId '0', and tapping it opens
        // nothing.
        backend.setData("common/pc/eduAgencyRel/compatible/notice", ("{'data':[{'relId':'shop-2','remarks':'蜂蜜茶饮新品上市','createDate':'2024-09-02'},{'relId':'0','remarks':'国庆放假通知','createDate':'2024-09-30'}]}"));
        // Coupon order matters: a shop coupon, a platform coupon with no shop, a platform coupon
        // bound to shop-2, and a fourth that the home section is expected not to show, although
        // the coupon centre shows all four.
        backend.setData("common/pc/coupon/compatible/appHome", ("[{'type':'shop','faceValue':'3','minCost':20,'publisherId':'shop-1','shopName':'一号食堂小炒'},"
                + "{'type':'platform','faceValue':'5','minCost':0,'shopId':'0','name':'新人红包'},{'type':'platform','faceValue':'2','minCost':10,'shopId':'shop-2','shopName':'蜂蜜茶饮'},"
                + "{'type':'shop','faceValue':'9','minCost':50,'publisherId':'shop-2','shopName':'第四张'}]"));
        // val is the group price as a discount: s3 at price 8 with val 5 is expected to show as
        // ¥4.00.
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods", "{'data':[{'val':8,'goods':" + goods("s1", "拼饭一", "shop-1", 10, 0) + "},{'val':9,'goods':"
                + goods("s2", "拼饭二", "shop-2", 20, 0) + "},{'val':5,'goods':" + goods("s3", "拼饭三", "shop-2", 8, 0) + "}]}");
    }

    @Test
    public void homeFeedShowsEverySection() throws Exception {
        richHome();
        MainActivity main = start(MainActivity.class);
        String home = screenText(main);
        // Worked prices: d1 is 20 at discount 8, giving ¥16.00; d5 is 30 at 9, giving ¥27.00. The
        // coupon with minCost 20 and faceValue 3 reads "满20.0减3", and minCost 0 shows the
        // no-threshold label.
        for (String shown : new String[]{"盖饭", "奶茶", "美食", "饮品", "蜂蜜茶饮新品上市", "满20.0减3", "新人红包", "无门槛", "满10.0减2", "拼饭三", "¥4.00",
                "今日特价", "折扣五", "¥27.00", "折扣一", "¥16.00", "折扣四", "一号食堂小炒", "番茄炒蛋盖饭"}) {
            assertTrue(shown, home.contains(shown));
        }
        assertFalse(home.contains("第四张"));
        assertFalse(home.contains("折扣六"));
        assertEquals(3, list(main.getWindow().getDecorView(), R.id.rv_capsule).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) ((XBanner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        for (String type : new String[]{"screen", "capsule", "dialog"}) {
            // For each banner type, the loop keeps the last request whose type parameter matches.
            // If a type was never requested, r stays null and the body check throws.
            StubBackend.Request r = null;
            for (StubBackend.Request each : backend.getRequests("/common/pc/banner/compatible/getPage")) {
                r = type.equals(each.param("type")) ? each : r;
            }
            assertEquals("[\"edu-1\"]", r.bodyJson().get("eduAgencyIdSet").toString());
        }
        assertEquals("edu-1", backend.lastRequest("/xfx/compatible/memberHome").param("eduAgencyId"));
        // The parentId value is checked exactly as sent; the test gives it no other meaning.
        assertEquals("24974", backend.lastRequest("/common/pc/eduAgencyRel/compatible/groupGoods").param("parentId"));
        assertEquals("10", backend.lastRequest("/common/pc/eduAgencyRel/compatible/searchKey").param("pageSize"));
        assertEquals("1", backend.lastRequest("/common/shop/shopCategory/compatible/getListByV").param("isHaveOther"));
        // Starting home also stores the member service phone in Hawk under this key.
        assertEquals("13800000000", Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_SERVICE_PHONE"));
    }

    @Test
    public void popupAdShowsOnHomeAndTapsThrough() throws Exception {
        loadStartData();
        backend.setData("common/pc/banner/compatible/getPage?type=dialog", "{'data':[" + ad("p1", "goods", "spec-202", "shop-2", "") + "," + ad("p2", "h5", "", "", "https://h5.example/p") + ","
                + ad("p3", "shop", "shop-1", "", "") + "]}");
        start(MainActivity.class);
        // Dialog ads appear in a popup window over home as soon as MainActivity starts.
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        XBanner banner = popup.getContentView().findViewById(R.id.banner);
        clickPage(banner, 0);
        // A goods ad opens its shop with the ad's relId as specId, so the shop screen can open on
        // that goods spec.
        assertOpens(MerchantActivity.class, "id=shop-2 specId=spec-202");
        clickPage(banner, 1);
        // An h5 ad opens the web view with a fixed title, not with the ad's name.
        assertOpens(MyWebViewActivity.class, "title=详情 url=https://h5.example/p");
        clickPage(banner, 2);
        assertOpens(MerchantActivity.class, "id=shop-1");
        click(popup.getContentView().findViewById(R.id.img_close));
        assertFalse(popup.isShowing());
    }

    @Test
    public void homeSectionsHideWhenShortAndAnErrorIsShown() throws Exception {
        loadStartData();
        backend.setData("xfx/compatible/memberHome", "{'bannerList':[],'dcGoods':[" + goods("d1", "折扣一", "shop-1", 20, 8) + "," + goods("d2", "折扣二", "shop-1", 10, 0) + "]}");
        backend.setData("common/pc/eduAgencyRel/compatible/notice", "{'data':[]}");
        backend.setData("common/pc/eduAgencyRel/compatible/groupGoods", "{'data':[{'val':8,'goods':" + goods("s1", "拼饭一", "shop-1", 10, 0) + "}]}");
        backend.setError("common/pc/banner/compatible/getPage?type=capsule", 500, "胶囊广告加载失败", "");
        MainActivity main = start(MainActivity.class);
        assertEquals("胶囊广告加载失败", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.ll_discount, R.id.card_marquee, R.id.ll_spell_rice, R.id.ll_home_coupons}) {
            // The resource entry name is the failure message, so a failing id shows which section
            // stayed visible.
            assertEquals(main.getResources().getResourceEntryName(id), View.GONE, main.findViewById(id).getVisibility());
        }
        click(main.findViewById(R.id.tv_marquee_more));
        // With no notices loaded, the more link starts nothing.
        assertNull(next());
    }

    @Test
    public void bannersAndCapsulesLeadToShopsGoodsPagesAndForms() throws Exception {
        richHome();
        MainActivity main = start(MainActivity.class);
        XBanner banner = main.findViewById(R.id.banner);
        clickPage(banner, 1);
        // A link banner uses its own name as the web page title, unlike h5 ads, which use a fixed
        // title.
        assertOpens(MyWebViewActivity.class, "title=开学季 url=https://h5.example/b");
        clickPage(banner, 2);
        assertOpens(MerchantActivity.class, "id=shop-2");
        clickPage(banner, 0);
        // The rider banner checks login first. Without it the app shows a toast and opens the
        // login screen instead.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertOpens(LoginActivity.class, "");
        login("tok-1");
        // The same banner opens the rider form once login has happened.
        clickPage(banner, 0);
        assertOpens(RiderApplyActivity.class, "");
        View root = main.getWindow().getDecorView();
        clickItem(root, R.id.rv_capsule, 0);
        assertOpens(MerchantActivity.class, "id=shop-1");
        clickItem(root, R.id.rv_capsule, 1);
        Intent web = next();
        assertEquals("title=详情 url=https://h5.example/a", extrasOf(web));
        Activity page = start(MyWebViewActivity.class, web);
        assertTrue(screenText(page).contains("详情"));
        // Starting the web view with the captured intent shows the title from the extras and loads
        // the URL given in them.
        assertEquals("https://h5.example/a", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        clickItem(root, R.id.rv_capsule, 2);
        assertOpens(MerchantActivity.class, "id=shop-2 specId=spec-202");
    }

    @Test
    public void headerAdTakesTheTopAndItsImagesLeadOn() throws Exception {
        loadStartData();
        backend.setData("common/pc/banner/compatible/getPage?type=screen", "{'data':[" + ad("s0", "shop", "shop-1", "", "") + "," + ad("s1", "goods", "spec-101", "shop-1", "") + ","
                + ad("s2", "h5", "", "", "https://h5.example/s") + "," + ad("s3", "none", "", "", "") + "]}");
        MainActivity main = start(MainActivity.class);
        // A screen-type ad swaps the header: the top ad image is shown and the usual banner is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_ad_active_top).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.banner).getVisibility());
        assertNull("hot keywords only go with the normal header", backend.lastRequest("/common/pc/eduAgencyRel/compatible/searchKey"));
        click(main.findViewById(R.id.img_ad_active_top));
        // Ad 0 goes to the top image and ads 1 to 3 go to the three images below it in order.
        assertOpens(MerchantActivity.class, "id=shop-1");
        click(main.findViewById(R.id.home_screen_img1));
        assertOpens(MerchantActivity.class, "id=shop-1 specId=spec-101");
        click(main.findViewById(R.id.home_screen_img2));
        assertOpens(MyWebViewActivity.class, "title=详情 url=https://h5.example/s");
        click(main.findViewById(R.id.home_screen_img3));
        // An ad whose subType is none opens nothing.
        assertNull(next());
    }

    /**
     * Builds a page of count open, working shops with ids shop-from up to shop-(from+count-1).
     * shops(11, 3), for example, gives shop-11, shop-12 and shop-13.
     */
    static String shops(int from, int count) {
        StringBuilder sb = new StringBuilder("{'data':[");
        for (int i = from; i < from + count; i++) {
            sb.append(i > from ? "," : "").append("{'id':'shop-").append(i).append("','name':'店铺").append(i)
                    .append("','avgTotalStar':'4.5','monthSale':'1','totalSale':'2','startPrice':'10','isOpen':true,'working':true,'workTip':'平台专送'}");
        }
        return sb.append("]}").toString();
    }

    /**
     * Two cities. The school list shows schools across both cities in order, so row 1 is edu-2 and
     * row 2 is edu-3.
     */
    static final String SCHOOLS = "[{'name':'示范市','eduAgencyAppEOList':[{'id':'edu-1','name':'示范学院'}]},{'name':'邻市','eduAgencyAppEOList':[{'id':'edu-2','name':'邻市理工'},{'id':'edu-3','name':'邻市师范'}]}]";

    @Test
    public void switchingTheSchoolReloadsHomeForIt() throws Exception {
        loadStartData();
        backend.setData("common/pc/eduAgency/unverify/getList", SCHOOLS);
        MainActivity main = start(MainActivity.class);
        // the bar with the school, search and cart is drawn over the app bar, not beneath it
        assertTrue(main.findViewById(R.id.toolbar).getZ() >= main.findViewById(R.id.appbar_layout).getZ());
        // From home the school picker is opened with selectedType 2; the second-hand release form
        // uses 3.
        click(main.findViewById(R.id.tv_select_school));
        Intent pick = next();
        assertEquals("selectedType=2", extrasOf(pick));
        Activity school = start(SelectSchoolActivity.class, pick);
        assertTrue(screenText(school).contains("邻市师范"));
        clickItem(school.getWindow().getDecorView(), R.id.rv_school, 1);
        assertTrue(school.isFinishing());
        // Requests are cleared so that the checks below only see what the returned school
        // triggered.
        backend.clearRequests();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(school).getResultIntent());
        idle();
        // The chosen school is saved as the user's college, and both the shop list and the home
        // data are fetched again for it.
        assertEquals("edu-2", XfxUserHelper.getInstance().getCollegeId());
        assertTrue(screenText(main).contains("邻市理工"));
        assertEquals("edu-2", backend.lastRequest("/common/shop/unverify/getPageList").param("eduAgencyId"));
        assertEquals("edu-2", backend.lastRequest("/xfx/compatible/memberHome").param("eduAgencyId"));
    }

    @Test
    public void schoolPickedByHandFromACityOrBySearch() throws Exception {
        loadStartData();
        backend.setData("common/pc/eduAgency/unverify/getList", SCHOOLS);
        Activity school = start(SelectSchoolActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectSchoolActivity.class).putExtra("selectedType", 3));
        click(((TitleBar) school.findViewById(R.id.title_bar)).getRightView());
        Activity manual = start(ManualSelectionActivity.class, next());
        drawAtPhoneSize(manual);
        View root = manual.getWindow().getDecorView();
        clickItem(root, R.id.rv_category_list, 1);
        assertTrue(screenText(manual.findViewById(R.id.rv_school_list)).contains("邻市师范"));
        SearchEditText search = manual.findViewById(R.id.et_search);
        search.setText("师范");
        search.onKey(search, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.onKey(search, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        drawAtPhoneSize(manual);
        clickItem(root, R.id.rv_search_school_list, 0);
        assertEquals("collegeId=edu-3 collegeName=邻市师范", extrasOf(shadowOf(manual).getResultIntent()));
        assertTrue(manual.isFinishing());
    }

    @Test
    public void firstRunFindsTheSchoolByLocation() throws Exception {
        loadStartData();
        // This answer applies only to the request that carries the located city's name.
        backend.setData("common/pc/eduAgency/unverify/getList?cityName=邻市", "[{'name':'邻市','eduAgencyAppEOList':[{'id':'edu-2','name':'邻市理工'},{'id':'edu-3','name':'邻市师范'}]}]");
        // Location works only when GPS is on and both location permissions are granted, so both
        // are arranged before home starts.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // The client's location is set statically, so the finally block clears it to keep it from
        // leaking into other tests.
        AMapLocationClient.setLocation(new AMapLocation(30.25, 120.16, "邻市"));
        try {
            MainActivity main = start(MainActivity.class);
            // Confirming the location popup sends the coordinates and city name to the school list
            // and takes the first school it returns.
            click(popup().getContentView().findViewById(R.id.tv_yes));
            StubBackend.Request located = backend.lastRequest("/common/pc/eduAgency/unverify/getList");
            assertEquals("30.25", located.param("latitude"));
            assertEquals("120.16", located.param("longitude"));
            assertEquals("邻市", located.param("cityName"));
            assertEquals("edu-2", XfxUserHelper.getInstance().getCollegeId());
            assertTrue(screenText(main).contains("邻市理工"));
            assertEquals("edu-2", backend.lastRequest("/common/shop/unverify/getPageList").param("eduAgencyId"));
            // This Hawk flag records that the question was asked. A second start of home reads it
            // and shows no popup.
            assertTrue(Hawk.get("SHARED_PREFERENCES_MEMBER_LOCATION", false));
            // asked once only
            start(MainActivity.class);
            assertFalse(popup().isShowing());
        } finally {
            AMapLocationClient.setLocation(null);
        }
    }

    @Test
    public void shopListFiltersRefreshAndPaging() throws Exception {
        loadStartData();
        // A first page of 10 shops and a second page of 3. The stub picks the second answer for
        // the request whose pageIndex is 2.
        backend.setData("common/shop/unverify/getPageList", shops(1, 10));
        backend.setData("common/shop/unverify/getPageList?pageIndex=2", shops(11, 3));
        MainActivity main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh);
        refresh.autoLoadMore();
        // The load-more request runs after the refresh layout's animation, so the clock is
        // advanced before checking.
        wait(2000);
        assertEquals(2, backend.lastRequest("/common/shop/unverify/getPageList").bodyJson().get("pageIndex").getAsInt());
        // After paging, the adapter holds the 10 and 3 shops together, 13 rows.
        assertEquals(13, list(root, R.id.rv_shop).getAdapter().getItemCount());

        // the open filter's arrow takes another colour until its list closes
        assertShowsImages(main, R.id.iv_zhpx, R.id.iv_type, R.id.iv_sx);
        int closed = arrowColour(main, R.id.iv_zhpx);
        click(main.findViewById(R.id.ll_zhpx));
        wait(300);
        // Opening the sort list changes the arrow's colour and loads the sort options from the
        // dictionary by typeCode.
        assertNotEquals(closed, arrowColour(main, R.id.iv_zhpx));
        assertEquals("shopOrderBy", backend.lastRequest("/common/rbac/sysDict/compatible/list").param("typeCode"));
        clickItem(popup().getContentView(), R.id.rv_filter, 1);
        // Picking an option closes the list, and the arrow returns to its closed colour.
        assertEquals(closed, arrowColour(main, R.id.iv_zhpx));
        click(main.findViewById(R.id.ll_type));
        wait(300);
        clickItem(popup().getContentView(), R.id.rv_filter, 2);
        click(main.findViewById(R.id.ll_shaixuan));
        wait(300);
        clickItem(popup().getContentView(), R.id.rv_filter, 1);
        StubBackend.Request filtered = backend.lastRequest("/common/shop/unverify/getPageList");
        // All three filters go into one body, and any filter change resets pageIndex to 1. The
        // list shrinks back to the 10 shops of the first page.
        assertEquals("{\"eduAgencyId\":\"edu-1\",\"pageIndex\":1,\"pageSize\":10,\"orderBy\":\"totalSale desc\",\"category\":\"drink\",\"condition\":\"working\"}", filtered.bodyText());
        assertTrue(screenText(main).contains("销量最高"));
        assertEquals(10, list(root, R.id.rv_shop).getAdapter().getItemCount());
        // the lists are asked for once; "全部分类" has no value, so the filter is dropped
        int dictRequests = backend.getRequests("/common/rbac/sysDict/compatible/list").size();
        click(main.findViewById(R.id.ll_type));
        wait(300);
        clickItem(popup().getContentView(), R.id.rv_filter, 0);
        // Reopening a filter reuses the options fetched earlier, so the dictionary request count
        // does not change.
        assertEquals(dictRequests, backend.getRequests("/common/rbac/sysDict/compatible/list").size());
        assertFalse(backend.lastRequest("/common/shop/unverify/getPageList").bodyJson().has("category"));

        // After clearing, pull-to-refresh must send exactly one home-data request together with a
        // first-page shop request.
        backend.clearRequests();
        refresh.autoRefresh();
        wait(2000);
        assertEquals(1, backend.lastRequest("/common/shop/unverify/getPageList").bodyJson().get("pageIndex").getAsInt());
        assertEquals(1, backend.getRequests("/xfx/compatible/memberHome").size());
    }

    @Test
    public void anEmptySchoolOffersTheDefaultOne() throws Exception {
        loadStartData();
        backend.setData("common/shop/unverify/getPageList", "{'data':[]}");
        // The empty school gets no shops. The default school "1" has two, tied to that id through
        // the key.
        backend.setData("common/shop/unverify/getPageList?eduAgencyId=1", shops(1, 2));
        MainActivity main = start(MainActivity.class);
        assertTrue(screenText(main).contains("暂无商家"));
        // The empty-school button switches the user to school "1" and reloads, showing its name
        // and its shops.
        click(main.findViewById(R.id.tv_go));
        assertEquals("1", XfxUserHelper.getInstance().getCollegeId());
        String home = screenText(main);
        assertTrue(home.contains("蓝鸟大学"));
        assertTrue(home.contains("店铺2"));
    }

    @Test
    public void aCategoryShowsItsShopsWithTheSameFilters() throws Exception {
        loadStartData();
        // The key with ids gives shops only to the category request whose ids come from the
        // category's remarks.
        backend.setData("common/shop/unverify/getPageList?ids=shop-1,shop-2", shops(1, 2));
        // Four category kinds: innerShop lists the shops named in remarks; shopDetail opens relId;
        // outLink opens remarks as a web page; goodsDetail opens the shop in remarks with relId as
        // the spec.
        backend.setData("common/shop/shopCategory/compatible/getListByV", "[{'name':'美食','type':'innerShop','remarks':'shop-1,shop-2','img':{}},{'name':'饮品','type':'shopDetail','relId':'shop-2','img':{}},"
                + "{'name':'招聘','type':'outLink','remarks':'https://h5.example/job','img':{}},{'name':'爆款','type':'goodsDetail','relId':'spec-201','remarks':'shop-2','img':{}}]");
        MainActivity main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        clickItem(root, R.id.rv_type, 0);
        Intent open = next();
        assertEquals("ids=shop-1,shop-2 title=美食", extrasOf(open));
        Activity category = start(MerchantCategoryActivity.class, open);
        String shown = screenText(category);
        assertTrue(shown.contains("美食"));
        assertTrue(shown.contains("店铺1"));
        assertEquals(2, list(category.getWindow().getDecorView(), R.id.rv).getAdapter().getItemCount());
        click(category.findViewById(R.id.ll_zhpx));
        wait(300);
        // While the sort list is open, its arrow differs from the closed type arrow.
        assertNotEquals(arrowColour(category, R.id.iv_type), arrowColour(category, R.id.iv_zhpx));
        clickItem(popup().getContentView(), R.id.rv_filter, 2);
        // The category list keeps its ids in the request and adds orderBy from option 2 of the
        // sort list, starting again at page 1.
        assertEquals("{\"eduAgencyId\":\"edu-1\",\"ids\":\"shop-1,shop-2\",\"orderBy\":\"startPrice asc\",\"pageIndex\":1,\"pageSize\":10}",
                backend.lastRequest("/common/shop/unverify/getPageList").bodyText());
        clickItem(category.getWindow().getDecorView(), R.id.rv, 1);
        assertOpens(MerchantActivity.class, "id=shop-2");
        backend.setError("common/shop/unverify/getPageList?ids=shop-1,shop-2", 500, "服务器繁忙", "");
        // Starting the category again after the error shows the server's message as a toast.
        start(MerchantCategoryActivity.class, open);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        // the other kinds of category: a shop, a web page, a goods item
        clickItem(root, R.id.rv_type, 1);
        assertOpens(MerchantActivity.class, "id=shop-2");
        clickItem(root, R.id.rv_type, 2);
        assertOpens(MyWebViewActivity.class, "title=招聘 url=https://h5.example/job");
        clickItem(root, R.id.rv_type, 3);
        assertOpens(MerchantActivity.class, "id=shop-2 specId=spec-201");
    }

    @Test
    public void noticesListAndTapsOpenTheirShops() throws Exception {
        richHome();
        MainActivity main = start(MainActivity.class);
        ViewGroup marquee = main.findViewById(R.id.marquee_view);
        // The marquee's first child is the shop-2 notice. Its second child opens the full notice
        // list.
        click(marquee.getChildAt(0));
        assertOpens(MerchantActivity.class, "id=shop-2");
        click(marquee.getChildAt(1));
        Intent all = next();
        assertEquals(MarqueeActivity.class.getName(), all.getComponent().getClassName());
        click(main.findViewById(R.id.tv_marquee_more));
        Activity notices = start(MarqueeActivity.class, next());
        String shown = screenText(notices);
        assertTrue(shown.contains("公告") && shown.contains("蜂蜜茶饮新品上市") && shown.contains("国庆放假通知") && shown.contains("2024-09-30"));
        clickItem(notices.getWindow().getDecorView(), R.id.rv, 0);
        assertOpens(MerchantActivity.class, "id=shop-2");
        clickItem(notices.getWindow().getDecorView(), R.id.rv, 1);
        // A notice with relId '0' leads to no shop.
        assertNull(next());
    }

    @Test
    public void couponsOnHomeAndInTheCouponCentreLeadToTheirShops() throws Exception {
        richHome();
        MainActivity main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        clickItem(root, R.id.rv_home_coupons, 0);
        assertOpens(MerchantActivity.class, "id=shop-1");
        clickItem(root, R.id.rv_home_coupons, 1);
        // A platform coupon without a shop opens nothing and shows only a toast, while the
        // platform coupon bound to shop-2 opens that shop.
        assertEquals("平台优惠券，下单直接使用", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        clickItem(root, R.id.rv_home_coupons, 2);
        assertOpens(MerchantActivity.class, "id=shop-2");
        click(main.findViewById(R.id.ll_home_coupons_more));
        backend.clearRequests();
        Activity centre = start(HomeCouponsMoreActivity.class, next());
        // The coupon centre asks for coupons again with the user's school.
        assertEquals("edu-1", backend.lastRequest("/common/pc/coupon/compatible/appHome").param("eduAgencyId"));
        assertTrue(screenText(centre).contains("领券中心"));
        assertEquals(4, list(centre.getWindow().getDecorView(), R.id.rv).getAdapter().getItemCount());
        clickItem(centre.getWindow().getDecorView(), R.id.rv, 3);
        assertOpens(MerchantActivity.class, "id=shop-2");
        clickItem(centre.getWindow().getDecorView(), R.id.rv, 1);
        // Row 1 is the platform coupon without a shop, so tapping it starts nothing here either.
        assertNull(next());
        backend.setData("common/pc/coupon/compatible/appHome", "[]");
        // With no coupons, the centre shows its empty text.
        assertTrue(screenText(start(HomeCouponsMoreActivity.class)).contains("暂无"));
    }

    @Test
    public void searchByKeywordWithHistoryShowsGoodsAndShops() throws Exception {
        loadStartData();
        backend.setData("xfx/compatible/searchGoods2?name=奶茶", ("{'data':[{'id':'goods-201','name':'珍珠奶茶','shopId':'shop-2','shopName':'蜂蜜茶饮','monthSale':'120','avgTotalStar':'4.6','discount':0,"
                + "'img':{'fileUrl':'/oss/g1.png'},'defaultSpec':{'id':'spec-201','name':'大杯','goodsPrice':9.0}},{'id':'goods-204','name':'奶茶冻','shopId':'shop-2','shopName':'蜂蜜茶饮',"
                + "'monthSale':'8','avgTotalStar':'4.6','discount':8,'img':{'fileUrl':'/oss/g2.png'},'defaultSpec':{'id':'spec-204','goodsPrice':10.0}}]}"));
        backend.setData("common/shop/unverify/getPageList?name=奶茶", shops(7, 2));
        backend.setError("xfx/compatible/searchGoods2?name=炒饭", 500, "搜索服务繁忙", "");
        MainActivity main = start(MainActivity.class);
        // A hot keyword opens results directly with that word and puts nothing in the history.
        clickItem(main.getWindow().getDecorView(), R.id.rv_hot_world, 1);
        assertOpens(SearchResultActivity.class, "keyWords=奶茶");
        click(main.findViewById(R.id.ll_search));
        Intent open = next();
        // The search box on home opens the search screen with type 1.
        assertEquals("type=1", extrasOf(open));
        Activity search = start(SearchActivity.class, open);
        assertTrue(screenText(search).contains("盖饭"));
        // The history block stays hidden while no keyword has been saved.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        click(search.findViewById(R.id.tv_search));
        // An empty keyword gives a toast and starts nothing.
        assertEquals("请输入要搜索的美食或商家", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("奶茶");
        click(search.findViewById(R.id.tv_search));
        Intent results = next();
        assertEquals("keyWords=奶茶", extrasOf(results));
        // Each searched keyword is appended to a list in Hawk, oldest first.
        assertEquals("[奶茶]", String.valueOf((Object) Hawk.get("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD")));

        Activity result = start(SearchResultActivity.class, results);
        assertShowsImages(result, R.id.img_back);
        String shown = screenText(result);
        // A goods without a discount shows its raw price with the spec name in brackets. goods-204
        // at 10 with discount 8 is expected as ¥8.00.
        assertTrue(shown.contains("珍珠奶茶(大杯)") && shown.contains("¥9.0") && shown.contains("奶茶冻") && shown.contains("¥8.00"));
        assertEquals("edu-1", backend.lastRequest("/xfx/compatible/searchGoods2").param("eduAgencyId"));
        clickItem(result.getWindow().getDecorView(), R.id.rv, 0);
        assertOpens(MerchantActivity.class, "id=shop-2 specId=spec-201");
        ((ViewPager) result.findViewById(R.id.view_page)).setCurrentItem(1);
        idle();
        // The shop tab asks for shops by the same keyword once it is shown.
        assertEquals("奶茶", backend.lastRequest("/common/shop/unverify/getPageList").param("name"));
        assertTrue(screenText(result).contains("店铺7"));
        ((android.widget.EditText) result.findViewById(R.id.et_search)).setText("炒饭");
        click(result.findViewById(R.id.tv_search));
        assertEquals("搜索服务繁忙", ShadowToast.getTextOfLatestToast());
        // A failed goods search still sends the new keyword to the shop search and adds it to
        // history.
        assertEquals("炒饭", backend.lastRequest("/common/shop/unverify/getPageList").param("name"));
        assertEquals("[奶茶, 炒饭]", String.valueOf((Object) Hawk.get("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD")));

        Activity again = start(SearchActivity.class, open);
        clickItem(again.getWindow().getDecorView(), R.id.rv_history, 1);
        // History row 1 is the second keyword saved, since the list keeps the order of entry.
        assertOpens(SearchResultActivity.class, "keyWords=炒饭");
        click(again.findViewById(R.id.tv_clear));
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
        // Clearing history removes the Hawk key entirely and hides the block.
        assertNull(Hawk.get("SHARED_PREFERENCES_KEY_SEARCH_KEYWORD"));
    }

    @Test
    public void theCartAsksForLoginFirst() throws Exception {
        loadStartData();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rel_shop_car));
        // The cart checks login first and sends a logged-out user to the login screen with a
        // toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertOpens(LoginActivity.class, "");
        login("tok-1");
        click(main.findViewById(R.id.rel_shop_car));
        assertOpens(ShoppingCarActivity.class, "");
    }
}
