/*
 * Connects CommentFragment's annotated view fields to views in the inflated layout and routes
 * clicks on the five filter tabs to onViewClicked. The constructor looks up every id in source;
 * the required-lookup helpers throw if an id is missing or has the wrong type. The clickable views
 * are also kept in this object's own fields so unbind can remove their listeners after the
 * fragment's fields are cleared. unbind may run only once, since a second call finds target null
 * and throws.
 */
package com.edu.xfx.member.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * Held separately from the fragment's field so unbind can still reach the view to detach its
   * listener.
   */
  private View tvAllCommentView;

  private View tvGoodCommentView;

  private View tvImgCommentView;

  private View tvNewCommentView;

  private View tvBadCommentView;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
    target.tvWeiDao = Utils.findRequiredViewAsType(source, R.id.tv_wei_dao, "field 'tvWeiDao'", TextView.class);
    target.tvBaoZhuang = Utils.findRequiredViewAsType(source, R.id.tv_bao_zhuang, "field 'tvBaoZhuang'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a SuperTextView.
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", SuperTextView.class);
    tvAllCommentView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_comment, "field 'tvGoodComment' and method 'onViewClicked'");
    target.tvGoodComment = Utils.castView(view, R.id.tv_good_comment, "field 'tvGoodComment'", SuperTextView.class);
    tvGoodCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img_comment, "field 'tvImgComment' and method 'onViewClicked'");
    target.tvImgComment = Utils.castView(view, R.id.tv_img_comment, "field 'tvImgComment'", SuperTextView.class);
    tvImgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_comment, "field 'tvNewComment' and method 'onViewClicked'");
    target.tvNewComment = Utils.castView(view, R.id.tv_new_comment, "field 'tvNewComment'", SuperTextView.class);
    tvNewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_comment, "field 'tvBadComment' and method 'onViewClicked'");
    target.tvBadComment = Utils.castView(view, R.id.tv_bad_comment, "field 'tvBadComment'", SuperTextView.class);
    tvBadCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // Guards against a second unbind, when this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.smartRefresh = null;
    target.tvRating = null;
    target.ratingBar = null;
    target.tvWeiDao = null;
    target.tvBaoZhuang = null;
    target.tvAllComment = null;
    target.tvGoodComment = null;
    target.tvImgComment = null;
    target.tvNewComment = null;
    target.tvBadComment = null;
    target.rvComment = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // fragment.
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    tvGoodCommentView.setOnClickListener(null);
    tvGoodCommentView = null;
    tvImgCommentView.setOnClickListener(null);
    tvImgCommentView = null;
    tvNewCommentView.setOnClickListener(null);
    tvNewCommentView = null;
    tvBadCommentView.setOnClickListener(null);
    tvBadCommentView = null;
  }
}
