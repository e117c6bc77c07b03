/*
 * Looks up PreviewPicActivity's three views by id and sends clicks on the save button and on the
 * pager to its onViewClicked method. Both click views are also kept here so unbind can remove
 * their listeners after clearing the activity's fields, and a second unbind throws.
 */
package com.edu.xfx.member.ui.find;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class PreviewPicActivity_ViewBinding implements Unbinder {
  private PreviewPicActivity target;

  /**
   * These two fields exist only so unbind can detach the click listeners.
   */
  private View tvSaveClickView;

  private View mViewPagerClickView;

  public PreviewPicActivity_ViewBinding(PreviewPicActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewPicActivity_ViewBinding(final PreviewPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_pic_preview, "field 'mViewPager' and method 'onViewClicked'");
    target.mViewPager = Utils.castView(view, R.id.pv_pic_preview, "field 'mViewPager'", ViewPager.class);
    mViewPagerClickView = view;
    // The listener is set on the ViewPager itself, which is how a tap on the preview reaches
    // onViewClicked and closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewPicActivity target = this.target;
    // The null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.mViewPager = null;
    target.tvCurrentPage = null;

    // Listeners are removed after the fields are nulled, so no view keeps a reference back to the
    // activity.
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    mViewPagerClickView.setOnClickListener(null);
    mViewPagerClickView = null;
  }
}
