/*
 * Looks up MerchantDeliveryListActivity's five view fields in the layout and assigns them directly
 * to the activity. No click listeners are attached here; the activity sets its own listeners in
 * initViews. unbind nulls those fields and throws if called a second time.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MerchantDeliveryListActivity_ViewBinding implements Unbinder {
  private MerchantDeliveryListActivity target;

  @UiThread
  public MerchantDeliveryListActivity_ViewBinding(MerchantDeliveryListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDeliveryListActivity_ViewBinding(MerchantDeliveryListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here with an exception naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantDeliveryListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
