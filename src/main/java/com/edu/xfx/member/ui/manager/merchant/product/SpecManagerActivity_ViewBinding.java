/*
 * Binds SpecManagerActivity's title bar, list and add-row view from a root view and connects the
 * add-row view's clicks to onClick(). unbind() clears all three fields, removes the listener, and
 * may run only once.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class SpecManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() then throws.
   */
  private SpecManagerActivity target;

  /**
   * Kept so that unbind() can remove the click listener from the add-row view.
   */
  private View llAddSpecView;

  public SpecManagerActivity_ViewBinding(SpecManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecManagerActivity_ViewBinding(final SpecManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // One required lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_add_spec, "field 'llAddSpec' and method 'onClick'");
    target.llAddSpec = Utils.castView(view, R.id.ll_add_spec, "field 'llAddSpec'", LinearLayout.class);
    llAddSpecView = view;
    // Debounced so that a quick double tap does not add two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SpecManagerActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.llAddSpec = null;

    // Removes the listener so that the view no longer refers to the activity.
    llAddSpecView.setOnClickListener(null);
    llAddSpecView = null;
  }
}
