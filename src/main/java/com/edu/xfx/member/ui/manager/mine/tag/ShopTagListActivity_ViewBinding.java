/*
 * Looks up ShopTagListActivity's title bar, refresh header and footer, list and refresh layout by
 * id, assigns them to its fields, and clears them on unbind. Without an explicit root, the search
 * starts at the window's decor view.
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

public class ShopTagListActivity_ViewBinding implements Unbinder {
  private ShopTagListActivity target;

  @UiThread
  public ShopTagListActivity_ViewBinding(ShopTagListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTagListActivity_ViewBinding(ShopTagListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is the wrong type, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopTagListActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    // With smartRefresh cleared, the activity's closeLoading no longer calls finishRefresh.
    target.smartRefresh = null;
  }
}
