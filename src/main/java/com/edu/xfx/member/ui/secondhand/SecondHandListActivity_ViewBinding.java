/*
 * Looks up the list screen's title bar, refresh header, grid, footer and refresh layout under a
 * root view and stores them in the activity's fields. unbind nulls those fields and can run only
 * once.
 */
package com.edu.xfx.member.ui.secondhand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SecondHandListActivity_ViewBinding implements Unbinder {
  private SecondHandListActivity target;

  public SecondHandListActivity_ViewBinding(SecondHandListActivity target) {
    // The activity window's decor view is the lookup root, so the activity's layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SecondHandListActivity_ViewBinding(SecondHandListActivity target, View source) {
    this.target = target;

    // Throws if any id is missing or its view has a different class, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecondHandListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
