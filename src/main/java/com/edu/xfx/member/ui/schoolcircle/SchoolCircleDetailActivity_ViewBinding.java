/*
 * Binds SchoolCircleDetailActivity's detail layout. The header, text, image list, GIF card, like,
 * collection and comment areas are looked up by id into the activity's fields. Six views get click
 * listeners that all forward to target.onViewClicked(View). The views carrying listeners are also
 * held here, so unbind can null the activity's view fields and then detach those listeners.
 * Construction needs the content already laid out, and unbind works only once.
 */
package com.edu.xfx.member.ui.schoolcircle;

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

public class SchoolCircleDetailActivity_ViewBinding implements Unbinder {
  private SchoolCircleDetailActivity target;

  /**
   * References for unbind only. llCommentBottom, tvSend2 and tvSend are held here alone because
   * the activity has no fields for them.
   */
  private View llLikeView;
  private View llCollectionView;
  private View llCommentView;
  private View llCommentBottomView;
  private View tvSend2View;
  private View tvSendView;

  public SchoolCircleDetailActivity_ViewBinding(SchoolCircleDetailActivity target) {
    // Searches from the decor view, which holds the content only once the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolCircleDetailActivity_ViewBinding(final SchoolCircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class,
    // quoting the field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    target.rlGif = Utils.findRequiredViewAsType(source, R.id.rl_gif, "field 'rlGif'", CardView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // Found as a plain View first, so one instance can serve as the llLike field, receive the
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    // onViewClicked is shared by all six views, so it has to branch on the clicked view's id. The
    // debouncing base ignores a click that comes before the previous one finishes.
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
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and list views below have no listener, so unbind only nulls their fields.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
    // Click-only binding: nothing is assigned on the activity, so the view is held only in
    // llCommentBottomView.
    view = Utils.findRequiredView(source, R.id.ll_comment_bottom, "method 'onViewClicked'");
    llCommentBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send2, "method 'onViewClicked'");
    tvSend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSend and tvSend2 both route to onViewClicked, so the handler must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolCircleDetailActivity target = this.target;
    // Guards against a second call: target is nulled before any field, so repeat calls fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rvImg = null;
    target.imgGif = null;
    target.rlGif = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.imgCollection = null;
    target.tvCollectionNum = null;
    target.llCollection = null;
    target.llComment = null;
    target.tvComment = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.tvEmptyComment = null;

    // Detaching the listeners releases the anonymous classes that captured the activity, so the
    // bound views no longer reference it.
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llCommentBottomView.setOnClickListener(null);
    llCommentBottomView = null;
    tvSend2View.setOnClickListener(null);
    tvSend2View = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
