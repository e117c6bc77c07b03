/*
 * Wires the add screen's views into its activity. The constructor looks up each required view in
 * the source hierarchy and stores the typed views in the activity's fields. Clicks on the confirm
 * button and on three selector rows all go to the activity's one onBindClick handler through
 * debouncing listeners. unbind reverses this by clearing the fields and the listeners, and it can
 * run only once per instance.
 */
package com.edu.xfx.member.ui.manager.mine.market.spellrice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxDiscountNumCounterView;
import com.hjq.bar.TitleBar;

public class AddSpellRiceActivity_ViewBinding implements Unbinder {
  private AddSpellRiceActivity target;

  /**
   * Clicked views are kept here so unbind can detach their listeners. The three select rows have
   * no field on the activity, so these references are the only handle to them.
   */
  private View tvSureView;

  private View llSelectShopView;

  private View llSelectProductView;

  private View llSelectSortView;

  @UiThread
  public AddSpellRiceActivity_ViewBinding(AddSpellRiceActivity target) {
    // The single-argument form binds against the window's decor view, so the activity's content
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpellRiceActivity_ViewBinding(final AddSpellRiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    target.tvSelectProduct = Utils.findRequiredViewAsType(source, R.id.tv_select_product, "field 'tvSelectProduct'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", XfxDiscountNumCounterView.class);
    // This one view both fills tvSure and gets the click listener, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onBindClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
    tvSureView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The three rows share onBindClick, and the handler tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "method 'onBindClick'");
    llSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_product, "method 'onBindClick'");
    llSelectProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_sort, "method 'onBindClick'");
    llSelectSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpellRiceActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSelectShop = null;
    target.tvSelectProduct = null;
    target.tvSort = null;
    target.etNum = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvDiscount = null;
    target.tvSure = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llSelectShopView.setOnClickListener(null);
    llSelectShopView = null;
    llSelectProductView.setOnClickListener(null);
    llSelectProductView = null;
    llSelectSortView.setOnClickListener(null);
    llSelectSortView = null;
  }
}
