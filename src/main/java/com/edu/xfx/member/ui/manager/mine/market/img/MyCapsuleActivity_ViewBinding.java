/*
 * Assigns MyCapsuleActivity's five view fields from the layout and nulls them on unbind. Without a
 * source view, lookups start at the window's decor view, which requires the content view to be in
 * place.
 */
package com.edu.xfx.member.ui.manager.mine.market.img;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyCapsuleActivity_ViewBinding implements Unbinder {
  private MyCapsuleActivity target;

  public MyCapsuleActivity_ViewBinding(MyCapsuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCapsuleActivity_ViewBinding(MyCapsuleActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws at once, with the field named in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCapsuleActivity target = this.target;
    // Guards against a second unbind; target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.header = null;
    target.rv = null;
    target.footer = null;
    target.smartRefresh = null;
  }
}
