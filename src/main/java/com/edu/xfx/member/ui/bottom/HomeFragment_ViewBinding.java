/*
 * Wires the home screen's views into a HomeFragment. The constructor looks up each view by id
 * under a source root and stores it in the fragment's field with a type check. For the tappable
 * views it also installs a debouncing listener that forwards every tap to the fragment's single
 * onViewClicked method. Tappable views are kept in this object's own fields so that unbind can
 * detach their listeners later. unbind clears the fragment's fields and those listeners, and may
 * run only once per instance; a second call throws. The fragment should use its view fields only
 * between construction and unbind.
 */
package com.edu.xfx.member.ui.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Implements Butterknife's Unbinder, so the owner can release every bound view and click listener
 * through one unbind call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null and uses that null to
   * detect a repeated call.
   */
  private HomeFragment target;

  /**
   * Each ClickView field keeps the view that got a listener in the constructor. Three of them
   * (tv_marquee_more, ll_home_coupons_more, ll_spell_rice_more) have no field on the fragment, and
   * unbind still needs every one of them to remove the listeners.
   */
  private View imgAdActiveTopClickView;

  private View homeScreenImg1ClickView;

  private View homeScreenImg2ClickView;

  private View homeScreenImg3ClickView;

  private View tvSelectSchoolClickView;

  private View relShopCarClickView;

  private View llZhpxClickView;

  private View llTypeClickView;

  private View llShaixuanClickView;

  private View llSearchClickView;

  private View tvMarqueeMoreClickView;

  private View llHomeCouponsMoreClickView;

  private View llSpellRiceMoreClickView;

  /**
   * Runs on the UI thread after the layout holding these ids is inflated under source. A missing
   * id or a view of the wrong class throws IllegalStateException, so a layout edit that drops or
   * retypes one of these views fails here at bind time rather than later as a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only feeds the error
    // message that names the field when the lookup or the cast fails.
    target.imgBgNormal = Utils.findRequiredViewAsType(source, R.id.img_bg_normal, "field 'imgBgNormal'", ImageView.class);
    // For a view that is both a field and a click target, the plain lookup comes first. The same
    // View object can then be cast for the field, remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_ad_active_top, "field 'imgAdActiveTop' and method 'onViewClicked'");
    target.imgAdActiveTop = Utils.castView(view, R.id.img_ad_active_top, "field 'imgAdActiveTop'", ImageView.class);
    imgAdActiveTopClickView = view;
    // The listener captures the constructor's target parameter, not this.target, so clearing the
    // field in unbind would not stop it; that is why unbind also removes each listener.
    // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target goes to the same onViewClicked, which receives the tapped view p0.
        // That method is therefore the one place that has to tell these views apart.
        target.onViewClicked(p0);
      }
    });
    // home_screen_img1 to home_screen_img3 follow the same find, cast, remember and listen pattern
    // as the ad image above.
    view = Utils.findRequiredView(source, R.id.home_screen_img1, "field 'homeScreenImg1' and method 'onViewClicked'");
    target.homeScreenImg1 = Utils.castView(view, R.id.home_screen_img1, "field 'homeScreenImg1'", ImageView.class);
    homeScreenImg1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen_img2, "field 'homeScreenImg2' and method 'onViewClicked'");
    target.homeScreenImg2 = Utils.castView(view, R.id.home_screen_img2, "field 'homeScreenImg2'", ImageView.class);
    homeScreenImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen_img3, "field 'homeScreenImg3' and method 'onViewClicked'");
    target.homeScreenImg3 = Utils.castView(view, R.id.home_screen_img3, "field 'homeScreenImg3'", ImageView.class);
    homeScreenImg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with only a field get no listener and need no ClickView field, because unbind
    // just nulls them on the fragment.
    target.llActiveSpace = Utils.findRequiredViewAsType(source, R.id.ll_active_space, "field 'llActiveSpace'", LinearLayout.class);
    target.llNormalSpace = Utils.findRequiredViewAsType(source, R.id.ll_normal_space, "field 'llNormalSpace'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_select_school and rel_shop_car are clickable like the images. Their description names
    // both the field and the method, so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.tv_select_school, "field 'tvSelectSchool' and method 'onViewClicked'");
    target.tvSelectSchool = Utils.castView(view, R.id.tv_select_school, "field 'tvSelectSchool'", TextView.class);
    tvSelectSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_shop_car, "field 'relShopCar' and method 'onViewClicked'");
    target.relShopCar = Utils.castView(view, R.id.rel_shop_car, "field 'relShopCar'", RelativeLayout.class);
    relShopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The long run of display-only views that follows (lists, banners, marquee, discount card,
    // product labels) is assigned in the same order that unbind clears them. This makes a missing
    // null-out easy to spot when a field is added.
    target.relMessage = Utils.findRequiredViewAsType(source, R.id.rel_message, "field 'relMessage'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvHotWorld = Utils.findRequiredViewAsType(source, R.id.rv_hot_world, "field 'rvHotWorld'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", CardView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.cardMarquee = Utils.findRequiredViewAsType(source, R.id.card_marquee, "field 'cardMarquee'", CardView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", XfxMarqueeView.class);
    target.llMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marquee_view, "field 'llMarqueeView'", LinearLayout.class);
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscountView'", LinearLayout.class);
    target.bannerDiscount = Utils.findRequiredViewAsType(source, R.id.banner_discount, "field 'bannerDiscount'", XBanner.class);
    target.tvProductTag = Utils.findRequiredViewAsType(source, R.id.tv_product_tag, "field 'tvProductTag'", SuperTextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvTodayDiscountProduct = Utils.findRequiredViewAsType(source, R.id.rv_today_discount_product, "field 'rvTodayDiscountProduct'", RecyclerView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivZhpx = Utils.findRequiredViewAsType(source, R.id.iv_zhpx, "field 'ivZhpx'", ImageView.class);
    // Each of the three filter tabs stores a label and an icon as plain fields. Only the
    // containing layout (ll_zhpx, ll_type or ll_shaixuan) gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_zhpx, "field 'llZhpx' and method 'onViewClicked'");
    target.llZhpx = Utils.castView(view, R.id.ll_zhpx, "field 'llZhpx'", LinearLayout.class);
    llZhpxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.ivSx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'ivSx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
    target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", LinearLayout.class);
    llShaixuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // ll_search is the last view that is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llHomeFilterView = Utils.findRequiredViewAsType(source, R.id.ll_home_filter_view, "field 'llHomeFilterView'", LinearLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.llSpellRice = Utils.findRequiredViewAsType(source, R.id.ll_spell_rice, "field 'llSpellRice'", LinearLayout.class);
    target.rvSpellRice = Utils.findRequiredViewAsType(source, R.id.rv_spell_rice, "field 'rvSpellRice'", RecyclerView.class);
    target.llHomeCoupons = Utils.findRequiredViewAsType(source, R.id.ll_home_coupons, "field 'llHomeCoupons'", LinearLayout.class);
    target.rvHomeCoupons = Utils.findRequiredViewAsType(source, R.id.rv_home_coupons, "field 'rvHomeCoupons'", RecyclerView.class);
    target.rvCapsule = Utils.findRequiredViewAsType(source, R.id.rv_capsule, "field 'rvCapsule'", RecyclerView.class);
    // The three "more" links from here on are bound only for clicks. Their description mentions no
    // field, nothing is cast, and the View is kept solely in this object so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_marquee_more, "method 'onViewClicked'");
    tvMarqueeMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_coupons_more, "method 'onViewClicked'");
    llHomeCouponsMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spell_rice_more, "method 'onViewClicked'");
    llSpellRiceMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set. CallSuper tells lint that any overriding subclass
   * must also call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so if a later step throws, another unbind call is refused
    // rather than repeated.
    this.target = null;

    // Nulls each fragment field set in the constructor, in the same order, so the fragment stops
    // holding views from the layout being released.
    target.imgBgNormal = null;
    target.imgAdActiveTop = null;
    target.homeScreenImg1 = null;
    target.homeScreenImg2 = null;
    target.homeScreenImg3 = null;
    target.llActiveSpace = null;
    target.llNormalSpace = null;
    target.toolbar = null;
    target.tvSelectSchool = null;
    target.relShopCar = null;
    target.relMessage = null;
    target.llTop = null;
    target.rvHotWorld = null;
    target.banner = null;
    target.cardType = null;
    target.rvType = null;
    target.cardMarquee = null;
    target.marqueeView = null;
    target.llMarqueeView = null;
    target.llDiscountView = null;
    target.bannerDiscount = null;
    target.tvProductTag = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.rvTodayDiscountProduct = null;
    target.tvTab1 = null;
    target.ivZhpx = null;
    target.llZhpx = null;
    target.tvTab2 = null;
    target.ivType = null;
    target.llType = null;
    target.tvTab3 = null;
    target.ivSx = null;
    target.llShaixuan = null;
    target.appbarLayout = null;
    target.llSearch = null;
    target.smartRefresh = null;
    target.llHomeFilterView = null;
    target.rvShop = null;
    target.llSpellRice = null;
    target.rvSpellRice = null;
    target.llHomeCoupons = null;
    target.rvHomeCoupons = null;
    target.rvCapsule = null;

    // Each listener is removed before its reference is dropped. The listener holds the fragment,
    // so leaving it on a view that outlives this call would keep the fragment reachable from that
    // view.
    imgAdActiveTopClickView.setOnClickListener(null);
    imgAdActiveTopClickView = null;
    homeScreenImg1ClickView.setOnClickListener(null);
    homeScreenImg1ClickView = null;
    homeScreenImg2ClickView.setOnClickListener(null);
    homeScreenImg2ClickView = null;
    homeScreenImg3ClickView.setOnClickListener(null);
    homeScreenImg3ClickView = null;
    tvSelectSchoolClickView.setOnClickListener(null);
    tvSelectSchoolClickView = null;
    relShopCarClickView.setOnClickListener(null);
    relShopCarClickView = null;
    llZhpxClickView.setOnClickListener(null);
    llZhpxClickView = null;
    llTypeClickView.setOnClickListener(null);
    llTypeClickView = null;
    llShaixuanClickView.setOnClickListener(null);
    llShaixuanClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    // These last three are the click-only views. This is the only place they are released, because
    // the fragment has no field for them.
    tvMarqueeMoreClickView.setOnClickListener(null);
    tvMarqueeMoreClickView = null;
    llHomeCouponsMoreClickView.setOnClickListener(null);
    llHomeCouponsMoreClickView = null;
    llSpellRiceMoreClickView.setOnClickListener(null);
    llSpellRiceMoreClickView = null;
  }
}
