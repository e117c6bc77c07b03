/*
 * Connects MerchantRecommendFragment's header, list, footer and refresh-layout fields to views
 * found by id under the given root view. Each lookup is required and checked against the field's
 * type. unbind sets the fields back to null and drops the fragment reference, so calling it a
 * second time throws IllegalStateException.
 */
package com.edu.xfx.member.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MerchantRecommendFragment_ViewBinding implements Unbinder {
  private MerchantRecommendFragment target;

  public MerchantRecommendFragment_ViewBinding(MerchantRecommendFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantRecommendFragment target = this.target;
    // The null target marks a binding that has already been cleared, so this rejects a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
