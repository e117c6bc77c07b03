/*
 * Connects the join-in detail activity to its layout. The constructor looks up each required view
 * by id in a root view, which is the window's decor view by default, casts it and stores it in the
 * activity's fields. The back, share and shop views get click listeners that all call onBindClick.
 * unbind reverses this by nulling the fields and removing those three listeners, and it may run
 * only once.
 */
package com.edu.xfx.member.ui.spellrice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxCountDownView3;

public class SpellRiceJoinInDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private SpellRiceJoinInDetailActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View viewImgBack;

  private View viewImgShare;

  private View viewLlShop;

  @UiThread
  public SpellRiceJoinInDetailActivity_ViewBinding(SpellRiceJoinInDetailActivity target) {
    // Binds against the whole window's decor view, so every id below must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellRiceJoinInDetailActivity_ViewBinding(final SpellRiceJoinInDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing; the text names both the
    // field and the click method tied to it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBindClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // All three clickable views route to the same onBindClick, which switches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onBindClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    target.tvCanPeople = Utils.findRequiredViewAsType(source, R.id.tv_can_people, "field 'tvCanPeople'", TextView.class);
    target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", XfxCountDownView3.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.imgShopHeader = Utils.findRequiredViewAsType(source, R.id.img_shop_header, "field 'imgShopHeader'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvArriveTime2 = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time2, "field 'tvArriveTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onBindClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    viewLlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellRiceJoinInDetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgShare = null;
    target.tvPrice = null;
    target.llPeople = null;
    target.tvCanPeople = null;
    target.tvTimeDown = null;
    target.rvPeople = null;
    target.imgShopHeader = null;
    target.tvShopName = null;
    target.tvRating = null;
    target.tvArriveTime2 = null;
    target.llShop = null;
    target.rv = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewLlShop.setOnClickListener(null);
    viewLlShop = null;
  }
}
