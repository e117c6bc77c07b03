/*
 * Binds the order-detail screen's views into OrderDetailActivity: thirty-four typed fields, plus
 * five clickable views that all call onViewClicked. The constructor resolves each view under a
 * single root, and clickable ones are also stored in private fields of this binder. unbind clears
 * the activity's fields first, then removes the five listeners through those stored views. The
 * binder must be created after the layout exists and unbound exactly once.
 */
package com.edu.xfx.member.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; a null value here means the bindings have already
   * been released.
   */
  private OrderDetailActivity target;

  /**
   * These five fields exist only so unbind can remove listeners; tvRiderPhoneView is the sole
   * reference this code keeps to that view.
   */
  private View tvShopNameView;

  private View tv1View;

  private View tv2View;

  private View llRiderView;

  private View tvRiderPhoneView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the lookup root, so every id below must be present in the activity's
    // content view before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw IllegalStateException on a missing id or a type mismatch, so a layout lacking
   * any of these ids fails here rather than later with a null field.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The shop name is both a displayed field and a click source; one lookup feeds castView and
    // the listener alike.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    // Debouncing means bursts of taps on this or the other clickable views are collapsed, so
    // onViewClicked sees at most one of them at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvBoxFee = Utils.findRequiredViewAsType(source, R.id.tv_box_fee, "field 'tvBoxFee'", TextView.class);
    target.llPackFee = Utils.findRequiredViewAsType(source, R.id.ll_pack_fee, "field 'llPackFee'", LinearLayout.class);
    target.tvPackFee = Utils.findRequiredViewAsType(source, R.id.tv_pack_fee, "field 'tvPackFee'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvDeliveryModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode_title, "field 'tvDeliveryModeTitle'", TextView.class);
    target.llPeisongTime = Utils.findRequiredViewAsType(source, R.id.ll_peisong_time, "field 'llPeisongTime'", LinearLayout.class);
    target.tvPeisongTime = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'tvPeisongTime'", TextView.class);
    target.tvArriveTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_title, "field 'tvArriveTimeTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPaidMode = Utils.findRequiredViewAsType(source, R.id.ll_paid_mode, "field 'llPaidMode'", LinearLayout.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llTableware = Utils.findRequiredViewAsType(source, R.id.ll_tableware, "field 'llTableware'", LinearLayout.class);
    target.tvTableware = Utils.findRequiredViewAsType(source, R.id.tv_tableware, "field 'tvTableware'", TextView.class);
    // The refresh layout is only bound as a field here; any refresh listener has to be attached by
    // the activity itself.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // tv_1 and tv_2 share the same handler as every other click source, so onViewClicked must
    // branch on the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvRiderStatus = Utils.findRequiredViewAsType(source, R.id.tv_rider_status, "field 'tvRiderStatus'", TextView.class);
    target.tvRiderReceiverStatus = Utils.findRequiredViewAsType(source, R.id.tv_rider_receiver_status, "field 'tvRiderReceiverStatus'", TextView.class);
    // The rider row is bound both as a field and as a click source, and its clicks also go to the
    // shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ll_rider, "field 'llRider' and method 'onViewClicked'");
    target.llRider = Utils.castView(view, R.id.ll_rider, "field 'llRider'", LinearLayout.class);
    llRiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is wired for the rider phone view; the activity has no field for it, so it
    // can be reached only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_rider_phone, "method 'onViewClicked'");
    tvRiderPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target first turns a second unbind into an
    // IllegalStateException.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; after this the activity's view fields are
    // all null.
    target.titleBar = null;
    target.tvShopName = null;
    target.rvProduct = null;
    target.tvBoxFee = null;
    target.llPackFee = null;
    target.tvPackFee = null;
    target.tvDeliveryPrice = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.tvDeliveryModeTitle = null;
    target.llPeisongTime = null;
    target.tvPeisongTime = null;
    target.tvArriveTimeTitle = null;
    target.tvAddressTitle = null;
    target.tvArriveTime = null;
    target.tvAddress = null;
    target.tvDeliveryMode = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.llPayTime = null;
    target.tvPayTime = null;
    target.llPaidMode = null;
    target.tvPayMode = null;
    target.llNote = null;
    target.tvNote = null;
    target.llTableware = null;
    target.tvTableware = null;
    target.smartRefresh = null;
    target.tv1 = null;
    target.tv2 = null;
    target.llBottom = null;
    target.tvRiderStatus = null;
    target.tvRiderReceiverStatus = null;
    target.llRider = null;

    // Removing each listener drops the anonymous class that captured target, so views that are
    // still referenced elsewhere stop holding the activity.
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    llRiderView.setOnClickListener(null);
    llRiderView = null;
    tvRiderPhoneView.setOnClickListener(null);
    tvRiderPhoneView = null;
  }
}
