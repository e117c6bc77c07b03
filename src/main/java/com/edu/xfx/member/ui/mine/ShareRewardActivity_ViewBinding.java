/*
 * Binds ShareRewardActivity's titleBar field to the view with id title_bar, searching from the
 * window's decor view by default and failing if the view is missing or of another type. unbind
 * clears the field, and a second unbind throws because target is already null.
 */
package com.edu.xfx.member.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ShareRewardActivity_ViewBinding implements Unbinder {
  private ShareRewardActivity target;

  public ShareRewardActivity_ViewBinding(ShareRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareRewardActivity_ViewBinding(ShareRewardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ShareRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
