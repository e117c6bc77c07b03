/*
 * Looks up the order-detail screen's views under a root view, stores them in the activity's
 * fields, and sends taps on the shop name, the three action buttons and the rider phone to the
 * activity's single onClick. The one-argument constructor searches the window's decor view, so the
 * layout must already be set when it runs. The five clickable views are kept in this object's own
 * fields so that unbind can detach their listeners after nulling the activity's view fields.
 * unbind works once; a second call throws.
 */
package com.edu.xfx.member.ui.rider.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxCountDownView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskFoodDetailActivity_ViewBinding implements Unbinder {
  private TaskFoodDetailActivity target;

  /**
   * Clickable views are held here, separately from the activity's fields, only so unbind can later
   * remove their listeners.
   */
  private View tvShopNameView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  /**
   * The rider phone view has no field on the activity, so this is the only reference that lets its
   * listener be cleared.
   */
  private View tvRiderPhoneView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found anywhere in
   * the content already set on the activity; otherwise the required lookups throw.
   */
  public TaskFoodDetailActivity_ViewBinding(TaskFoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType finds the id under source and casts it; a missing view or wrong
   * type throws IllegalStateException, with the quoted description naming the field so the failure
   * points at the layout id.
   */
  public TaskFoodDetailActivity_ViewBinding(final TaskFoodDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is both cast into a field and given a
    // listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", XfxCountDownView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    // Lookup and cast are split here, unlike the plain fields, because the uncast view is also
    // needed for the listener and for tvShopNameView.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    // DebouncingOnClickListener passes a click on only while its shared enabled flag is set,
    // clears the flag on each click and re-enables it by posting to the main thread, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick with the tapped view, so the activity
        // must tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvBuTieDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_delivery_price, "field 'tvBuTieDeliveryPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvDeliveryModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode_title, "field 'tvDeliveryModeTitle'", TextView.class);
    target.llPeisongTime = Utils.findRequiredViewAsType(source, R.id.ll_peisong_time, "field 'llPeisongTime'", LinearLayout.class);
    target.tvPeisongTime = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'tvPeisongTime'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvArriveTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_title, "field 'tvArriveTimeTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llTableware = Utils.findRequiredViewAsType(source, R.id.ll_tableware, "field 'llTableware'", LinearLayout.class);
    target.tvTableware = Utils.findRequiredViewAsType(source, R.id.tv_tableware, "field 'tvTableware'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // tv1, tv2 and tv3 are bound as SuperTextView and wired to the same shared onClick as the shop
    // name.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", SuperTextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", SuperTextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", SuperTextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRiderStatus = Utils.findRequiredViewAsType(source, R.id.tv_rider_status, "field 'tvRiderStatus'", TextView.class);
    target.tvRiderReceiverStatus = Utils.findRequiredViewAsType(source, R.id.tv_rider_receiver_status, "field 'tvRiderReceiverStatus'", TextView.class);
    target.llRider = Utils.findRequiredViewAsType(source, R.id.ll_rider, "field 'llRider'", LinearLayout.class);
    // Only a click handler is bound here; the description mentions no field and no activity field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.tv_rider_phone, "method 'onClick'");
    tvRiderPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and nulling this.target first makes a repeated unbind hit the null check
    // and throw instead of running twice.
    TaskFoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops them from being used after unbinding and drops its
    // references to the view tree.
    target.titleBar = null;
    target.llTop = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvOutTime = null;
    target.tvShopName = null;
    target.tvTodayNum = null;
    target.rvProduct = null;
    target.tvPackagePrice = null;
    target.tvDeliveryPrice = null;
    target.tvBuTieDeliveryPrice = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.tvDeliveryModeTitle = null;
    target.llPeisongTime = null;
    target.tvPeisongTime = null;
    target.tvArriveTime = null;
    target.tvArriveTimeTitle = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.tvDeliveryMode = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.llPayTime = null;
    target.tvPayTime = null;
    target.tvPayMode = null;
    target.llNote = null;
    target.tvNote = null;
    target.llTableware = null;
    target.tvTableware = null;
    target.smartRefresh = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvRiderStatus = null;
    target.tvRiderReceiverStatus = null;
    target.llRider = null;

    // Removing listeners matters because each anonymous listener captures the target activity;
    // afterwards the stored views are dropped too.
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tvRiderPhoneView.setOnClickListener(null);
    tvRiderPhoneView = null;
  }
}
