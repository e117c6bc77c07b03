/*
 * Binds MyRunBuyFragment's refresh header, list, footer and refresh layout to its fields by id,
 * and clears them on unbind. Its only constructor takes a root view, so the caller passes the
 * fragment's inflated layout. Every id must exist there with the expected type, or construction
 * throws.
 */
package com.edu.xfx.member.ui.mine.release;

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

public class MyRunBuyFragment_ViewBinding implements Unbinder {
  private MyRunBuyFragment target;

  @UiThread
  public MyRunBuyFragment_ViewBinding(MyRunBuyFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRunBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running again. Nulling the
    // view fields lets closeLoading's null check see that the views are gone.
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
