/*
 * Wires the four views a CollectionSecondHandFragment needs into its fields, and clears them again
 * on unbind. The constructor looks up each view by id inside the given root view. unbind nulls the
 * same fields, so the fragment stops holding views after its layout is gone.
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

public class CollectionSecondHandFragment_ViewBinding implements Unbinder {
  private CollectionSecondHandFragment target;

  @UiThread
  public CollectionSecondHandFragment_ViewBinding(CollectionSecondHandFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type, instead of leaving the field null. So the layout must contain all four ids.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionSecondHandFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first. The local copy lets the
    // fields be nulled after this.target has been reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
