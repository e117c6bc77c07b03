/*
 * Connects UserTiXianRecordActivity's eight view fields to views by id. The one-argument
 * constructor searches the activity's decor view; the two-argument one searches a given root. Each
 * lookup throws with the field's name when the id is missing or the view has another type, so the
 * layout must contain all eight ids. unbind nulls every field and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.edu.xfx.member.ui.manager.mine.userbalance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserTiXianRecordActivity_ViewBinding implements Unbinder {
  private UserTiXianRecordActivity target;

  public UserTiXianRecordActivity_ViewBinding(UserTiXianRecordActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // view are found.
    this(target, target.getWindow().getDecorView());
  }

  public UserTiXianRecordActivity_ViewBinding(UserTiXianRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // rel_top is required here, so the layout must keep it even though the activity hides it.
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", SuperTextView.class);
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserTiXianRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above reject a repeated unbind.
    this.target = null;

    // The fields are nulled so the activity stops referencing its views once unbinding is done.
    target.titleBar = null;
    target.relTop = null;
    target.tvSx = null;
    target.tvAllIncome = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
