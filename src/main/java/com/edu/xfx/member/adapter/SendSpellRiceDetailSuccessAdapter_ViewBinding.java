/*
 * Fills SendSpellRiceDetailSuccessAdapter's four view fields from a row view when ButterKnife.bind
 * is called on the adapter, and clears them again in unbind. Because the adapter binds on every
 * convert, a new binding overwrites these fields for each row.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.edu.xfx.member.views.XfxCountDownView3;

public class SendSpellRiceDetailSuccessAdapter_ViewBinding implements Unbinder {
  private SendSpellRiceDetailSuccessAdapter target;

  /**
   * Each lookup throws if the id is missing under source or the view found is not of the expected
   * type.
   */
  @UiThread
  public SendSpellRiceDetailSuccessAdapter_ViewBinding(SendSpellRiceDetailSuccessAdapter target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", XfxCountDownView3.class);
    target.llOnePeople = Utils.findRequiredViewAsType(source, R.id.ll_one_people, "field 'llOnePeople'", LinearLayout.class);
  }

  /**
   * Works only once: the target reference is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendSpellRiceDetailSuccessAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvTimeDown = null;
    target.llOnePeople = null;
  }
}
