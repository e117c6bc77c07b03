/*
 * Binds SelectProductTagActivity's five annotated view fields from a root view and sets them back
 * to null in unbind(). No click handlers are connected here; the activity sets its listeners in
 * code.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SelectProductTagActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second call sees null and throws.
   */
  private SelectProductTagActivity target;

  public SelectProductTagActivity_ViewBinding(SelectProductTagActivity target) {
    // Searches the window's decor view for the bound IDs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectProductTagActivity_ViewBinding(SelectProductTagActivity target, View source) {
    this.target = target;

    // Each lookup is required: a layout that lacks the ID throws here instead of leaving the field
    // null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectProductTagActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
