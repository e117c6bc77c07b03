/*
 * Assigns the search activity's seven bound view fields from views found by id, and sends clicks
 * on the back image and the search text to onBindClick. The one-argument constructor uses the
 * window's decor view as the root to search. Both click handlers are DebouncingOnClickListener
 * instances, which drop clicks that follow one another too closely, so a quick double tap on
 * search produces one call. The two clickable views are also kept in their own fields so unbind
 * can detach their listeners. unbind also nulls every bound field and the target, and a second
 * call throws IllegalStateException.
 */
package com.edu.xfx.member.ui.spellrice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SpellRiceSearchActivity_ViewBinding implements Unbinder {
  private SpellRiceSearchActivity target;

  private View imgBackView;

  private View tvSearchView;

  public SpellRiceSearchActivity_ViewBinding(SpellRiceSearchActivity target) {
    // The whole window is the root to search, so the ids only need to appear somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SpellRiceSearchActivity_ViewBinding(final SpellRiceSearchActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view first and casts it in a separate step, because the same view is needed both
    // for the field and for the listener. The message names both the field and the method, for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBindClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // The edit text only gets a field; its search action is wired in the activity's initViews, not
    // here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XfxEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onBindClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpellRiceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;

    // Detaching the listeners releases the anonymous handlers, which hold the activity as target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
