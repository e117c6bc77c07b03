/*
 * Connects AddBannerActivity's annotated fields to views found under a root view and sends clicks
 * from seven of those views to its onBindClick. Each view is found by id and cast to the field's
 * type. Each click view is kept in its own field so that unbind can later detach its listener.
 * unbind reverses the binding: it clears every field and listener, and it may run only once per
 * instance.
 */
package com.edu.xfx.member.ui.manager.mine.market.banner;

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

public class AddBannerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that the bindings have already been
   * cleared.
   */
  private AddBannerActivity target;

  /**
   * The click views are kept here only so that unbind can remove their listeners.
   */
  private View imgClickView;

  private View rbShopClickView;

  private View rbRiderClickView;

  private View rbH5ClickView;

  private View llSelectShopClickView;

  private View llSelectGoodsClickView;

  private View saveClickView;

  public AddBannerActivity_ViewBinding(AddBannerActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddBannerActivity_ViewBinding(final AddBannerActivity target, View source) {
    this.target = target;

    View view;
    // The ButterKnife lookup throws when the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onBindClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks before passing the view on to
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'onBindClick'");
    target.rbShop = Utils.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    rbShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_rider, "field 'rbRider' and method 'onBindClick'");
    target.rbRider = Utils.castView(view, R.id.rb_rider, "field 'rbRider'", RadioButton.class);
    rbRiderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_h5, "field 'rbH5' and method 'onBindClick'");
    target.rbH5 = Utils.castView(view, R.id.rb_h5, "field 'rbH5'", RadioButton.class);
    rbH5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The radio group and label views are bound as fields only and get no click listener.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'llSelectShop' and method 'onBindClick'");
    target.llSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'llSelectShop'", LinearLayout.class);
    llSelectShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_goods, "field 'llSelectGoods' and method 'onBindClick'");
    target.llSelectGoods = Utils.castView(view, R.id.ll_select_goods, "field 'llSelectGoods'", LinearLayout.class);
    llSelectGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etH5 = Utils.findRequiredViewAsType(source, R.id.et_h5, "field 'etH5'", EditText.class);
    target.llH5 = Utils.findRequiredViewAsType(source, R.id.ll_h5, "field 'llH5'", LinearLayout.class);
    // The save button is bound only for its click and is stored in no field of the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onBindClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBannerActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.rbShop = null;
    target.rbRider = null;
    target.rbH5 = null;
    target.radiogroup = null;
    target.tvSelectShop = null;
    target.llSelectShop = null;
    target.view2 = null;
    target.tvSelectProduct = null;
    target.llSelectGoods = null;
    target.etH5 = null;
    target.llH5 = null;

    // Detaching the listeners stops the views from keeping this binding, and through it the
    // activity, reachable.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    rbShopClickView.setOnClickListener(null);
    rbShopClickView = null;
    rbRiderClickView.setOnClickListener(null);
    rbRiderClickView = null;
    rbH5ClickView.setOnClickListener(null);
    rbH5ClickView = null;
    llSelectShopClickView.setOnClickListener(null);
    llSelectShopClickView = null;
    llSelectGoodsClickView.setOnClickListener(null);
    llSelectGoodsClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
