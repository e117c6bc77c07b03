/*
 * Connects SelectShopTagActivity's five view fields, including the grid's RecyclerView and the
 * refresh layout, to views found by id, and sets them back to null on unbind. The one-argument
 * form searches the activity's window decor view, and unbinding works only once.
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

public class SelectShopTagActivity_ViewBinding implements Unbinder {
  private SelectShopTagActivity target;

  @UiThread
  public SelectShopTagActivity_ViewBinding(SelectShopTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShopTagActivity_ViewBinding(SelectShopTagActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectShopTagActivity target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    // After this, closeLoading's null check keeps finishRefresh from running on a cleared field.
    target.smartRefresh = null;
  }
}
