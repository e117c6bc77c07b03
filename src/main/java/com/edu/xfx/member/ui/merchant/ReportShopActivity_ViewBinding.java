/*
 * Binds the eight `@BindView` views of `ReportShopActivity` by id under a root view. It wires the
 * report-type row and the commit button to the activity's `onClick`, each through a debouncing
 * listener. References to those two clickable views are kept so that `unbind` can detach their
 * listeners as well as null every bound field. Unbinding twice throws.
 */
package com.edu.xfx.member.ui.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ReportShopActivity_ViewBinding implements Unbinder {
  private ReportShopActivity target;

  /**
   * Kept only so `unbind` can remove the click listener from the report-type row.
   */
  private View llReportTypeView;

  private View tvCommitView;

  @UiThread
  public ReportShopActivity_ViewBinding(ReportShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportShopActivity_ViewBinding(final ReportShopActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    // The view is fetched untyped first because it also needs a listener. It is then cast for the
    // field, and the cast throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.ll_report_type, "field 'llReportType' and method 'onClick'");
    target.llReportType = Utils.castView(view, R.id.ll_report_type, "field 'llReportType'", LinearLayout.class);
    llReportTypeView = view;
    // `DebouncingOnClickListener` ignores clicks that follow in quick succession, so a double tap
    // calls `onClick` once. This matters for commit, which starts uploads and a network submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    // Same pattern as the report-type row: the commit button is stored for the field and for
    // `unbind`, and its clicks go to `onClick`.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportShopActivity target = this.target;
    // Guards against a second `unbind`, since `target` is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvShopName = null;
    target.tvReportType = null;
    target.llReportType = null;
    target.rv = null;
    target.etDes = null;
    target.tvCommit = null;

    // Removing the listeners drops the views' references to the binder's target activity; the
    // saved view references are then cleared too.
    llReportTypeView.setOnClickListener(null);
    llReportTypeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
