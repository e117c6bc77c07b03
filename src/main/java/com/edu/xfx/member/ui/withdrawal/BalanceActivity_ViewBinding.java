/*
 * Connects a BalanceActivity to its views. The constructor looks up each required id in the source
 * view, stores the result in the matching activity field, and routes clicks on tv_tixian to the
 * activity's onClick. unbind reverses this by nulling the fields and removing the listener. A
 * missing id makes the lookup throw, so the layout must contain every id listed.
 */
package com.edu.xfx.member.ui.withdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Keeps the tv_tixian view so unbind can detach its click listener after the activity fields are
   * cleared.
   */
  private View view7f0905f7;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The view is looked up once and then cast, because it serves both the tvTixian field and the
    // onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", SuperTextView.class);
    view7f0905f7 = view;
    // Debounced so that rapid repeated taps do not fire onClick, and so open WithdrawalActivity,
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBalance = null;
    target.tvTixian = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f0905f7.setOnClickListener(null);
    view7f0905f7 = null;
  }
}
