/*
 * Looks up the views of the find-detail screen by id and stores them in a FindDetailActivity's
 * fields, and sends clicks from six of them to the activity's one onViewClicked method. The
 * constructor does all lookups at once, and a missing id fails right away with a message that
 * names the field or method. Each click view is also kept in a field of this object, so unbind can
 * remove its listener after it clears the activity's fields. unbind may run only once, because the
 * null target marks the binding as cleared.
 */
package com.edu.xfx.member.ui.find;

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

public class FindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private FindDetailActivity target;

  /**
   * The click views are kept here only so unbind can detach their listeners; tv_send and
   * ll_comment_bottom have no field on the activity, so this is the only place that holds them.
   */
  private View rlGifClickView;

  private View llCommentClickView;

  private View llLikeClickView;

  private View llCollectionClickView;

  private View tvSendClickView;

  private View llCommentBottomClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view because it must both be cast into the
    // activity's field and receive a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    // The description names both the field and the method, so a missing id reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.rl_gif, "field 'rlGif' and method 'onViewClicked'");
    target.rlGif = Utils.castView(view, R.id.rl_gif, "field 'rlGif'", CardView.class);
    rlGifClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same activity method with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeClickView = view;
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
    llCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, like tv_send.
    view = Utils.findRequiredView(source, R.id.ll_comment_bottom, "method 'onViewClicked'");
    llCommentBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that this.target can be nulled before the
    // activity's fields are cleared.
    FindDetailActivity target = this.target;
    // A second unbind throws instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the destroyed view tree.
    target.titleBar = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rvImg = null;
    target.imgGif = null;
    target.rlGif = null;
    target.tvComment = null;
    target.llComment = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.imgCollection = null;
    target.tvCollectionNum = null;
    target.llCollection = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.tvEmptyComment = null;

    // Removing the listeners breaks the link from each view back to the target, which the
    // anonymous listeners hold.
    rlGifClickView.setOnClickListener(null);
    rlGifClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    llLikeClickView.setOnClickListener(null);
    llLikeClickView = null;
    llCollectionClickView.setOnClickListener(null);
    llCollectionClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    llCommentBottomClickView.setOnClickListener(null);
    llCommentBottomClickView = null;
  }
}
