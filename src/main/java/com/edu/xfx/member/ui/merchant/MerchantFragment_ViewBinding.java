/*
 * Binds the views of a MerchantFragment from the given root view and forwards taps on the phone,
 * business licence and report views to the fragment's onViewClicked. Each of those three views is
 * found once, stored in the fragment's field and also kept here so unbind can remove its listener.
 * unbind nulls the fragment's fields and clears the listeners, and it throws IllegalStateException
 * if called a second time.
 */
package com.edu.xfx.member.ui.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

/**
 * ==========================================
 * ==  Describe: 商家信息
 * ==========================================
 */
public class MerchantFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which makes a second unbind fail fast.
   */
  private MerchantFragment target;

  /**
   * Click targets kept so unbind can detach their listeners after the fragment's fields are
   * nulled.
   */
  private View tvPhoneView;
  private View tvBusinessLicenseView;
  private View tvReportView;

  /**
   * Unlike the activity binding, there is no overload: the caller must pass the fragment's
   * inflated root view as source.
   */
  public MerchantFragment_ViewBinding(final MerchantFragment target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopRemarks = Utils.findRequiredViewAsType(source, R.id.tv_shop_remarks, "field 'tvShopRemarks'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_phone is both a field and a click target, so it is found as a View and cast separately to
    // keep one instance.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // Debounced, so a fast double tap on the phone view starts the call prompt only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_license, "field 'tvBusinessLicense' and method 'onViewClicked'");
    target.tvBusinessLicense = Utils.castView(view, R.id.tv_business_license, "field 'tvBusinessLicense'", SuperTextView.class);
    tvBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", SuperTextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantFragment target = this.target;
    // Rejects a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvShopRemarks = null;
    target.rvImg = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvBusinessLicense = null;
    target.tvReport = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvBusinessLicenseView.setOnClickListener(null);
    tvBusinessLicenseView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
