/*
 * Binds SearchImageActivity's annotated view fields from a root view and connects the search
 * button's clicks to its onClick(). unbind() must be called at most once: it clears the fields and
 * removes the click listener.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SearchImageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() sees null and throws.
   */
  private SearchImageActivity target;

  /**
   * Kept so that unbind() can remove the click listener it set.
   */
  private View tvSearchView;

  public SearchImageActivity_ViewBinding(SearchImageActivity target) {
    // Uses the window's decor view as the root to search for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchImageActivity_ViewBinding(final SearchImageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this ID fails here at bind time rather than later
    // with a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XfxEditText.class);
    // One lookup serves both the field and the click handler; the text names both so an error
    // message is clear.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperTextView.class);
    tvSearchView = view;
    // The debouncing listener ignores quick repeat taps, so one tap starts one search.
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
    SearchImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;

    // Clears the listener so that the button no longer holds a reference to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
