/*
 * Connects the marker label and avatar fields of SpellRicePeopleAdapter to one row's views, and
 * clears them on unbind. unbind may run once per instance.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class SpellRicePeopleAdapter_ViewBinding implements Unbinder {
  private SpellRicePeopleAdapter target;

  public SpellRicePeopleAdapter_ViewBinding(SpellRicePeopleAdapter target, View source) {
    this.target = target;

    // Fails fast if the row layout has no such id or the view is not a SuperTextView.
    target.tvFirstPeople = Utils.findRequiredViewAsType(source, R.id.tv_first_people, "field 'tvFirstPeople'", SuperTextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpellRicePeopleAdapter target = this.target;
    // Rejects a second unbind with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstPeople = null;
    target.imgHeader = null;
  }
}
