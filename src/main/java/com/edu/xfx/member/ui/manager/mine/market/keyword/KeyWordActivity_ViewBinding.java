/*
 * Fills the four @BindView fields of KeyWordActivity by looking up their ids under a root view, by
 * default the window's decor view. Each lookup fails if the view is missing or has the wrong type.
 * unbind() nulls those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.edu.xfx.member.ui.manager.mine.market.keyword;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class KeyWordActivity_ViewBinding implements Unbinder {
  private KeyWordActivity target;

  public KeyWordActivity_ViewBinding(KeyWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyWordActivity_ViewBinding(KeyWordActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message raised when the id is missing or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeyWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.smartRefresh = null;
  }
}
