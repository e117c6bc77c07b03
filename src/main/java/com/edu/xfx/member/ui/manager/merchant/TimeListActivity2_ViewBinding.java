/*
 * Connects TimeListActivity2's @BindView fields to views in its layout, filling them in the
 * constructor and clearing them again in unbind().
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

public class TimeListActivity2_ViewBinding implements Unbinder {
  private TimeListActivity2 target;

  public TimeListActivity2_ViewBinding(TimeListActivity2 target) {
    // For an activity the lookup root is its window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TimeListActivity2_ViewBinding(TimeListActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimeListActivity2 target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
