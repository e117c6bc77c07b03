/*
 * Connects ManagerMerchantFragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches click listeners to the search,
 * open-all and close-all views. All three listeners forward to the fragment's single onBindClick
 * handler, which must tell them apart by view id. The three clickable views are also kept here so
 * unbind can detach their listeners later.
 */
package com.edu.xfx.member.ui.manager;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ManagerMerchantFragment_ViewBinding implements Unbinder {
  private ManagerMerchantFragment target;

  /**
   * Held apart from the fragment's field so unbind can still clear this view's listener after the
   * fragment reference has been dropped.
   */
  private View tvSearchView;

  private View tvAllOpenView;

  private View tvAllCloseView;

  @UiThread
  public ManagerMerchantFragment_ViewBinding(final ManagerMerchantFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so layout edits must keep these ids and types.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onBindClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperTextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap reaches onBindClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    // The open-all and close-all views get no fragment field; only their click is bound.
    view = Utils.findRequiredView(source, R.id.tv_all_open, "method 'onBindClick'");
    tvAllOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_close, "method 'onBindClick'");
    tvAllCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMerchantFragment target = this.target;
    // A second call throws instead of doing nothing, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSearch = null;
    target.magicIndicator = null;
    target.viewPage = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAllOpenView.setOnClickListener(null);
    tvAllOpenView = null;
    tvAllCloseView.setOnClickListener(null);
    tvAllCloseView = null;
  }
}
