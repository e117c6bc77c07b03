/*
 * Fills ScanActivity's scanner and title bar fields from its layout, failing if either id is
 * missing, and clears them in unbind.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.zbar_view, "field 'qrCodeView'", QRCodeView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A binding can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeView = null;
    target.titleBar = null;
  }
}
