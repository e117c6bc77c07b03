/*
 * Connects a ProductTitleAdapter's name TextView, badge TextView and FrameLayout container fields
 * to the views with matching ids under a root view, and nulls all three in unbind. unbind clears
 * the stored target first, so calling it a second time throws IllegalStateException.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class ProductTitleAdapter_ViewBinding implements Unbinder {
  private ProductTitleAdapter target;

  public ProductTitleAdapter_ViewBinding(ProductTitleAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemBadge = Utils.findRequiredViewAsType(source, R.id.item_badge, "field 'itemBadge'", TextView.class);
    target.itemMain = Utils.findRequiredViewAsType(source, R.id.item_main, "field 'itemMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductTitleAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.itemBadge = null;
    target.itemMain = null;
  }
}
