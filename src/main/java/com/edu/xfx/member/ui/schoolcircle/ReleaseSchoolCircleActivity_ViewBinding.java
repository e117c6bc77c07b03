/*
 * Binds the four views of the release page (title bar, description box, input counter and list)
 * into fields of a ReleaseSchoolCircleActivity by id, searching either a given view or the
 * activity's window decor view. unbind() reverses this.
 */
package com.edu.xfx.member.ui.schoolcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class ReleaseSchoolCircleActivity_ViewBinding implements Unbinder {
  private ReleaseSchoolCircleActivity target;

  public ReleaseSchoolCircleActivity_ViewBinding(ReleaseSchoolCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSchoolCircleActivity_ViewBinding(ReleaseSchoolCircleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseSchoolCircleActivity target = this.target;
    // The cleared target doubles as a guard, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etDes = null;
    target.tvInputNum = null;
    target.rv = null;
  }
}
