/*
 * Fills and clears CollectionFindFragment's header, rv, footer and smartRefresh fields. The
 * constructor resolves each id under the given root view with findRequiredViewAsType, which throws
 * if a view is absent or has the wrong class. unbind nulls the fields and the target, and a second
 * unbind throws IllegalStateException. Unlike the activity binding, it has no one-argument
 * constructor, so a root view must always be supplied.
 */
package com.edu.xfx.member.ui.mine.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CollectionFindFragment_ViewBinding implements Unbinder {
  private CollectionFindFragment target;

  @UiThread
  public CollectionFindFragment_ViewBinding(CollectionFindFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
