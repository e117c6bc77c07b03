/*
 * Finds the fragment's refresh header, footer, SmartRefreshLayout and RecyclerView in the given
 * root view and stores them in its fields. Construction fails on a missing or mistyped id. unbind
 * clears those four fields and rejects a second call.
 */
package com.edu.xfx.member.ui.spellrice;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SendSpellRiceFragment_ViewBinding implements Unbinder {
  private SendSpellRiceFragment target;

  @UiThread
  public SendSpellRiceFragment_ViewBinding(SendSpellRiceFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SendSpellRiceFragment target = this.target;
    // A null target means unbind already ran. Once the fields are nulled below, closeLoading's
    // null check on smartRefresh skips finishing the refresh.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
