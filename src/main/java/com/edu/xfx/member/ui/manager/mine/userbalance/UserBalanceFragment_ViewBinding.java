/*
 * Wires UserBalanceFragment's four view fields from a given root view. Each lookup throws with the
 * field's name if the id is missing or the view has another type. Only the two-argument
 * constructor exists, so the caller must supply the fragment's inflated view. unbind clears the
 * fields and the target reference.
 */
package com.edu.xfx.member.ui.manager.mine.userbalance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserBalanceFragment_ViewBinding implements Unbinder {
  private UserBalanceFragment target;

  public UserBalanceFragment_ViewBinding(UserBalanceFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserBalanceFragment target = this.target;
    // The target check makes a repeated unbind fail with IllegalStateException instead of quietly
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
