/*
 * ButterKnife binding for OrderNoteAdapter. The constructor finds the single SuperTextView by id
 * in the row view and assigns it to target.tv, and unbind nulls it. A second unbind throws
 * IllegalStateException.
 */
package com.edu.xfx.member.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class OrderNoteAdapter_ViewBinding implements Unbinder {
  private OrderNoteAdapter target;

  public OrderNoteAdapter_ViewBinding(OrderNoteAdapter target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    OrderNoteAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
