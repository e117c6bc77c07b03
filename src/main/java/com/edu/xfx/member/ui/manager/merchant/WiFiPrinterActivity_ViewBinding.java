/*
 * Links WiFiPrinterActivity's fields to its layout views and sends clicks on the printer-type row,
 * the scan icon and the bind button to the activity's onClick. The constructor must run before the
 * activity touches any bound field. unbind clears those fields and listeners and may be called
 * only once.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class WiFiPrinterActivity_ViewBinding implements Unbinder {
  private WiFiPrinterActivity target;

  private View llPrinterTypeView;
  private View imgScanView;
  private View tvBindView;

  public WiFiPrinterActivity_ViewBinding(WiFiPrinterActivity target) {
    // Searching from the window's decor view lets lookups reach every view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WiFiPrinterActivity_ViewBinding(final WiFiPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // This row is needed both as a field and as a click target, so one lookup serves both jobs,
    // and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_printer_type, "field 'llPrinterType' and method 'onClick'");
    target.llPrinterType = Utils.castView(view, R.id.ll_printer_type, "field 'llPrinterType'", LinearLayout.class);
    llPrinterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrinterType = Utils.findRequiredViewAsType(source, R.id.tv_printer_type, "field 'tvPrinterType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onClick'");
    target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
    imgScanView = view;
    // The debouncing listener ignores a click that follows another too quickly, so repeated taps
    // on scan do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", SuperTextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The unbind button is only bound as a field and gets no listener here, so clicks on it must
    // be set up by the activity itself.
    target.tvUnBind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnBind'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    WiFiPrinterActivity target = this.target;
    // Clearing target before the clean-up makes any later call to unbind throw instead of running
    // on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llPrinterType = null;
    target.tvPrinterType = null;
    target.etName = null;
    target.etNumber = null;
    target.imgScan = null;
    target.llPassword = null;
    target.etPassword = null;
    target.tvBind = null;
    target.tvUnBind = null;

    // Only the three views given listeners in the constructor are detached here, in the same
    // order.
    llPrinterTypeView.setOnClickListener(null);
    llPrinterTypeView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
