/*
 * Connects AddScreenActivity's annotated view fields and its click handler to the inflated layout,
 * and undoes that in unbind. The constructor finds each view by id, casts it to the field's type
 * and assigns it. For each clickable view it keeps a reference and installs a listener that
 * forwards to onBindClick. unbind clears the target's fields and those listeners, and may run only
 * once per binding.
 */
package com.edu.xfx.member.ui.manager.mine.market.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddScreenActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddScreenActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View imgView;
  private View rbShopView;
  private View rbGoodsView;
  private View rbH5View;
  private View llSelectShopView;
  private View llSelectGoodsView;
  private View tvSaveView;

  public AddScreenActivity_ViewBinding(AddScreenActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddScreenActivity_ViewBinding(final AddScreenActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when a view is missing or has the wrong type, naming the
    // field in the message, so the layout and the fields must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onBindClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the reset
    // it posts after the previous accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'onBindClick'");
    target.rbShop = Utils.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    rbShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'rbGoods' and method 'onBindClick'");
    target.rbGoods = Utils.castView(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    rbGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_h5, "field 'rbH5' and method 'onBindClick'");
    target.rbH5 = Utils.castView(view, R.id.rb_h5, "field 'rbH5'", RadioButton.class);
    rbH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'llSelectShop' and method 'onBindClick'");
    target.llSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'llSelectShop'", LinearLayout.class);
    llSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // view2 is a plain View, so no cast is needed.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_goods, "field 'llSelectGoods' and method 'onBindClick'");
    target.llSelectGoods = Utils.castView(view, R.id.ll_select_goods, "field 'llSelectGoods'", LinearLayout.class);
    llSelectGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etH5 = Utils.findRequiredViewAsType(source, R.id.et_h5, "field 'etH5'", EditText.class);
    target.llH5 = Utils.findRequiredViewAsType(source, R.id.ll_h5, "field 'llH5'", LinearLayout.class);
    // Only the click handler is bound for tv_save; the activity has no field for it, so tvSaveView
    // is its only reference here.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onBindClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.rbShop = null;
    target.rbGoods = null;
    target.rbH5 = null;
    target.radiogroup = null;
    target.tvSelectShop = null;
    target.llSelectShop = null;
    target.view2 = null;
    target.tvSelectProduct = null;
    target.llSelectGoods = null;
    target.etH5 = null;
    target.llH5 = null;

    // Removing the listeners drops the references from the views to this binding and its target.
    imgView.setOnClickListener(null);
    imgView = null;
    rbShopView.setOnClickListener(null);
    rbShopView = null;
    rbGoodsView.setOnClickListener(null);
    rbGoodsView = null;
    rbH5View.setOnClickListener(null);
    rbH5View = null;
    llSelectShopView.setOnClickListener(null);
    llSelectShopView = null;
    llSelectGoodsView.setOnClickListener(null);
    llSelectGoodsView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
