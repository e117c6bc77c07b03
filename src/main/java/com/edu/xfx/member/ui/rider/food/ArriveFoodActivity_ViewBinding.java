/*
 * Binds the three view fields of ArriveFoodActivity to the views with matching ids, and clears
 * them again. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType looks up each id and casts the view to the field's type. unbind sets the
 * target's fields to null and can succeed only once.
 */
package com.edu.xfx.member.ui.rider.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArriveFoodActivity_ViewBinding implements Unbinder {
  private ArriveFoodActivity target;

  public ArriveFoodActivity_ViewBinding(ArriveFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArriveFoodActivity_ViewBinding(ArriveFoodActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArriveFoodActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.smartRefresh = null;
  }
}
