/*
 * Binds MainActivity's five bottom-bar text views and its pager to the activity's fields, and
 * sends every tab click to the single onViewClicked method. The constructor looks up each view by
 * id in the given root. It keeps the clickable views in private fields so unbind can later detach
 * their listeners. Unbind clears the activity's fields and the listeners, and a second unbind
 * throws.
 */
package com.edu.xfx.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.views.XfxCustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvHomeView;
  private View tvMessageView;
  private View tvOrderView;
  private View tvMineView;
  private View tvReleaseView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent from the layout, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled. Every
    // tab passes the clicked view, which is how onViewClicked can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", XfxCustomViewPager.class);
    // The release button has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvMessage = null;
    target.tvMessageNumber = null;
    target.tvOrder = null;
    target.tvMine = null;
    target.viewPage = null;

    // Each anonymous listener holds the activity, so the listeners are removed to stop the views
    // from keeping it reachable.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
