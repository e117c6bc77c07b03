/*
 * Binds PreviewPicActivity's save button, ViewPager and page counter from a root view, and sends
 * clicks on the save button and the pager to onViewClicked. The two clickable views are also kept
 * privately so unbind can remove their listeners. unbind clears everything and throws if it is
 * called twice.
 */
package com.edu.xfx.member.ui.schoolcircle;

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

  private View tvSaveView;

  private View picPreviewView;

  /**
   * Uses the window's decor view, so the activity's content layout must be set first.
   */
  public PreviewPicActivity_ViewBinding(PreviewPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewPicActivity_ViewBinding(final PreviewPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is registered for clicks too, which is what lets a tap on it close the preview.
    view = Utils.findRequiredView(source, R.id.pv_pic_preview, "field 'mViewPager' and method 'onViewClicked'");
    target.mViewPager = Utils.castView(view, R.id.pv_pic_preview, "field 'mViewPager'", ViewPager.class);
    picPreviewView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.mViewPager = null;
    target.tvCurrentPage = null;

    // Listeners are removed through the saved views because the target's fields are already null.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    picPreviewView.setOnClickListener(null);
    picPreviewView = null;
  }
}
