/*
 * Binds GrabRunBuyOrderFragment's refresh header, list, footer and SmartRefreshLayout from the
 * fragment's root view. unbind clears those fields once.
 */
package com.edu.xfx.member.ui.rider.grab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class GrabRunBuyOrderFragment_ViewBinding implements Unbinder {
  private GrabRunBuyOrderFragment target;

  /**
   * Each lookup throws if the id is absent from the inflated layout or the view has another type,
   * so the layout must contain all four views.
   */
  public GrabRunBuyOrderFragment_ViewBinding(GrabRunBuyOrderFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws here. After unbind the fragment's four fields read null, so they must
    // not be used once the view is gone.
    GrabRunBuyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
