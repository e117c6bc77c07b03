/*
 * Butter Knife binder for AddRecommendProductActivity. It finds each view by id in a source view
 * and writes it into the activity's fields. It also routes clicks on the shop row, the product row
 * and the confirm button to the activity's onClick. unbind clears all of this, and it can run only
 * once.
 */
package com.edu.xfx.member.ui.manager.mine.market.recommendproduct;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddRecommendProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null value to detect a second call.
   */
  private AddRecommendProductActivity target;

  /**
   * These three references are kept only so that unbind can remove the click listeners it added.
   */
  private View llSelectShopView;

  private View llSelectProductView;

  private View tvSureView;

  public AddRecommendProductActivity_ViewBinding(AddRecommendProductActivity target) {
    // With no explicit source, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddRecommendProductActivity_ViewBinding(final AddRecommendProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails with an error naming the field if the id is missing or
    // the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    // The view is looked up once and then used both for the field and for the click listener. The
    // description names the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'llSelectShop' and method 'onClick'");
    target.llSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'llSelectShop'", LinearLayout.class);
    llSelectShopView = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks before passing the view on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_product, "field 'llSelectProduct' and method 'onClick'");
    target.llSelectProduct = Utils.castView(view, R.id.ll_select_product, "field 'llSelectProduct'", LinearLayout.class);
    llSelectProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", com.coorchice.library.SuperTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    AddRecommendProductActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSelectShop = null;
    target.llSelectShop = null;
    target.tvSelectProduct = null;
    target.llSelectProduct = null;
    target.etNum = null;
    target.tvSure = null;
    target.tvTip = null;

    // Removing the listeners drops the anonymous classes that refer back to the activity.
    llSelectShopView.setOnClickListener(null);
    llSelectShopView = null;
    llSelectProductView.setOnClickListener(null);
    llSelectProductView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
