/*
 * Connects OrderEvaluateActivity's annotated view fields and its click handler to the views under
 * a given root. The constructor finds each view by id and stores it in the activity. For the three
 * grade buttons and the submit button it also installs a click listener that forwards to the
 * activity's onClick. unbind undoes all of this and may be called only once.
 */
package com.edu.xfx.member.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.willy.ratingbar.BaseRatingBar;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderEvaluateActivity target;

  /**
   * Views that carry listeners are kept here so that unbind can detach those listeners after the
   * activity's fields have been cleared.
   */
  private View rbChaView;

  private View rbGoodView;

  private View rbNiceView;

  private View tvCommitView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the activity's whole
   * layout.
   */
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.ratingBarShop = Utils.findRequiredViewAsType(source, R.id.rating_bar_shop, "field 'ratingBarShop'", BaseRatingBar.class);
    target.tvRatingShop = Utils.findRequiredViewAsType(source, R.id.tv_rating_shop, "field 'tvRatingShop'", TextView.class);
    target.ratingBarPackage = Utils.findRequiredViewAsType(source, R.id.rating_bar_package, "field 'ratingBarPackage'", BaseRatingBar.class);
    target.tvRatingPackage = Utils.findRequiredViewAsType(source, R.id.tv_rating_package, "field 'tvRatingPackage'", TextView.class);
    target.ratingBarWeidao = Utils.findRequiredViewAsType(source, R.id.rating_bar_weidao, "field 'ratingBarWeidao'", BaseRatingBar.class);
    target.tvRatingWeidao = Utils.findRequiredViewAsType(source, R.id.tv_rating_weidao, "field 'tvRatingWeidao'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llRiderEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_rider_evaluate, "field 'llRiderEvaluate'", LinearLayout.class);
    target.imgRiderHeader = Utils.findRequiredViewAsType(source, R.id.img_rider_header, "field 'imgRiderHeader'", ImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvRiderTime = Utils.findRequiredViewAsType(source, R.id.tv_rider_time, "field 'tvRiderTime'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.rb_cha, "field 'rbCha' and method 'onClick'");
    target.rbCha = Utils.castView(view, R.id.rb_cha, "field 'rbCha'", RadioButton.class);
    rbChaView = view;
    // DebouncingOnClickListener ignores repeat clicks that come before it re-enables, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "field 'rbGood' and method 'onClick'");
    target.rbGood = Utils.castView(view, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    rbGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_nice, "field 'rbNice' and method 'onClick'");
    target.rbNice = Utils.castView(view, R.id.rb_nice, "field 'rbNice'", RadioButton.class);
    rbNiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRiderLabel = Utils.findRequiredViewAsType(source, R.id.rv_rider_label, "field 'rvRiderLabel'", RecyclerView.class);
    // The submit button is bound the same way, so its clicks also reach onClick, where the
    // tv_commit case starts the upload and submission.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice. It nulls every view field in the activity and then removes the four
   * click listeners, so those views no longer hold references back to the activity.
   */
  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvShopName = null;
    target.imgHeader = null;
    target.ratingBarShop = null;
    target.tvRatingShop = null;
    target.ratingBarPackage = null;
    target.tvRatingPackage = null;
    target.ratingBarWeidao = null;
    target.tvRatingWeidao = null;
    target.rvImg = null;
    target.etDes = null;
    target.tvReply = null;
    target.llRiderEvaluate = null;
    target.imgRiderHeader = null;
    target.tvRiderName = null;
    target.tvRiderTime = null;
    target.rbCha = null;
    target.rbGood = null;
    target.rbNice = null;
    target.rvRiderLabel = null;
    target.tvCommit = null;

    rbChaView.setOnClickListener(null);
    rbChaView = null;
    rbGoodView.setOnClickListener(null);
    rbGoodView = null;
    rbNiceView.setOnClickListener(null);
    rbNiceView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
