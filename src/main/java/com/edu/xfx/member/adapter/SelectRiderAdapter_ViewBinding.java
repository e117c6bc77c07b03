/*
 * Finds SelectRiderAdapter's card, checkbox, picture, name and phone views in a row by id and
 * assigns them to the adapter's fields. It fails if any is missing or of the wrong type. unbind
 * clears the adapter's fields again.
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

public class SelectRiderAdapter_ViewBinding implements Unbinder {
  private SelectRiderAdapter target;

  /**
   * Running this once per bound row leaves the adapter's fields pointing at the latest row's
   * views.
   */
  public SelectRiderAdapter_ViewBinding(SelectRiderAdapter target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectRiderAdapter target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields, so a second call
    // finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.cb = null;
    target.img = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
