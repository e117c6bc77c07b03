/*
 * Connects OrderLookEvaluateActivity's view fields to the views of its layout and later releases
 * them. The one-argument constructor uses the activity window's decor view as the root to search.
 * The two-argument constructor looks up each id under that root and casts the view to the field's
 * type. findRequiredViewAsType throws an exception that names the field when a view is missing or
 * has the wrong type, so every listed id must exist in the layout. unbind clears the references
 * once, and the binding cannot be reused after that.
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
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.willy.ratingbar.BaseRatingBar;

public class OrderLookEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private OrderLookEvaluateActivity target;

  public OrderLookEvaluateActivity_ViewBinding(OrderLookEvaluateActivity target) {
    // Searches the whole window, so the layout must already be set on the activity before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderLookEvaluateActivity_ViewBinding(OrderLookEvaluateActivity target, View source) {
    this.target = target;

    // Every field below is required; a missing id stops binding at that field with an exception.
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
    target.rbCha = Utils.findRequiredViewAsType(source, R.id.rb_cha, "field 'rbCha'", RadioButton.class);
    target.rbGood = Utils.findRequiredViewAsType(source, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    target.rbNice = Utils.findRequiredViewAsType(source, R.id.rb_nice, "field 'rbNice'", RadioButton.class);
    target.rvRiderLabel = Utils.findRequiredViewAsType(source, R.id.rv_rider_label, "field 'rvRiderLabel'", RecyclerView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderLookEvaluateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not kept alive
    // through this binding.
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
    target.llCommit = null;
  }
}
