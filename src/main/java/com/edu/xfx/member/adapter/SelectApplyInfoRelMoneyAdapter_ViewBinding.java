/*
 * Connects a SelectApplyInfoRelMoneyAdapter's five view fields to views found by id in a given
 * root, and releases them again. Each view must exist with the expected type, or the constructor
 * throws. unbind clears the target and all fields, and a second call throws.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class SelectApplyInfoRelMoneyAdapter_ViewBinding implements Unbinder {
  private SelectApplyInfoRelMoneyAdapter target;

  public SelectApplyInfoRelMoneyAdapter_ViewBinding(SelectApplyInfoRelMoneyAdapter target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectApplyInfoRelMoneyAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated unbind stops at the guard above.
    this.target = null;

    target.cardView = null;
    target.cb = null;
    target.img = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
