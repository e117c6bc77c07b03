/*
 * Binds the second-hand detail screen's views into the activity's fields and connects four
 * clickable views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under a root view. It casts each view to the type the field declares and stores it on
 * the activity. Views that take clicks are also kept in this object's own fields, so unbind can
 * detach their listeners. After clearing every field it set, unbind nulls target, so a second call
 * to unbind throws.
 */
package com.edu.xfx.member.ui.secondhand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class SecondHandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; unbind nulls it, and that null is how a repeated unbind is detected.
   */
  private SecondHandDetailActivity target;

  /**
   * Kept so unbind can detach the click listener it gets from the rl_gif lookup; the other three
   * view fields serve the same purpose for their views.
   */
  private View view7f090395;

  private View view7f090243;

  private View view7f090227;

  private View view7f0904c1;

  public SecondHandDetailActivity_ViewBinding(SecondHandDetailActivity target) {
    // Uses the activity window's decor view as the lookup root, so the layout must already be set
    // on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SecondHandDetailActivity_ViewBinding(final SecondHandDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    // The view is looked up once and used both for the typed field and for the click listener,
    // which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_gif, "field 'rlGif' and method 'onViewClicked'");
    target.rlGif = Utils.castView(view, R.id.rl_gif, "field 'rlGif'", CardView.class);
    view7f090395 = view;
    // The debouncing listener drops taps that follow another tap too closely, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views route to this same method, so onViewClicked must tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
    // This view only gets a click listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecondHandDetailActivity target = this.target;
    // The target was already nulled by an earlier unbind, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvSchool = null;
    target.tvViewCount = null;
    target.tvPhone = null;
    target.rvImg = null;
    target.imgGif = null;
    target.rlGif = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.imgCollection = null;
    target.tvCollectionNum = null;
    target.llCollection = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.tvEmptyComment = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
  }
}
