/*
 * Fills MySortActivity's five bound view fields by looking up their ids in a layout, and nulls
 * them on unbind. The single-argument constructor uses the window's decor view as the search root.
 * Each lookup casts to the field's type and names the field in the error thrown if the view is
 * absent or mistyped. unbind may run only once; a repeat call throws.
 */
package com.edu.xfx.member.ui.manager.mine.market.img;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MySortActivity_ViewBinding implements Unbinder {
  private MySortActivity target;

  public MySortActivity_ViewBinding(MySortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySortActivity_ViewBinding(MySortActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
