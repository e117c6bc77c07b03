/*
 * Binds the four views that `OrderNoteActivity` declares with `@BindView`, looked up by id under a
 * root view, into that activity's fields. `unbind` nulls them again. No click listeners are
 * attached here, so `unbind` has only fields to clear.
 */
package com.edu.xfx.member.ui.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class OrderNoteActivity_ViewBinding implements Unbinder {
  private OrderNoteActivity target;

  @UiThread
  public OrderNoteActivity_ViewBinding(OrderNoteActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view, i.e. its whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNoteActivity_ViewBinding(OrderNoteActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not of the given type. The quoted
    // field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNoteActivity target = this.target;
    // A second `unbind` on the same binder throws, because `target` was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etDes = null;
    target.tvInputNum = null;
    target.rv = null;
  }
}
