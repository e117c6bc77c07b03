/*
 * Assigns the question, arrow and answer views of a FAQ row to the adapter's fields, and clears
 * them on unbind. Each lookup fails with an exception if the id is missing or the view has another
 * type.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;

public class CustomerAdapter_ViewBinding implements Unbinder {
  private CustomerAdapter target;

  @UiThread
  public CustomerAdapter_ViewBinding(CustomerAdapter target, View source) {
    this.target = target;

    // Throws if the view is absent or not of the given class.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.imgJt = Utils.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAdapter target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.imgJt = null;
    target.tvAnswer = null;
  }
}
