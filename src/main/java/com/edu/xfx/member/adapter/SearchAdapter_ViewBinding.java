/*
 * Fills and clears the one SuperTextView field of a SearchAdapter. The view with id tv must exist
 * in the root, and unbinding twice throws.
 */
package com.edu.xfx.member.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class SearchAdapter_ViewBinding implements Unbinder {
  private SearchAdapter target;

  public SearchAdapter_ViewBinding(SearchAdapter target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes every later unbind stop at the guard above.
    this.target = null;

    target.tv = null;
  }
}
