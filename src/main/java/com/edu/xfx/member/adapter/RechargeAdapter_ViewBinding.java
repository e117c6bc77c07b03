/*
 * Connects RechargeAdapter's three view fields to a row. The constructor looks each view up in the
 * given row by id and assigns it, and unbind sets the fields back to null. unbind can run once per
 * binding; a second call throws.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class RechargeAdapter_ViewBinding implements Unbinder {
  private RechargeAdapter target;

  public RechargeAdapter_ViewBinding(RechargeAdapter target, View source) {
    this.target = target;

    // Throws if a view with this id is missing from the row or is not of the expected type. The
    // quoted field name is used in that error message.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSongPrice = Utils.findRequiredViewAsType(source, R.id.tv_song_price, "field 'tvSongPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeAdapter target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tvPrice = null;
    target.tvSongPrice = null;
  }
}
