/*
 * Connects the activity's titleBar, rv and smartRefresh fields to views found by id, and clears
 * them again in unbind.
 */
package com.edu.xfx.member.ui.rider.runbuy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArriveRunBuyActivity_ViewBinding implements Unbinder {
  private ArriveRunBuyActivity target;

  public ArriveRunBuyActivity_ViewBinding(ArriveRunBuyActivity target) {
    // When no root view is given, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ArriveRunBuyActivity_ViewBinding(ArriveRunBuyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArriveRunBuyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's null checks on smartRefresh skip the refresh-layout
    // calls.
    target.titleBar = null;
    target.rv = null;
    target.smartRefresh = null;
  }
}
