/*
 * Binds GroupCouponsActivity's title bar, list and refresh layout to the views with matching ids,
 * using the window's decor view when only the activity is given. A missing or wrongly typed view
 * throws at bind time with the field name in the message. unbind nulls the three fields and throws
 * if it is called a second time.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupCouponsActivity_ViewBinding implements Unbinder {
    private GroupCouponsActivity target;

    public GroupCouponsActivity_ViewBinding(GroupCouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupCouponsActivity_ViewBinding(GroupCouponsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GroupCouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.smartRefresh = null;
    }
}
