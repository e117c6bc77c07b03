/*
 * Binds ScreenActivity to its layout. The constructor finds the title bar, a top image, three more
 * images and a RecyclerView by id under the given root view and stores them in the activity's
 * fields. Clicks on the four images are sent to the activity's onBindClick. The clicked views are
 * also kept here so unbind can detach their listeners; unbind may run only once and leaves the
 * activity's view fields null.
 */
package com.edu.xfx.member.ui.manager.mine.market.screen;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private ScreenActivity target;

  private View imgAdActiveTopClickView;

  private View homeScreenImg1ClickView;

  private View homeScreenImg2ClickView;

  private View homeScreenImg3ClickView;

  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the description string, when the id is absent or the view
    // has the wrong type, so a layout mismatch shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_ad_active_top, "field 'imgAdActiveTop' and method 'onBindClick'");
    target.imgAdActiveTop = Utils.castView(view, R.id.img_ad_active_top, "field 'imgAdActiveTop'", ImageView.class);
    imgAdActiveTopClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen_img1, "field 'homeScreenImg1' and method 'onBindClick'");
    target.homeScreenImg1 = Utils.castView(view, R.id.home_screen_img1, "field 'homeScreenImg1'", ImageView.class);
    homeScreenImg1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen_img2, "field 'homeScreenImg2' and method 'onBindClick'");
    target.homeScreenImg2 = Utils.castView(view, R.id.home_screen_img2, "field 'homeScreenImg2'", ImageView.class);
    homeScreenImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen_img3, "field 'homeScreenImg3' and method 'onBindClick'");
    target.homeScreenImg3 = Utils.castView(view, R.id.home_screen_img3, "field 'homeScreenImg3'", ImageView.class);
    homeScreenImg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgAdActiveTop = null;
    target.homeScreenImg1 = null;
    target.homeScreenImg2 = null;
    target.homeScreenImg3 = null;
    target.rv = null;

    // Removing the listeners lets the views drop the anonymous listeners, which hold a reference
    // to the activity.
    imgAdActiveTopClickView.setOnClickListener(null);
    imgAdActiveTopClickView = null;
    homeScreenImg1ClickView.setOnClickListener(null);
    homeScreenImg1ClickView = null;
    homeScreenImg2ClickView.setOnClickListener(null);
    homeScreenImg2ClickView = null;
    homeScreenImg3ClickView.setOnClickListener(null);
    homeScreenImg3ClickView = null;
  }
}
