/*
 * Connects TaskRunBuyOrderFragment to its layout. The constructor finds the refresh header, list,
 * footer and SmartRefreshLayout by id and stores them in the fragment's fields, and it throws if
 * any of them is missing or of another type. unbind sets those fields to null and drops the
 * target, so the fragment must not use them after that.
 */
package com.edu.xfx.member.ui.rider.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class TaskRunBuyOrderFragment_ViewBinding implements Unbinder {
  private TaskRunBuyOrderFragment target;

  public TaskRunBuyOrderFragment_ViewBinding(TaskRunBuyOrderFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskRunBuyOrderFragment target = this.target;
    // A second unbind finds the target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
