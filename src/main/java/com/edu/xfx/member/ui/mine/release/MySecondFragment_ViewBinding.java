/*
 * Fills the four @BindView fields of MySecondFragment by finding each id in the given root view
 * with a required, type-checked lookup, and nulls them again in unbind. A missing id or a view of
 * the wrong type makes the constructor fail. Because unbind leaves smartRefresh null, the
 * fragment's closeLoading checks it before use.
 */
package com.edu.xfx.member.ui.mine.release;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MySecondFragment_ViewBinding implements Unbinder {
  private MySecondFragment target;

  public MySecondFragment_ViewBinding(MySecondFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySecondFragment target = this.target;
    // Calling unbind twice throws, as the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
