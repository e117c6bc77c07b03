/*
 * Connects a BindAccountAdapter's four TextView fields to the views with matching ids under the
 * given root view, and sets them back to null in unbind. The lookup happens in the constructor.
 * Because unbind clears the stored target before nulling the fields, a second call throws
 * IllegalStateException.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class BindAccountAdapter_ViewBinding implements Unbinder {
  private BindAccountAdapter target;

  public BindAccountAdapter_ViewBinding(BindAccountAdapter target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view is not
    // a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvItemEdit = Utils.findRequiredViewAsType(source, R.id.tv_item_edit, "field 'tvItemEdit'", TextView.class);
    target.tvItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_delete, "field 'tvItemDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    BindAccountAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAccount = null;
    target.tvItemEdit = null;
    target.tvItemDelete = null;
  }
}
