/*
 * Assigns the fragment's four bound view fields from views looked up by id under the given root,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws if a view is missing or of
 * the wrong type. unbind nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.edu.xfx.member.ui.spellrice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SpellRiceJoinInFragment_ViewBinding implements Unbinder {
  private SpellRiceJoinInFragment target;

  public SpellRiceJoinInFragment_ViewBinding(SpellRiceJoinInFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpellRiceJoinInFragment target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
