/*
 * Binds the views of GrabTransferOrderFragment's layout to its fields and sends clicks on the
 * merchant, building and status rows to onBindClick, which picks the action by view id. The
 * constructor finds each required view by id in the source view, casts it to the field's type, and
 * keeps the three clickable rows in its own fields. unbind may run only once: it nulls the target
 * and all thirteen bound fields. It then detaches the three click listeners through the kept
 * references, because the target's fields are already null by then, and a second call throws
 * IllegalStateException.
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

public class GrabTransferOrderFragment_ViewBinding implements Unbinder {
  private GrabTransferOrderFragment target;

  /**
   * These three fields hold the clickable rows ll_merchant, ll_building and ll_take, and only
   * unbind uses them, to remove their listeners.
   */
  private View view2131296840;

  private View view2131296801;

  private View view2131296913;

  public GrabTransferOrderFragment_ViewBinding(final GrabTransferOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'ivMerchant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onBindClick'");
    target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    view2131296840 = view;
    // All three rows share one handler. The debouncing listener drops rapid repeat clicks before
    // calling onBindClick.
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
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    target.ivTake = Utils.findRequiredViewAsType(source, R.id.iv_take, "field 'ivTake'", ImageView.class);
    // ll_take is first found as a plain View so that one reference serves both the cast to llTake
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ll_take, "field 'llTake' and method 'onBindClick'");
    target.llTake = Utils.castView(view, R.id.ll_take, "field 'llTake'", LinearLayout.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These four views have no click handling and need no kept reference.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GrabTransferOrderFragment target = this.target;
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
    target.tvTake = null;
    target.ivTake = null;
    target.llTake = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;

    // Listeners are removed through the kept references, because the target's row fields were
    // nulled above.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
  }
}
