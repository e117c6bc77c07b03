/*
 * Binds DeliveryFreeActivity's five view fields to views found in a layout. No click listeners are
 * set, because this screen sets its title-bar, refresh and adapter listeners itself. unbind clears
 * the fields and throws if called a second time.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class DeliveryFreeActivity_ViewBinding implements Unbinder {
  private DeliveryFreeActivity target;

  /**
   * Uses the window's decor view as the root in which the ids are looked up.
   */
  public DeliveryFreeActivity_ViewBinding(DeliveryFreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryFreeActivity_ViewBinding(DeliveryFreeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryFreeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
