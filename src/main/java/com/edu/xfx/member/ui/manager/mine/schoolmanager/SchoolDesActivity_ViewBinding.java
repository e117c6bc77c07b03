/*
 * Connects the activity's title bar field to the view with id title_bar and clears it on unbind. A
 * second unbind call throws IllegalStateException.
 */
package com.edu.xfx.member.ui.manager.mine.schoolmanager;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class SchoolDesActivity_ViewBinding implements Unbinder {
  private SchoolDesActivity target;

  @UiThread
  public SchoolDesActivity_ViewBinding(SchoolDesActivity target) {
    // With only the activity given, the window's decor view is used as the root, so the lookup
    // searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDesActivity_ViewBinding(SchoolDesActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    SchoolDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
