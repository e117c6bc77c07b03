/*
 * Connects a CoinDetailActivity to its views. The constructor finds each required id in the source
 * view, assigns the matching activity field, and routes clicks on tv_sx to the activity's onClick,
 * which opens the date picker. unbind clears every field and the listener, and it may run only
 * once. A missing id makes the lookup throw, so the layout must contain all listed ids.
 */
package com.edu.xfx.member.ui.withdrawal;

import android.view.View;
import android.widget.RelativeLayout;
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

public class CoinDetailActivity_ViewBinding implements Unbinder {
  private CoinDetailActivity target;

  /**
   * Holds the tv_sx view so unbind can remove its click listener after the activity fields are
   * nulled.
   */
  private View view7f0905e3;

  @UiThread
  public CoinDetailActivity_ViewBinding(CoinDetailActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinDetailActivity_ViewBinding(final CoinDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    // Found once and then cast, because tv_sx is both a bound field and the trigger for onClick.
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onClick'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", SuperTextView.class);
    view7f0905e3 = view;
    // The debounced listener keeps rapid taps from building and showing several date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoinDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.relTop = null;
    target.tvSx = null;
    target.tvAllIncome = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;

    // Detaching the listener drops the view's reference to the activity.
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
  }
}
