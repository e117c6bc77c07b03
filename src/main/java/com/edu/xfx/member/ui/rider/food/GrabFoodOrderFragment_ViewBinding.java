/*
 * Binds the views of GrabFoodOrderFragment's layout to that fragment's fields and sends clicks on
 * the merchant and building rows to its onBindClick. The constructor looks up each required view
 * by id in the source view and casts it to the field's type. It also keeps the two clickable rows
 * in its own fields so that unbind can detach their listeners later. unbind may run only once: it
 * nulls the target and every bound field, then clears both click listeners, and a second call
 * throws IllegalStateException.
 */
package com.edu.xfx.member.ui.rider.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class GrabFoodOrderFragment_ViewBinding implements Unbinder {
  private GrabFoodOrderFragment target;

  /**
   * Holds the ll_merchant row so unbind can remove its click listener; the field below holds
   * ll_building for the same reason.
   */
  private View view2131296840;

  private View view2131296801;

  public GrabFoodOrderFragment_ViewBinding(final GrabFoodOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'ivMerchant'", ImageView.class);
    // The row is first found as a plain View so that one reference both fills llMerchant through
    // castView and receives the listener. The message names both the field and the method in case
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onBindClick'");
    target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    view2131296840 = view;
    // The debouncing listener drops rapid repeat clicks before passing a click to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    target.ivBuilding = Utils.findRequiredViewAsType(source, R.id.iv_building, "field 'ivBuilding'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_building, "field 'llBuilding' and method 'onBindClick'");
    target.llBuilding = Utils.castView(view, R.id.ll_building, "field 'llBuilding'", LinearLayout.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GrabFoodOrderFragment target = this.target;
    // target is copied to a local before this.target is nulled, so the fields can still be
    // cleared; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchant = null;
    target.ivMerchant = null;
    target.llMerchant = null;
    target.tvBuilding = null;
    target.ivBuilding = null;
    target.llBuilding = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;

    // Listeners are removed through the kept row references, because llMerchant and llBuilding on
    // the target were already set to null above.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
