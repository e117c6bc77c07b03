/*
 * Binds the search-goods screen's layout views into fields of SearchGoodsActivity and sends clicks
 * on seven views to its onClick method. The two-argument constructor finds each view by resource
 * id under a root view. It fills the activity's fields, attaches debounced click listeners and
 * keeps the click-only views in its own fields. unbind undoes this by nulling the activity's view
 * fields and detaching every listener, and it works once per binding.
 */
package com.edu.xfx.member.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxMyEditText;
import com.edu.xfx.member.views.xfxshop.XfxAddWidget;
import com.edu.xfx.member.views.xfxshop.XfxShopCarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null also records that the
   * bindings have been cleared.
   */
  private SearchGoodsActivity target;

  /**
   * Views that get a click listener are kept here so unbind can detach them later. llGoodDetail
   * and tvSearch are also stored in the activity's own fields.
   */
  private View llGoodDetailView;

  private View tvSearchView;

  private View imgBackView;

  private View tvCleanCarView;

  private View tvCommitView;

  private View tvGoodShareView;

  private View imgGoodCloseView;

  /**
   * Lookups start from the window's decor view, so the layout's views are found only after
   * setContentView has run. Called earlier, the first required lookup throws.
   */
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException if the id is missing under source, naming the
   * field or method from the quoted description. findRequiredViewAsType also throws if the view is
   * not of the given class. Fields assigned before a failing lookup stay set on the activity.
   */
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    // Reused for each view that takes a listener, because the listener goes on the raw View while
    // only some of these views are also cast into fields.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.shopCarView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'shopCarView'", XfxShopCarView.class);
    target.tvShipFree = Utils.findRequiredViewAsType(source, R.id.tv_ship_free, "field 'tvShipFree'", TextView.class);
    target.carContainer = Utils.findRequiredViewAsType(source, R.id.car_container, "field 'carContainer'", LinearLayout.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    // blackView is stored as a plain View, so no class check is made for it.
    target.blackView = Utils.findRequiredView(source, R.id.blackview, "field 'blackView'");
    target.shopBottom = Utils.findRequiredViewAsType(source, R.id.shop_bottom, "field 'shopBottom'", CoordinatorLayout.class);
    target.llShopCar = Utils.findRequiredViewAsType(source, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    // Found as a plain View first, so the same object can be cast into the LinearLayout field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "field 'llGoodDetail' and method 'onClick'");
    target.llGoodDetail = Utils.castView(view, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
    llGoodDetailView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the
    // re-enable it posts to the main thread has run. A quick double tap therefore calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick. The clicked view v is the only thing that
        // tells them apart.
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XfxMyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.imgGoodDetail = Utils.findRequiredViewAsType(source, R.id.img_good_detail, "field 'imgGoodDetail'", ImageView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodMouthSales = Utils.findRequiredViewAsType(source, R.id.tv_good_mouth_sales, "field 'tvGoodMouthSales'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_old_price, "field 'tvGoodOldPrice'", TextView.class);
    target.tvGoodRemark = Utils.findRequiredViewAsType(source, R.id.tv_good_remark, "field 'tvGoodRemark'", TextView.class);
    target.tvSelectSpec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tvSelectSpec'", TextView.class);
    target.addwidgetGood = Utils.findRequiredViewAsType(source, R.id.addwidget_good, "field 'addwidgetGood'", XfxAddWidget.class);
    target.rvGoodSpec = Utils.findRequiredViewAsType(source, R.id.rv_good_spec, "field 'rvGoodSpec'", RecyclerView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    // img_back gets only a listener and no activity field. Its description names just the method,
    // so a missing id reports the handler that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_car, "method 'onClick'");
    tvCleanCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_share, "method 'onClick'");
    tvGoodShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_good_close, "method 'onClick'");
    imgGoodCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second call finds target already null and throws, so views are never touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once nothing else holds them. After
    // unbind, these activity fields read as null.
    target.rootView = null;
    target.shopCarView = null;
    target.tvShipFree = null;
    target.carContainer = null;
    target.rvCar = null;
    target.blackView = null;
    target.shopBottom = null;
    target.llShopCar = null;
    target.llGoodDetail = null;
    target.rv = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.smartRefresh = null;
    target.imgGoodDetail = null;
    target.tvGoodTitle = null;
    target.tvGoodMouthSales = null;
    target.tvGoodPrice = null;
    target.tvGoodOldPrice = null;
    target.tvGoodRemark = null;
    target.tvSelectSpec = null;
    target.addwidgetGood = null;
    target.rvGoodSpec = null;
    target.tvPackagePrice = null;

    // Each anonymous listener captures target. Removing the listeners stops a view that is still
    // referenced elsewhere from keeping the activity alive.
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCleanCarView.setOnClickListener(null);
    tvCleanCarView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvGoodShareView.setOnClickListener(null);
    tvGoodShareView = null;
    imgGoodCloseView.setOnClickListener(null);
    imgGoodCloseView = null;
  }
}
