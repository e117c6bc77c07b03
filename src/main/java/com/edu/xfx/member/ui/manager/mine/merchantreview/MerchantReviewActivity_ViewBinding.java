/*
 * Looks up the three views MerchantReviewActivity needs, by id, and stores them in its fields;
 * unbind clears them again.
 */
package com.edu.xfx.member.ui.manager.mine.merchantreview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MerchantReviewActivity_ViewBinding implements Unbinder {
  private MerchantReviewActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MerchantReviewActivity_ViewBinding(MerchantReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantReviewActivity_ViewBinding(MerchantReviewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MerchantReviewActivity target = this.target;
    // unbind may run only once: the first call clears target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.magicIndicator = null;
    target.viewPage = null;
  }
}
