/*
 * Connects the activity's annotated fields to views found in its layout, and routes taps on the
 * empty-state view to the activity's onClick. unbind clears those fields and the listener again,
 * and can run only once per binding.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ProductManagerActivity_ViewBinding implements Unbinder {
  private ProductManagerActivity target;

  private View llNoDataView;

  public ProductManagerActivity_ViewBinding(ProductManagerActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProductManagerActivity_ViewBinding(final ProductManagerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rvProductType = Utils.findRequiredViewAsType(source, R.id.rv_product_type, "field 'rvProductType'", RecyclerView.class);
    target.rvProductManager = Utils.findRequiredViewAsType(source, R.id.rv_product_manager, "field 'rvProductManager'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click method, so a missing view fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'onClick'");
    target.llNoData = Utils.castView(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    llNoDataView = view;
    // DebouncingOnClickListener drops taps that come right after one already handled, so a fast
    // double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductManagerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rvProductType = null;
    target.rvProductManager = null;
    target.llNoData = null;
    target.smartRefresh = null;

    // Removes the click listener so the view no longer holds a reference that calls into the
    // activity.
    llNoDataView.setOnClickListener(null);
    llNoDataView = null;
  }
}
