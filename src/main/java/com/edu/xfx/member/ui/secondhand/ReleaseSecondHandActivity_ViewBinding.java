/*
 * Connects the release form's views to ReleaseSecondHandActivity. Each required view is found by
 * id in the source view, cast to its field's type and stored on the activity. The sort row, the
 * address row and the confirm button also get click listeners that forward to the activity's
 * onClick. Those three views are kept in this object so that unbind can detach their listeners;
 * unbind then nulls every bound field and cannot be repeated.
 */
package com.edu.xfx.member.ui.secondhand;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ReleaseSecondHandActivity_ViewBinding implements Unbinder {
  private ReleaseSecondHandActivity target;

  /**
   * Kept only so unbind can remove the listener. The same view is also stored on the activity as
   * llSort.
   */
  private View llSortView;

  private View llAddressView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ReleaseSecondHandActivity_ViewBinding(ReleaseSecondHandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSecondHandActivity_ViewBinding(final ReleaseSecondHandActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // Found once as a plain View and then cast, so one instance serves both the field and the
    // click listener. A missing view or a view of the wrong type throws, and the message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onClick'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    // Debounced so that rapid repeated taps are filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etOldPrice = Utils.findRequiredViewAsType(source, R.id.et_old_price, "field 'etOldPrice'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ReleaseSecondHandActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImg = null;
    target.etTitle = null;
    target.etDes = null;
    target.tvInputNum = null;
    target.tvSort = null;
    target.llSort = null;
    target.etPrice = null;
    target.etOldPrice = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvSure = null;
    target.titleBar = null;

    // Listeners are removed as well as fields cleared, because each listener captures the activity
    // and would keep it reachable from its view.
    llSortView.setOnClickListener(null);
    llSortView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
