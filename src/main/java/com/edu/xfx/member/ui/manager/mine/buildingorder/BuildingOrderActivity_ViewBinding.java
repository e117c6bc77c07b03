/*
 * Connects BuildingOrderActivity's annotated fields and its click handler to the views of a
 * layout, and later disconnects them. The constructor looks up each view by id and assigns it to
 * the activity. It routes the start-date, end-date and search views to onBindClick through
 * debouncing listeners. The three view fields keep those views so that unbind can remove their
 * listeners, and unbind may run only once.
 */
package com.edu.xfx.member.ui.manager.mine.buildingorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class BuildingOrderActivity_ViewBinding implements Unbinder {
  private BuildingOrderActivity target;

  private View view2131297717;

  private View view2131297712;

  private View view2131297708;

  public BuildingOrderActivity_ViewBinding(BuildingOrderActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BuildingOrderActivity_ViewBinding(final BuildingOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // A required lookup fails when the id is absent from the source, so the layout must contain
    // every view bound here.
    view = Utils.findRequiredView(source, R.id.tv_select_start_time, "field 'tvSelectStartTime' and method 'onBindClick'");
    target.tvSelectStartTime = Utils.castView(view, R.id.tv_select_start_time, "field 'tvSelectStartTime'", SuperTextView.class);
    view2131297717 = view;
    // Each tap is forwarded with the tapped view, whose id onBindClick uses to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end_time, "field 'tvSelectEndTime' and method 'onBindClick'");
    target.tvSelectEndTime = Utils.castView(view, R.id.tv_select_end_time, "field 'tvSelectEndTime'", SuperTextView.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onBindClick'");
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuildingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of touching
    // fields that are already null.
    this.target = null;

    target.titleBar = null;
    target.tvSelectStartTime = null;
    target.tvSelectEndTime = null;
    target.rv = null;

    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;
  }
}
