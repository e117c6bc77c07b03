/*
 * Binds the five views of the purchase-record screen to the activity's public fields by id, and
 * fails on any missing or wrongly typed view. unbind clears all five and throws if it is called a
 * second time.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class BuyCouponsRecordActivity_ViewBinding implements Unbinder {
  private BuyCouponsRecordActivity target;

  public BuyCouponsRecordActivity_ViewBinding(BuyCouponsRecordActivity target) {
    // Looks the views up from the window's decor view, which must already hold the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCouponsRecordActivity_ViewBinding(BuyCouponsRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyCouponsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
