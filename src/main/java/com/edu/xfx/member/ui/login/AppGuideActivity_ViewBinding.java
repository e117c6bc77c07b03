/*
 * Wires AppGuideActivity's annotated fields to views looked up by id and sends clicks on the enter
 * button to onViewClicked. unbind clears those references and the click listener, and it may be
 * called only once.
 */
package com.edu.xfx.member.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class AppGuideActivity_ViewBinding implements Unbinder {
  private AppGuideActivity target;

  private View tvEnterView;

  public AppGuideActivity_ViewBinding(AppGuideActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AppGuideActivity_ViewBinding(final AppGuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Kept as a plain View so it can be cast into tvEnter and also hold the click listener. Each
    // required lookup throws if the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", SuperTextView.class);
    tvEnterView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppGuideActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.linear = null;
    target.rl = null;
    target.tvEnter = null;

    // tvEnterView holds its own reference, so the listener can still be detached after the target
    // fields are nulled.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
