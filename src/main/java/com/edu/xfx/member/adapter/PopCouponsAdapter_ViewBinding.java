/*
 * ButterKnife binding for PopCouponsAdapter. The constructor finds the header image, three text
 * views and the tvUser SuperTextView by id in the row view and assigns them to the adapter,
 * throwing if one is missing or has the wrong type. unbind nulls the same five fields and throws
 * IllegalStateException on a second call.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class PopCouponsAdapter_ViewBinding implements Unbinder {
  private PopCouponsAdapter target;

  public PopCouponsAdapter_ViewBinding(PopCouponsAdapter target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    PopCouponsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvUser = null;
  }
}
