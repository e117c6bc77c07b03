/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the given root view and
 * fails if either is missing or has the wrong type; unbind() clears both fields.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerBaseMerchantFragment_ViewBinding implements Unbinder {
  private ManagerBaseMerchantFragment target;

  public ManagerBaseMerchantFragment_ViewBinding(ManagerBaseMerchantFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManagerBaseMerchantFragment target = this.target;
    // A second unbind() is rejected, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
  }
}
