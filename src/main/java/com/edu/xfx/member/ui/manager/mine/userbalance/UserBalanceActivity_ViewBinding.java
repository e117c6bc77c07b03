/*
 * Connects UserBalanceActivity's three view fields to views by id. The one-argument constructor
 * searches the window's decor view, and each lookup throws with the field's name if the id is
 * absent or the view has another type. unbind nulls the fields.
 */
package com.edu.xfx.member.ui.manager.mine.userbalance;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserBalanceActivity_ViewBinding implements Unbinder {
  private UserBalanceActivity target;

  public UserBalanceActivity_ViewBinding(UserBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBalanceActivity_ViewBinding(UserBalanceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserBalanceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws. Callers must unbind once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.magicIndicator = null;
    target.viewPage = null;
  }
}
