/*
 * Connects AddCapsuleActivity to its layout. The constructor looks up each view by id and assigns
 * it to the matching public field on the activity. For the seven clickable views it also attaches
 * a listener that forwards to onBindClick. Those seven views are kept in private View fields, so
 * unbind can later detach their listeners and clear every activity field.
 */
package com.edu.xfx.member.ui.manager.mine.market.capsule;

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

public class AddCapsuleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private AddCapsuleActivity target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener. The save
   * button has only such a reference and no activity field.
   */
  private View view7f080492;

  private View view7f080495;

  private View view7f080493;

  private View view7f080494;

  private View view7f080484;

  private View view7f080485;

  private View view7f08059a;

  public AddCapsuleActivity_ViewBinding(AddCapsuleActivity target) {
    // Binds against the activity window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCapsuleActivity_ViewBinding(final AddCapsuleActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout missing any of these ids fails during binding
    // instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onBindClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view7f080492 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. Each listener
    // passes the clicked view on, so onBindClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'onBindClick'");
    target.rbShop = Utils.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    view7f080495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'rbGoods' and method 'onBindClick'");
    target.rbGoods = Utils.castView(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    view7f080493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_h5, "field 'rbH5' and method 'onBindClick'");
    target.rbH5 = Utils.castView(view, R.id.rb_h5, "field 'rbH5'", RadioButton.class);
    view7f080494 = view;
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
    view7f080484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // view2 is looked up as a plain View, with no cast and no listener.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_goods, "field 'llSelectGoods' and method 'onBindClick'");
    target.llSelectGoods = Utils.castView(view, R.id.ll_select_goods, "field 'llSelectGoods'", LinearLayout.class);
    view7f080485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etH5 = Utils.findRequiredViewAsType(source, R.id.et_h5, "field 'etH5'", EditText.class);
    target.llH5 = Utils.findRequiredViewAsType(source, R.id.ll_h5, "field 'llH5'", LinearLayout.class);
    // The save button is bound only for its click. The activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onBindClick'");
    view7f08059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCapsuleActivity target = this.target;
    // A second call throws, because the first call cleared target.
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

    // The private references are cleared only in this method, so they are still valid when the
    // listeners are removed here.
    view7f080492.setOnClickListener(null);
    view7f080492 = null;
    view7f080495.setOnClickListener(null);
    view7f080495 = null;
    view7f080493.setOnClickListener(null);
    view7f080493 = null;
    view7f080494.setOnClickListener(null);
    view7f080494 = null;
    view7f080484.setOnClickListener(null);
    view7f080484 = null;
    view7f080485.setOnClickListener(null);
    view7f080485 = null;
    view7f08059a.setOnClickListener(null);
    view7f08059a = null;
  }
}
