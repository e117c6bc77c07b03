/*
 * Links AddDialogActivity's annotated fields to views found under a source view, and routes seven
 * clickable views to onBindClick. The constructor looks up each view by id and casts it to the
 * field type. For clickable views it keeps the view in a ...ClickTarget field and installs a
 * DebouncingOnClickListener. unbind undoes this: it clears the target's fields, detaches every
 * listener and drops the stored views, and it can run only once per binding.
 */
package com.edu.xfx.member.ui.manager.mine.market.dialogimg;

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

public class AddDialogActivity_ViewBinding implements Unbinder {
  private AddDialogActivity target;

  /**
   * Clickable views are stored apart from the activity's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View imgClickTarget;

  private View rbShopClickTarget;

  private View rbGoodsClickTarget;

  private View rbH5ClickTarget;

  private View llSelectShopClickTarget;

  private View llSelectGoodsClickTarget;

  private View tvSaveClickTarget;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public AddDialogActivity_ViewBinding(AddDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDialogActivity_ViewBinding(final AddDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Views that are both a field and a click source are looked up once, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onBindClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickTarget = view;
    // DebouncingOnClickListener drops a click that arrives before its previous click has been
    // handed on, so a quick double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'onBindClick'");
    target.rbShop = Utils.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    rbShopClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'rbGoods' and method 'onBindClick'");
    target.rbGoods = Utils.castView(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    rbGoodsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_h5, "field 'rbH5' and method 'onBindClick'");
    target.rbH5 = Utils.castView(view, R.id.rb_h5, "field 'rbH5'", RadioButton.class);
    rbH5ClickTarget = view;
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
    llSelectShopClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // view2 is bound as a plain View, so no cast is needed.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_goods, "field 'llSelectGoods' and method 'onBindClick'");
    target.llSelectGoods = Utils.castView(view, R.id.ll_select_goods, "field 'llSelectGoods'", LinearLayout.class);
    llSelectGoodsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etH5 = Utils.findRequiredViewAsType(source, R.id.et_h5, "field 'etH5'", EditText.class);
    target.llH5 = Utils.findRequiredViewAsType(source, R.id.ll_h5, "field 'llH5'", LinearLayout.class);
    // tv_save has no field; only its listener is installed, and the view is kept so unbind can
    // remove it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onBindClick'");
    tvSaveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDialogActivity target = this.target;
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

    // Removing the listeners breaks the link from each view to the activity, which the anonymous
    // listeners hold through the captured target.
    imgClickTarget.setOnClickListener(null);
    imgClickTarget = null;
    rbShopClickTarget.setOnClickListener(null);
    rbShopClickTarget = null;
    rbGoodsClickTarget.setOnClickListener(null);
    rbGoodsClickTarget = null;
    rbH5ClickTarget.setOnClickListener(null);
    rbH5ClickTarget = null;
    llSelectShopClickTarget.setOnClickListener(null);
    llSelectShopClickTarget = null;
    llSelectGoodsClickTarget.setOnClickListener(null);
    llSelectGoodsClickTarget = null;
    tvSaveClickTarget.setOnClickListener(null);
    tvSaveClickTarget = null;
  }
}
