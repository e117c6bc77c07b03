/*
 * Connects CapsuleAdapter's annotated view fields to the views of one row, and clears them again
 * on unbind. ButterKnife.bind locates this class for a CapsuleAdapter target by its name and calls
 * the constructor with the row view. unbind may then be called once.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class CapsuleAdapter_ViewBinding implements Unbinder {
  private CapsuleAdapter target;

  /**
   * Each lookup fails when the id is missing from the row or the view is not of the given class,
   * and the quoted field name goes into that error. view1 and view2 are fetched as plain View, so
   * no class check applies to them.
   */
  public CapsuleAdapter_ViewBinding(CapsuleAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.llSelectShop = Utils.findRequiredViewAsType(source, R.id.ll_select_shop, "field 'llSelectShop'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
    target.llSelectGoods = Utils.findRequiredViewAsType(source, R.id.ll_select_goods, "field 'llSelectGoods'", LinearLayout.class);
    target.tvH5 = Utils.findRequiredViewAsType(source, R.id.tv_h5, "field 'tvH5'", TextView.class);
    target.llH5 = Utils.findRequiredViewAsType(source, R.id.ll_h5, "field 'llH5'", LinearLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    CapsuleAdapter target = this.target;
    // A second unbind finds target already null and throws, so unbind can only be used once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding no longer holds the
    // adapter even if a later step fails.
    this.target = null;

    target.img = null;
    target.tvType = null;
    target.tvSelectShop = null;
    target.view1 = null;
    target.llSelectShop = null;
    target.view2 = null;
    target.tvSelectProduct = null;
    target.llSelectGoods = null;
    target.tvH5 = null;
    target.llH5 = null;
    target.tvDel = null;
  }
}
