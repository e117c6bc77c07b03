/*
 * Connects the views of the rider's food task detail layout to the activity's fields and sends
 * four views' clicks to the activity's single onClick method. The constructor looks up each view
 * by resource id under one root view and casts it to the field's type. It keeps the four clickable
 * views in its own fields so unbind can later detach their listeners and null every field it set.
 * unbind works once per binder instance; a second call throws.
 */
package com.edu.xfx.member.ui.rider.food;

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
  /**
   * The activity being bound; the constructor sets it and unbind nulls it, so null here means the
   * bindings are already cleared.
   */
  private TaskFoodDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the three fields below serve the
   * same purpose for their views.
   */
  private View shopNameClickView;

  private View takeOrderClickView;

  private View transferOrderClickView;

  /**
   * The robbing view gets a click listener but no activity field, so this reference is the only
   * way unbind can reach it.
   */
  private View robbingClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups fail.
   */
  public TaskFoodDetailActivity_ViewBinding(TaskFoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskFoodDetailActivity_ViewBinding(final TaskFoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup searches under source by id and casts to the given class; the quoted text names
    // the field in the error raised if the view is missing or has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", XfxCountDownView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    // A single lookup serves both the field and the click binding, so its error text names both.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    shopNameClickView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the listener is
    // re-enabled on the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick with the tapped view, so the activity must tell
        // them apart by the view's id.
        target.onClick(v);
      }
    });
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvBoxFee = Utils.findRequiredViewAsType(source, R.id.tv_box_fee, "field 'tvBoxFee'", TextView.class);
    target.llPackFee = Utils.findRequiredViewAsType(source, R.id.ll_pack_fee, "field 'llPackFee'", LinearLayout.class);
    target.tvPackFee = Utils.findRequiredViewAsType(source, R.id.tv_pack_fee, "field 'tvPackFee'", TextView.class);
    target.llAllFee = Utils.findRequiredViewAsType(source, R.id.ll_all_fee, "field 'llAllFee'", LinearLayout.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvBuTieDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_butie_delivery_price, "field 'tvBuTieDeliveryPrice'", TextView.class);
    target.llTransferFee = Utils.findRequiredViewAsType(source, R.id.ll_transfer_fee, "field 'llTransferFee'", LinearLayout.class);
    target.tvTransferFee = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee, "field 'tvTransferFee'", TextView.class);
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
    target.tvTakeFood = Utils.findRequiredViewAsType(source, R.id.tv_take_food, "field 'tvTakeFood'", SuperTextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llTableware = Utils.findRequiredViewAsType(source, R.id.ll_tableware, "field 'llTableware'", LinearLayout.class);
    target.tvTableware = Utils.findRequiredViewAsType(source, R.id.tv_tableware, "field 'tvTableware'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Uses the same pattern as the shop name: bind the field, remember the view for unbind, and
    // route the click to onClick.
    view = Utils.findRequiredView(source, R.id.tv_take_order, "field 'tvTakeOrder' and method 'onClick'");
    target.tvTakeOrder = Utils.castView(view, R.id.tv_take_order, "field 'tvTakeOrder'", SuperTextView.class);
    takeOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The transfer button is bound the same way, so a tap on it also reaches onClick.
    view = Utils.findRequiredView(source, R.id.tv_transfer_order, "field 'tvTransferOrder' and method 'onClick'");
    target.tvTransferOrder = Utils.castView(view, R.id.tv_transfer_order, "field 'tvTransferOrder'", SuperTextView.class);
    transferOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click is bound here, which is why the error text mentions just the method and no
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_robbing, "method 'onClick'");
    robbingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFoodDetailActivity target = this.target;
    // A binder clears its bindings once; calling unbind again on the same instance throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so the binder reads as unbound from
    // this point on.
    this.target = null;

    // Nulling every view field drops the activity's references to the view tree, so views are not
    // reachable through the activity after unbinding.
    target.titleBar = null;
    target.llTop = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvOutTime = null;
    target.tvShopName = null;
    target.tvTodayNum = null;
    target.rvProduct = null;
    target.tvBoxFee = null;
    target.llPackFee = null;
    target.tvPackFee = null;
    target.llAllFee = null;
    target.tvDeliveryPrice = null;
    target.tvBuTieDeliveryPrice = null;
    target.llTransferFee = null;
    target.tvTransferFee = null;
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
    target.tvTakeFood = null;
    target.tvCreateTime = null;
    target.llPayTime = null;
    target.tvPayTime = null;
    target.tvPayMode = null;
    target.llNote = null;
    target.tvNote = null;
    target.llTableware = null;
    target.tvTableware = null;
    target.smartRefresh = null;
    target.llBottom = null;
    target.tvTakeOrder = null;
    target.tvTransferOrder = null;

    // Each anonymous listener captures the target activity, so removing it keeps a view that
    // outlives the binding from holding the activity.
    shopNameClickView.setOnClickListener(null);
    shopNameClickView = null;
    takeOrderClickView.setOnClickListener(null);
    takeOrderClickView = null;
    transferOrderClickView.setOnClickListener(null);
    transferOrderClickView = null;
    // The robbing view is released last, like the other three click views, because only this
    // binder holds a reference to it.
    robbingClickView.setOnClickListener(null);
    robbingClickView = null;
  }
}
