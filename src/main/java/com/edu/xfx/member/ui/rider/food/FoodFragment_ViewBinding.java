/*
 * Binds the title bar, tab indicator and pager fields of FoodFragment to views found under the
 * given source view, and clears them in unbind. Each lookup is required and cast to the field's
 * type. A second unbind throws IllegalStateException, because target is already cleared.
 */
package com.edu.xfx.member.ui.rider.food;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields, so a repeated unbind fails at once.
    this.target = null;

    target.titleBar = null;
    target.magicIndicator = null;
    target.viewPage = null;
  }
}
