/*
 * Connects ProductTagListActivity's five view fields to views in its layout by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and
 * unbind may be called only once.
 */
package com.edu.xfx.member.ui.manager.mine.tag;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ProductTagListActivity_ViewBinding implements Unbinder {
  private ProductTagListActivity target;

  @UiThread
  public ProductTagListActivity_ViewBinding(ProductTagListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductTagListActivity_ViewBinding(ProductTagListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type; the string
    // names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductTagListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once smartRefresh is null, the activity's closeLoading skips finishRefresh.
    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
