/*
 * Binds the title bar, refresh header and footer, list and SmartRefreshLayout into fields of a
 * SchoolCircleActivity by id, looking in a given view or the activity's window decor view.
 * unbind() nulls the same five fields.
 */
package com.edu.xfx.member.ui.schoolcircle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SchoolCircleActivity_ViewBinding implements Unbinder {
  private SchoolCircleActivity target;

  public SchoolCircleActivity_ViewBinding(SchoolCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolCircleActivity_ViewBinding(SchoolCircleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SchoolCircleActivity target = this.target;
    // Clearing the target first means a repeated unbind throws, and the activity's null check on
    // smartRefresh in closeLoading depends on these fields being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
