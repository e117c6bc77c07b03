/*
 * Connects SelectMultipleShopActivity's annotated fields and its search click handler to the views
 * of its layout, and clears them again later. The one-argument constructor looks the views up
 * under the activity window's decor view; the two-argument one looks them up in any given root.
 * Each lookup requires the id to be present and of the stated type, and throws with a message
 * naming the field otherwise. unbind may run only once, after binding.
 */
package com.edu.xfx.member.ui.manager.select;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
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

public class SelectMultipleShopActivity_ViewBinding implements Unbinder {
  private SelectMultipleShopActivity target;

  /**
   * Kept so unbind can detach the click listener from the search button.
   */
  private View tvSearchView;

  @UiThread
  public SelectMultipleShopActivity_ViewBinding(SelectMultipleShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMultipleShopActivity_ViewBinding(final SelectMultipleShopActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperTextView.class);
    tvSearchView = view;
    // The debouncing listener collapses rapid repeated clicks into a single call to the activity's
    // onClick.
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
  @CallSuper
  public void unbind() {
    SelectMultipleShopActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etContent = null;
    target.tvSearch = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;

    // Removing the listener stops a late click from reaching an activity whose fields are now
    // null.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
