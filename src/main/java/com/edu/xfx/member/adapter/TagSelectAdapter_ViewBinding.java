/*
 * Connects the coloured container and text fields of TagSelectAdapter to one row's views, and
 * clears them on unbind. unbind can succeed only once per instance.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class TagSelectAdapter_ViewBinding implements Unbinder {
  private TagSelectAdapter target;

  public TagSelectAdapter_ViewBinding(TagSelectAdapter target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a LinearLayout.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TagSelectAdapter target = this.target;
    // Repeating unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvContent = null;
  }
}
