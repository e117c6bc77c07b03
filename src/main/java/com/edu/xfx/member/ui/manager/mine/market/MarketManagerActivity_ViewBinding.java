/*
 * Assigns MarketManagerActivity's title bar and list from a layout by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. unbind nulls target
 * first, so a second call throws.
 */
package com.edu.xfx.member.ui.manager.mine.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class MarketManagerActivity_ViewBinding implements Unbinder {
  private MarketManagerActivity target;

  public MarketManagerActivity_ViewBinding(MarketManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketManagerActivity_ViewBinding(MarketManagerActivity target, View source) {
    this.target = target;

    // Both lookups fail if their id is missing, so the layout must contain both views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
  }
}
