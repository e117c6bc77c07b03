/*
 * Binds the merchant base-info screen's views to fields of MerchantBaseInfoActivity and routes
 * clicks on five row containers to its onClick method. The constructor looks up each required view
 * by id under the given root. It stores seventeen widgets straight into the activity and keeps the
 * five clickable rows in its own fields so their listeners can be removed later. unbind clears
 * both sets and may run only once after construction; a second call throws.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class MerchantBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared, which is how a
   * repeated unbind is detected.
   */
  private MerchantBaseInfoActivity target;

  /**
   * Row containers are kept here only so unbind can detach their click listeners; the activity
   * never receives these views as fields.
   */
  private View shopTypeView;

  private View shopTagView;

  private View shopDesView;

  private View peisongjiangeTimeView;

  private View arriveTimeView;

  @UiThread
  public MerchantBaseInfoActivity_ViewBinding(MerchantBaseInfoActivity target) {
    // Uses the window's decor view as the search root so every view in the activity's content can
    // be reached; the content view must already be set for the lookups below to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantBaseInfoActivity_ViewBinding(final MerchantBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view has another type, so a layout change shows up here rather than as a later null
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etShopAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_address, "field 'etShopAddress'", EditText.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvShopTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_tag, "field 'tvShopTag'", TextView.class);
    target.tvShopDes = Utils.findRequiredViewAsType(source, R.id.tv_shop_des, "field 'tvShopDes'", TextView.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    target.etShopStartPrice = Utils.findRequiredViewAsType(source, R.id.et_shop_start_price, "field 'etShopStartPrice'", EditText.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvPeisongjiangeTime = Utils.findRequiredViewAsType(source, R.id.tv_peisongjiange_time, "field 'tvPeisongjiangeTime'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPingfen = Utils.findRequiredViewAsType(source, R.id.et_pingfen, "field 'etPingfen'", EditText.class);
    target.etWeidaoPingfen = Utils.findRequiredViewAsType(source, R.id.et_weidao_pingfen, "field 'etWeidaoPingfen'", EditText.class);
    target.etBaozhuangPingfen = Utils.findRequiredViewAsType(source, R.id.et_baozhuang_pingfen, "field 'etBaozhuangPingfen'", EditText.class);
    target.etSaleNum = Utils.findRequiredViewAsType(source, R.id.et_sale_num, "field 'etSaleNum'", EditText.class);
    target.etMouthSaleNum = Utils.findRequiredViewAsType(source, R.id.et_mouth_sale_num, "field 'etMouthSaleNum'", EditText.class);
    target.etSortNum = Utils.findRequiredViewAsType(source, R.id.et_sort_num, "field 'etSortNum'", EditText.class);
    // The same local variable is reused for each clickable row; the row is saved to its field
    // before the listener is set so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_shop_type, "method 'onClick'");
    shopTypeView = view;
    // All five rows share the activity's single onClick, which must tell them apart by the clicked
    // view's id; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_tag, "method 'onClick'");
    shopTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_des, "method 'onClick'");
    shopDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peisongjiange_time, "method 'onClick'");
    peisongjiangeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrive_time, "method 'onClick'");
    arriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call fail on the check below
    // instead of touching the views again.
    MerchantBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etShopName = null;
    target.etShopAddress = null;
    target.tvShopType = null;
    target.tvShopTag = null;
    target.tvShopDes = null;
    target.etShopPhone = null;
    target.etShopStartPrice = null;
    target.tvArriveTime = null;
    target.tvPeisongjiangeTime = null;
    target.etName = null;
    target.etPingfen = null;
    target.etWeidaoPingfen = null;
    target.etBaozhuangPingfen = null;
    target.etSaleNum = null;
    target.etMouthSaleNum = null;
    target.etSortNum = null;

    // Each anonymous listener captures the activity, so removing it keeps a view that outlives the
    // binding from holding the activity.
    shopTypeView.setOnClickListener(null);
    shopTypeView = null;
    shopTagView.setOnClickListener(null);
    shopTagView = null;
    shopDesView.setOnClickListener(null);
    shopDesView = null;
    peisongjiangeTimeView.setOnClickListener(null);
    peisongjiangeTimeView = null;
    arriveTimeView.setOnClickListener(null);
    arriveTimeView = null;
  }
}
