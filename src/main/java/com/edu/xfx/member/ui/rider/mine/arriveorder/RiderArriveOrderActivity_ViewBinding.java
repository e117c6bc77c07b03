/*
 * Connects RiderArriveOrderActivity's three view fields to views found by id under a given root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package com.edu.xfx.member.ui.rider.mine.arriveorder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RiderArriveOrderActivity_ViewBinding implements Unbinder {
  private RiderArriveOrderActivity target;

  public RiderArriveOrderActivity_ViewBinding(RiderArriveOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiderArriveOrderActivity_ViewBinding(RiderArriveOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    RiderArriveOrderActivity target = this.target;
    // A second unbind call fails here, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPage = null;
    target.titleBar = null;
  }
}
