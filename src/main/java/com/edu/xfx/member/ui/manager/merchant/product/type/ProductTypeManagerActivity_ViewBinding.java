/*
 * Looks up ProductTypeManagerActivity's title bar, refresh header, list and refresh layout by id
 * and assigns them to its fields. unbind nulls those fields again and may be called only once.
 */
package com.edu.xfx.member.ui.manager.merchant.product.type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ProductTypeManagerActivity_ViewBinding implements Unbinder {
  private ProductTypeManagerActivity target;

  public ProductTypeManagerActivity_ViewBinding(ProductTypeManagerActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ProductTypeManagerActivity_ViewBinding(ProductTypeManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductTypeManagerActivity target = this.target;
    // A second unbind throws, because the first one nulls target; productTypeList's null check on
    // smartRefresh depends on these fields being cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.smartRefresh = null;
  }
}
