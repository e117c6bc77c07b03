/*
 * Binds the single image view of an OtherImgAdapter holder to its img field and clears it on
 * unbind.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class OtherImgAdapter_ViewBinding implements Unbinder {
  private OtherImgAdapter target;

  public OtherImgAdapter_ViewBinding(OtherImgAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtherImgAdapter target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
