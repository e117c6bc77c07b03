/*
 * Connects the tag text and delete-label fields of TagListAdapter to one row's views, and clears
 * them in a single allowed unbind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class TagListAdapter_ViewBinding implements Unbinder {
  private TagListAdapter target;

  public TagListAdapter_ViewBinding(TagListAdapter target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or a mismatched view class throws immediately.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    TagListAdapter target = this.target;
    // The second call fails here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvDel = null;
  }
}
