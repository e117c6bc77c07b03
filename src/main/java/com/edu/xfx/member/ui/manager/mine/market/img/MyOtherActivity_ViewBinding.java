/*
 * Looks up MyOtherActivity's view fields by resource id and clears them again on unbind. The
 * single-argument constructor uses the window's decor view as the search root, so it needs the
 * content view already set.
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

public class MyOtherActivity_ViewBinding implements Unbinder {
  private MyOtherActivity target;

  public MyOtherActivity_ViewBinding(MyOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOtherActivity_ViewBinding(MyOtherActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is of another type, so all five
    // ids must exist in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOtherActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
