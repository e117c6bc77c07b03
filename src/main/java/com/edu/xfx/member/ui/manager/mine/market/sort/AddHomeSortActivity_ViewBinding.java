/*
 * Binds AddHomeSortActivity to its layout. The constructor finds each view by id under the given
 * root, fills the activity's view fields, and sends clicks on the image, the shop and goods rows,
 * the save button and four radio buttons to onBindClick. The radio buttons get only a listener and
 * no field. Every clicked view is also kept here so unbind can detach its listener; unbind may be
 * called only once.
 */
package com.edu.xfx.member.ui.manager.mine.market.sort;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class AddHomeSortActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private AddHomeSortActivity target;

  /**
   * Each ...ClickView field holds a view that received a listener, so unbind can remove the
   * listener even after the activity's fields are cleared.
   */
  private View imgClickView;

  private View llSelectShopClickView;

  private View llSelectGoodsClickView;

  private View tvSaveClickView;

  private View rbShopMoreClickView;

  private View rbShopSingleClickView;

  private View rbGoodsClickView;

  private View rbH5ClickView;

  public AddHomeSortActivity_ViewBinding(AddHomeSortActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public AddHomeSortActivity_ViewBinding(final AddHomeSortActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // then given the listener. A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onBindClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on save calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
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
    // view2 is stored as a plain View, with no cast.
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
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", SuperTextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The radio buttons are only click sources; onBindClick reads their ids to set the category
    // kind and the visible rows.
    view = Utils.findRequiredView(source, R.id.rb_shop_more, "method 'onBindClick'");
    rbShopMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop_single, "method 'onBindClick'");
    rbShopSingleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_goods, "method 'onBindClick'");
    rbGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_h5, "method 'onBindClick'");
    rbH5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHomeSortActivity target = this.target;
    // A second unbind throws here, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.etName = null;
    target.tvSelectShop = null;
    target.llSelectShop = null;
    target.view2 = null;
    target.tvSelectProduct = null;
    target.llSelectGoods = null;
    target.etH5 = null;
    target.llH5 = null;
    target.etNum = null;
    target.tvSave = null;

    // Removing the listeners lets the views drop the anonymous listeners, which hold a reference
    // to the activity.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    llSelectShopClickView.setOnClickListener(null);
    llSelectShopClickView = null;
    llSelectGoodsClickView.setOnClickListener(null);
    llSelectGoodsClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    rbShopMoreClickView.setOnClickListener(null);
    rbShopMoreClickView = null;
    rbShopSingleClickView.setOnClickListener(null);
    rbShopSingleClickView = null;
    rbGoodsClickView.setOnClickListener(null);
    rbGoodsClickView = null;
    rbH5ClickView.setOnClickListener(null);
    rbH5ClickView = null;
  }
}
