/*
 * Looks up ReleaseFindActivity's title bar, text field, counter and image grid by id and stores
 * them in its fields; unbind clears them once. No click listeners are bound here, because the
 * activity wires its own listeners in initViews.
 */
package com.edu.xfx.member.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ReleaseFindActivity_ViewBinding implements Unbinder {
  private ReleaseFindActivity target;

  public ReleaseFindActivity_ViewBinding(ReleaseFindActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseFindActivity_ViewBinding(ReleaseFindActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseFindActivity target = this.target;
    // A second unbind throws, since a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etDes = null;
    target.tvInputNum = null;
    target.rv = null;
  }
}
